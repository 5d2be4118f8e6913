package app.tasks;

/**
 * A cancellation token. PendingTaskSource is the one kind; TaskProvider hands it out.
 */
public abstract class BaseTaskSource {
}
