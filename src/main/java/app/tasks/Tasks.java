/*
 * Shared executors: one that posts to the main thread and one WorkerExecutor, each created once
 * when the class loads.
 */
package app.tasks;

public final class Tasks {
    public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();
    public static final WorkerExecutor WORKER_EXECUTOR = new WorkerExecutor();
}
