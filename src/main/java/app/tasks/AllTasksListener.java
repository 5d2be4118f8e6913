/*
 * Collects the outcomes of a fixed number of tasks and completes one Void source once all of them
 * have reported. Each callback bumps its counter and calls checkCompletion inside the same locked
 * block, so the sum is checked atomically with the update.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class AllTasksListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Object lock = new Object();
    public final int totalCount;
    public final TaskCompletionSource<Void> source;

    @GuardedBy("lock")
    public int successCount;

    @GuardedBy("lock")
    public int failureCount;

    @GuardedBy("lock")
    public int cancelCount;

    @GuardedBy("lock")
    public Exception exception;

    @GuardedBy("lock")
    public boolean cancelled;

    public AllTasksListener(int totalCount, TaskCompletionSource<Void> source) {
        this.totalCount = totalCount;
        this.source = source;
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkCompletion();
        }
    }

    /**
     * The caller must hold lock. This fires only when the three counters sum to totalCount.
     * Failure outranks cancel, which outranks success: with totalCount 3 and one success, one
     * failure and one cancel, the source fails with "1 out of 3 underlying tasks failed".
     */
    @GuardedBy("lock")
    public final void checkCompletion() {
        if (this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
            if (this.exception != null) {
                String message = this.failureCount + " out of " + this.totalCount + " underlying tasks failed";
                this.source.setException(new ExecutionException(message, this.exception));
            } else if (this.cancelled) {
                this.source.setCanceled();
            } else {
                this.source.setResult(null);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Each failure overwrites the previous one, so the cause that is reported is the last
            // failure seen.
            this.exception = exc;
            checkCompletion();
        }
    }
}
