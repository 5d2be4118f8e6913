/*
 * Stand-in: Google Mobile Ads' FullScreenContentCallback (short name l.d_2): f() dismissed,
 * h() clicked, i() impression, k() showed.
 */
package l;

public abstract class d_2 {
    public void f() {
    }

    public void h() {
    }

    public void i() {
    }

    public void k() {
    }
}
