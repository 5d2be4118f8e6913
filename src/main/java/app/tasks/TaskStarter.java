package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.common.Checks;

/**
 * Starts a task from a callable.
 */
public final class TaskStarter {
    private TaskStarter() {
    }

    /**
     * Runs the callable on the executor. The task succeeds with its return value or fails with the
     * exception it throws; an Error is wrapped in a RuntimeException.
     */
    public static <T> CompletedTask<T> call(Callable<T> callable, Executor executor) {
        Checks.checkNotNull(executor, "Executor must not be null");
        Checks.checkNotNull(callable, "Callback must not be null");
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            } catch (Throwable t) {
                source.setException(new RuntimeException(t));
            }
        });
        return source;
    }
}
