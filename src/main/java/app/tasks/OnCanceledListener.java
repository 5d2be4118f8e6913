/*
 * Callback held by a CanceledListenerHandler for a task that ends cancelled.
 */
package app.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
