/*
 * Registers with a lifecycle host under a fixed tag. On stop, it clears every still-reachable
 * handler in pending so that its listener is dropped, then empties the list.
 */
package app.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.lifecycle.LifecycleHost;

public final class TaskStopCallback extends LifecycleCallback {

    /**
     * Holds WeakReferences to handlers; callers must synchronize on this list when adding, as
     * onStop does.
     */
    public final ArrayList pending = new ArrayList();

    public TaskStopCallback(LifecycleHost host) {
        super(host);
        host.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public final void onStop() {
        synchronized (this.pending) {
            Iterator it = this.pending.iterator();
            while (it.hasNext()) {
                CompletionHandler completionHandler = (CompletionHandler) ((WeakReference) it.next()).get();
                if (completionHandler != null) {
                    completionHandler.clear();
                }
            }
            this.pending.clear();
        }
    }
}
