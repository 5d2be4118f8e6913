/*
 * Links a finished task to the next one. The task the continuation returns is chained back into
 * the relay, whose success, failure and cancel listeners complete it on the worker executor. An
 * exception thrown by the continuation fails the relay's source directly.
 */
package app.internal;

import app.tasks.CompletedTask;
import app.tasks.ContinuationTaskRelay;
import app.tasks.TaskRuntimeException;
import app.tasks.Tasks;

/**
 * Runs the relay's continuation on the completed task, whatever its outcome, and makes the relay
 * listen to the task it returns.
 */
public final class ContinuationTaskRunnable implements Runnable {
    public final ContinuationTaskRelay owner;
    public final CompletedTask task;

    public ContinuationTaskRunnable(ContinuationTaskRelay owner, CompletedTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        CompletedTask next;
        try {
            next = (CompletedTask) this.owner.continuation.then(this.task);
        } catch (TaskRuntimeException e) {
            if (e.getCause() instanceof Exception) {
                this.owner.source.setException((Exception) e.getCause());
            } else {
                this.owner.source.setException(e);
            }
            return;
        } catch (Exception e) {
            this.owner.source.setException(e);
            return;
        }
        // A null return fails the relay through onFailure instead of throwing on the listener
        // calls below.
        if (next == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addOnSuccessListener(Tasks.WORKER_EXECUTOR, this.owner);
        next.addOnFailureListener(Tasks.WORKER_EXECUTOR, this.owner);
        next.addOnCanceledListener(Tasks.WORKER_EXECUTOR, this.owner);
    }
}
