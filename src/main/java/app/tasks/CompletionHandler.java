/*
 * Contract for per-task reactions: onComplete fires on completion, and clear drops any registered
 * listener where that is supported.
 */
package app.tasks;

public interface CompletionHandler<TResult> {
    void onComplete(CompletedTask<TResult> completedTask);

    void clear();
}
