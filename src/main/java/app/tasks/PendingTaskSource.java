/*
 * Carries a Void completion source; TaskSetter treats its success as cancellation.
 */
package app.tasks;

public final class PendingTaskSource extends BaseTaskSource {
    public final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
}
