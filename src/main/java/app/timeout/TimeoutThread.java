/*
 * Starts itself from the constructor and waits up to timeoutMillis on a latch with a count of one.
 * If the wait times out or is interrupted, it calls onTimeout on the target and sets timedOut. The
 * target is held weakly, so a collected target gets no call and timedOut stays false.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {
    public final WeakReference<TimeoutTarget> targetRef;
    public final CountDownLatch latch;
    public final long timeoutMillis;
    public boolean timedOut;

    public TimeoutThread(TimeoutTarget target, long timeoutMillis) {
        this.targetRef = new WeakReference<>(target);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // The fields are assigned before start, so run sees the final latch and timeout as soon as
        // the thread begins.
        start();
    }

    // Notifies the target when the latch is not released in time or the wait is interrupted
    @Override
    public final void run() {
        try {
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutTarget target = targetRef.get();
                if (target != null) {
                    target.onTimeout();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutTarget target = targetRef.get();
            if (target != null) {
                target.onTimeout();
                timedOut = true;
            }
        }
    }

}
