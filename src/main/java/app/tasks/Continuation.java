package app.tasks;

/**
 * Maps a completed task, whatever its outcome, to a new value and may throw any exception.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(CompletedTask<TResult> task) throws Exception;
}
