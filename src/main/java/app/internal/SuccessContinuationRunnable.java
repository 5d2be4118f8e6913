package app.internal;

import java.util.concurrent.CancellationException;

import app.tasks.CompletedTask;
import app.tasks.ContinuationRelay;
import app.tasks.TaskRuntimeException;
import app.tasks.Tasks;

/**
 * Runs the relay's success continuation on the result and makes the relay listen to the task it
 * returns. A failed or cancelled input never reaches the continuation: getResult throws, and the
 * failure or cancellation passes to the relay.
 */
public final class SuccessContinuationRunnable implements Runnable {
    public final ContinuationRelay owner;
    public final CompletedTask task;

    public SuccessContinuationRunnable(ContinuationRelay owner, CompletedTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        CompletedTask next;
        try {
            next = this.owner.continuation.then(this.task.getResult());
        } catch (TaskRuntimeException e) {
            // The input failed: the relay fails with the original exception.
            if (e.getCause() instanceof Exception) {
                this.owner.onFailure((Exception) e.getCause());
            } else {
                this.owner.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.owner.onCanceled();
            return;
        } catch (Exception e) {
            this.owner.onFailure(e);
            return;
        }
        if (next == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addOnSuccessListener(Tasks.WORKER_EXECUTOR, this.owner);
        next.addOnFailureListener(Tasks.WORKER_EXECUTOR, this.owner);
        next.addOnCanceledListener(Tasks.WORKER_EXECUTOR, this.owner);
    }
}
