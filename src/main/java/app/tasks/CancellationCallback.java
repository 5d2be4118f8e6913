package app.tasks;

/**
 * Told when a cancellation token is cancelled.
 */
public interface CancellationCallback {
    void onCanceled();
}
