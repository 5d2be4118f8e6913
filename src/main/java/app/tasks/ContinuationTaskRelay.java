/*
 * Bridges a Continuation whose result is itself a CompletedTask to source. Completions are posted
 * to the executor as a ContinuationTaskRunnable holding this object and the task, and the listener
 * callbacks forward a result, an exception or a cancel into source unchanged.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.internal.ContinuationTaskRunnable;

public final class ContinuationTaskRelay<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, CompletionHandler {
    public final Executor executor;

    /**
     * Its output is a CompletedTask whose result type matches source, which is why this class
     * listens for TContinuationResult.
     */
    public final Continuation<TResult, CompletedTask<TContinuationResult>> continuation;

    public final TaskCompletionSource<TContinuationResult> source;

    public ContinuationTaskRelay(Executor executor, Continuation<TResult, CompletedTask<TContinuationResult>> continuation, TaskCompletionSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onComplete(CompletedTask completedTask) {
        this.executor.execute(new ContinuationTaskRunnable(this, completedTask));
    }

    @Override
    public final void onCanceled() {
        this.source.setCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.source.setResult(result);
    }

    @Override
    public final void onFailure(Exception exc) {
        this.source.setException(exc);
    }

    /**
     * clear always throws UnsupportedOperationException.
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
