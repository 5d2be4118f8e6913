/*
 * Reacts only to canceled tasks. If a listener is still set, it hands itself to the executor
 * wrapped in a TaggedRunnable; clear drops the listener so that later completions post nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import app.core.TaggedRunnable;

public final class CanceledListenerHandler<TResult> implements CompletionHandler<TResult> {

    public final Executor executor;

    @GuardedBy("lock")
    @Nullable
    public OnCanceledListener listener;
    public final Object lock = new Object();

    public CanceledListenerHandler(Executor executor, OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    @Override
    public final void onComplete(CompletedTask<TResult> completedTask) {
        if (completedTask.isCanceled()) {
            // The lock covers only the null check and execute runs outside it, so a clear arriving
            // after this check does not stop the runnable from being posted.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new TaggedRunnable(2, this));
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
