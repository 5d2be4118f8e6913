package app.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

/**
 * Completes source once all totalCount tasks have reported. Failure takes precedence over
 * cancellation, and cancellation over success.
 */
public final class AllTasksListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Object lock = new Object();
    public final int totalCount;
    public final TaskCompletionSource<Void> source;

    @GuardedBy("mLock")
    public int successCount;

    @GuardedBy("mLock")
    public int failureCount;

    @GuardedBy("mLock")
    public int cancelCount;

    @GuardedBy("mLock")
    public Exception exception;

    @GuardedBy("mLock")
    public boolean cancelled;

    public AllTasksListener(int i, TaskCompletionSource<Void> taskCompletionSource) {
        this.totalCount = i;
        this.source = taskCompletionSource;
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkCompletion();
        }
    }

    @GuardedBy("mLock")
    public final void checkCompletion() {
        // Fires only when the counts sum exactly to totalCount. With totalCount 0, no callback
        // ever reaches it.
        if (this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
            if (this.exception != null) {
                TaskCompletionSource<Void> taskCompletionSource = this.source;
                int failed = this.failureCount;
                int total = this.totalCount;
                // For example, 2 failures out of 5 gives "2 out of 5 underlying tasks failed"; the
                // cause is the last failure reported.
                String message = new StringBuilder(54).append(failed).append(" out of ").append(total)
                        .append(" underlying tasks failed").toString();
                Exception exc = this.exception;
                taskCompletionSource.setException(new ExecutionException(message, exc));
                return;
            } else if (this.cancelled) {
                this.source.setCanceled();
                return;
            } else {
                this.source.setResult(null);
                return;
            }
        }
        return;
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Only the most recent exception is kept.
            this.exception = exc;
            checkCompletion();
        }
    }
}
