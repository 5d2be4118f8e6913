/*
 * Stand-in: a short name for a compiler-outlined helper that starts a StringBuilder with a string.
 */
package androidx.activity;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }
}
