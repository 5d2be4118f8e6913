/*
 * Unlike the success, failure and cancel handlers, this posts for every outcome. While a listener
 * is set, it hands itself and the completed task to the executor as a TaggedTaskRunnable.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import app.internal.TaggedTaskRunnable;

public final class CompleteListenerHandler<TResult> implements CompletionHandler<TResult> {
    public final Executor executor;

    @GuardedBy("lock")
    @Nullable
    public OnCompleteListener<TResult> listener;
    public final Object lock = new Object();

    public CompleteListenerHandler(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public final void onComplete(CompletedTask<TResult> completedTask) {
        // Only the null check is under the lock, so a clear that comes after it still lets this
        // run be posted.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaggedTaskRunnable(2, this, completedTask));
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
