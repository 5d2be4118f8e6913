package props;

/**
 * Holder that system-property readers touch first, so this class is loaded before they read.
 */
public final class SystemProps {
    public static int state;

    private SystemProps() {
    }
}
