/*
 * Null guards that return their argument unchanged when it is non-null, so a check can wrap an
 * assignment or a call argument inline.
 */
package app.common;

/**
 * Argument checks that fail fast with NullPointerException.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * Same check, but the exception carries the caller's message.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
