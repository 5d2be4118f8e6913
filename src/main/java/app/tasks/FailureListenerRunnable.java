/*
 * Delivers the task's exception to the owner's failure listener, and skips delivery if the
 * listener was cleared.
 */
package app.tasks;

import app.common.Checks;

public final class FailureListenerRunnable implements Runnable {
    public final CompletedTask task;
    public final FailureListenerHandler owner;

    public FailureListenerRunnable(FailureListenerHandler owner, CompletedTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // The listener is read and called while holding the owner's lock, so a concurrent clear
        // waits until this callback has returned.
        synchronized (this.owner.lock) {
            OnFailureListener failureListener = this.owner.listener;
            if (failureListener != null) {
                Exception exception = task.getException();
                Checks.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }
}
