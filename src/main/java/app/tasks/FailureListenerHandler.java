/*
 * One of the handlers that TaskCompletionSource queues through addOnFailureListener. onComplete
 * filters the outcome and checks the listener under the lock, and FailureListenerRunnable checks
 * it again under the same lock before calling it.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Posts a failed task to the failure listener on the executor. Success and cancellation are
 * ignored. After clear(), later completions post nothing.
 */
public final class FailureListenerHandler<TResult> implements CompletionHandler<TResult> {
    public final Executor executor;
    public final Object lock = new Object();

    @GuardedBy("lock")
    @Nullable
    public OnFailureListener listener;

    public FailureListenerHandler(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override
    public final void onComplete(CompletedTask<TResult> completedTask) {
        // An unfinished task also passes this test, so the check relies on being called only after
        // completion, as drain is after each setter.
        if (!completedTask.isSuccessful() && !completedTask.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureListenerRunnable(this, completedTask));
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
