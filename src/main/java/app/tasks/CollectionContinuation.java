/*
 * Ignores the incoming task and returns TaskUtils.whenAll over a fresh ArrayList copy of the
 * stored tasks, which is taken anew on each call.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionContinuation implements Continuation {

    public final Collection tasks;

    public CollectionContinuation(List tasks) {
        this.tasks = tasks;
    }

    @Override
    public final Object then(CompletedTask completedTask) throws Exception {
        return TaskUtils.whenAll(new ArrayList(this.tasks));
    }
}
