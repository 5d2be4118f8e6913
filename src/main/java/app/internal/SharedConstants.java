package app.internal;

public final class SharedConstants {
    /** The value a setting has before anything is stored. */
    public static final int DEFAULT_VALUE = 0;

    private SharedConstants() {
    }
}
