package app.timeout;

/**
 * Told by a TimeoutThread that its time ran out before the latch was released.
 */
public interface TimeoutTarget {
    void onTimeout();
}
