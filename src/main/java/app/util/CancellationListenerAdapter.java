package app.util;

import app.tasks.CancellationCallback;
import app.tasks.OnSuccessListener;

/**
 * Turns the success of a cancellation token's task into a call of the cancellation callback.
 */
public final class CancellationListenerAdapter implements OnSuccessListener<Void> {
    public final CancellationCallback callback;

    public CancellationListenerAdapter(CancellationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Void unused) {
        this.callback.onCanceled();
    }
}
