/*
 * Produces the next task from a successful result and may throw any Exception.
 */
package app.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    CompletedTask<TContinuationResult> then(TResult result) throws Exception;
}
