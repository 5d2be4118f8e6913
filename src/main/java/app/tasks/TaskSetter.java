/*
 * Wraps a TaskCompletionSource. When built with a cancellation token, it registers a listener on
 * the main thread executor so that the token's success cancels this source.
 */
package app.tasks;

import app.util.CancellationListenerAdapter;

public final class TaskSetter<TResult> {
    public final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();

    public TaskSetter(BaseTaskSource cancellationToken) {
        ((PendingTaskSource) cancellationToken).source.addOnSuccessListener(Tasks.MAIN_THREAD_EXECUTOR, new CancellationListenerAdapter(new ResultAdapter(this)));
    }

    public TaskSetter() {}

    // Completes the task with the exception unless it has already completed.
    public final void setException(Exception exc) {
        TaskCompletionSource<TResult> source = this.source;
        if (exc == null) {
            // Null is rejected before the lock is taken, so a bad call never marks the source
            // complete.
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (source.lock) {
            if (source.complete) {
                return;
            }
            source.complete = true;
            source.exception = exc;
        }
        // Handlers are drained after the lock is released, so no handler code runs while
        // source.lock is held.
        source.queue.drain(source);
    }

    public final void setResult(TResult result) {
        this.source.setResult(result);
    }
}
