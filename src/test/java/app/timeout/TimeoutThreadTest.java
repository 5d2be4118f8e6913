/*
 * Tests TimeoutThread, which waits for its latch up to a given number of milliseconds and calls
 * the TimeoutTarget once if the latch is not released in time, setting timedOut.
 */
package app.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class TimeoutThreadTest {

    @Test
    public void targetIsToldWhenTheLatchIsNotReleasedInTime() throws InterruptedException {
        AtomicInteger timeouts = new AtomicInteger();
        TimeoutTarget target = timeouts::incrementAndGet;

        // The test never calls start, so the constructor itself is expected to start the thread;
        // join would otherwise return at once and the count would stay 0.
        TimeoutThread thread = new TimeoutThread(target, 50);
        // 5000 ms caps the wait; with a 50 ms timeout the thread should have ended well before
        // then.
        thread.join(5000);

        assertEquals(1, timeouts.get());
        assertTrue(thread.timedOut);
    }

    @Test
    public void releasingTheLatchInTimeEndsWithoutACallback() throws InterruptedException {
        AtomicInteger timeouts = new AtomicInteger();
        TimeoutTarget target = timeouts::incrementAndGet;

        TimeoutThread thread = new TimeoutThread(target, 60000);
        // Releasing the latch ends the wait long before the 60000 ms timeout, so the thread
        // finishes without calling the target.
        thread.latch.countDown();
        thread.join(5000);

        assertFalse(thread.isAlive());
        assertEquals(0, timeouts.get());
        assertFalse(thread.timedOut);
    }
}
