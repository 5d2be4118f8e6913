package app.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionContinuation implements Continuation {

    public final Collection tasks;

    public CollectionContinuation(List list) {
        this.tasks = list;
    }

    /**
     * Ignores the completed task and waits on a copy of tasks. Later changes to the list do not
     * affect the returned task.
     */
    @Override
    public final Object then(CompletedTask completedTask) throws Exception {
        ArrayList arrayList = new ArrayList();
        ((List) arrayList).addAll(this.tasks);
        return TaskUtils.whenAll(arrayList);
    }
}
