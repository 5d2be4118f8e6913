/*
 * Holds one PendingTaskSource, created along with each provider instance.
 */
package app.tasks;

public final class TaskProvider {
    public final PendingTaskSource source = new PendingTaskSource();
}
