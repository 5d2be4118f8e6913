package app.internal;

import app.tasks.CompletedTask;
import app.tasks.SuccessListenerHandler;
import app.tasks.OnSuccessListener;

/**
 * Hands the task's result to the owner's success listener, unless clear() has detached it.
 */
public final class SuccessListenerRunnable implements Runnable {
    public final SuccessListenerHandler owner;
    public final CompletedTask task;

    public SuccessListenerRunnable(SuccessListenerHandler owner, CompletedTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Called under the owner's lock, so a concurrent clear either comes first or waits.
        synchronized (this.owner.lock) {
            OnSuccessListener listener = this.owner.listener;
            if (listener != null) {
                listener.onSuccess(this.task.getResult());
            }
        }
    }
}
