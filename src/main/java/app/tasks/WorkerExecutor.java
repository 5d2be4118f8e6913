package app.tasks;

import java.util.concurrent.Executor;

/**
 * Runs each runnable at once on the calling thread, the worker that completed the task, so relays
 * between tasks add no thread hop.
 */
public final class WorkerExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
