/*
 * Bridges a SuccessContinuation to source. Each completion is posted to the executor as a
 * SuccessContinuationRunnable carrying this object and the task, and the three listener callbacks
 * copy a result, an exception or a cancel into source unchanged.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.internal.SuccessContinuationRunnable;

/**
 * Its success type is the continuation's result type, which matches source.
 */
public final class ContinuationRelay<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, CompletionHandler {
    public final Executor executor;
    public final SuccessContinuation<TResult, TContinuationResult> continuation;
    public final TaskCompletionSource<TContinuationResult> source;

    public ContinuationRelay(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation, TaskCompletionSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = successContinuation;
        this.source = source;
    }

    @Override
    public final void onComplete(CompletedTask completedTask) {
        this.executor.execute(new SuccessContinuationRunnable(this, completedTask));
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
     * clear always throws UnsupportedOperationException, so stop callbacks must not hold this
     * object.
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
