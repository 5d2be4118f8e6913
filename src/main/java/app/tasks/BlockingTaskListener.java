/*
 * Lets a thread wait on a one-count latch that any single outcome (success, failure or cancel)
 * releases; later calls leave the latch at zero.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class BlockingTaskListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }
}
