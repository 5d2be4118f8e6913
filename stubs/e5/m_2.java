/*
 * Stand-in: Play services' Preconditions (short name e5.m_2); the null checks, which throw
 * NullPointerException.
 */
package e5;

public final class m_2 {
    private m_2() {
    }

    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T j(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
