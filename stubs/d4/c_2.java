/*
 * Stand-in: Google Mobile Ads' AdListener (short name d4.c_2): e() loaded, c(error) failed.
 */
package d4;

public abstract class c_2 {
    public void c(j_2 error) {
    }

    public void e() {
    }
}
