/*
 * Receives a task's result, which may be null, after success.
 */
package app.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
