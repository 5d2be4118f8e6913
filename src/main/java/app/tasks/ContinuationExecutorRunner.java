/*
 * Runs a plain Continuation on a given executor: each completion posts a TaskRunnable that settles
 * source from the continuation's outcome.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationExecutorRunner<TResult, TContinuationResult> implements CompletionHandler<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskCompletionSource<TContinuationResult> source;

    public ContinuationExecutorRunner(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskCompletionSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onComplete(CompletedTask<TResult> completedTask) {
        this.executor.execute(new TaskRunnable(this, completedTask));
    }

    /**
     * clear always throws UnsupportedOperationException, so this handler must not be placed where
     * clear gets called, such as TaskStopCallback's pending list.
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
