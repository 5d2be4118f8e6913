package app.tasks;

/**
 * Told of every outcome: success, failure or cancellation.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(CompletedTask<TResult> task);
}
