/*
 * Reacts only to successful tasks. While a listener is set, it posts a SuccessListenerRunnable
 * with itself and the task to the executor; clear drops the listener so that later successes post
 * nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import app.internal.SuccessListenerRunnable;

public final class SuccessListenerHandler<TResult> implements CompletionHandler<TResult> {

    public final Executor executor;

    @GuardedBy("lock")
    @Nullable
    public OnSuccessListener<? super TResult> listener;
    public final Object lock = new Object();

    public SuccessListenerHandler(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void onComplete(CompletedTask<TResult> completedTask) {
        if (completedTask.isSuccessful()) {
            // The lock covers only the null check, so a clear after it still lets this runnable be
            // posted.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessListenerRunnable(this, completedTask));
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
