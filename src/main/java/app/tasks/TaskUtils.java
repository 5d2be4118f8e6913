package app.tasks;

import java.util.Collection;

/**
 * Helpers that combine tasks.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    /**
     * A task that completes once every given task has: it fails if any failed, is cancelled if
     * any was cancelled, and succeeds with null otherwise. An empty collection gives a task that
     * has already succeeded.
     */
    public static CompletedTask<Void> whenAll(Collection<? extends CompletedTask<?>> tasks) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (tasks.isEmpty()) {
            source.setResult(null);
            return source;
        }
        for (CompletedTask<?> task : tasks) {
            if (task == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }
        AllTasksListener listener = new AllTasksListener(tasks.size(), source);
        for (CompletedTask<?> task : tasks) {
            task.addOnSuccessListener(Tasks.WORKER_EXECUTOR, listener);
            task.addOnFailureListener(Tasks.WORKER_EXECUTOR, listener);
            task.addOnCanceledListener(Tasks.WORKER_EXECUTOR, listener);
        }
        return source;
    }
}
