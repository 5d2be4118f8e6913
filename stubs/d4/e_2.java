/*
 * Stand-in: Google Mobile Ads' AdRequest and its Builder (short names d4.e_2, d4.e_2.a_2); carries
 * nothing.
 */
package d4;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
