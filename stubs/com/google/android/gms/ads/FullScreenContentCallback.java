/*
 * Stand-in: Google Mobile Ads' FullScreenContentCallback (short name l.d_2): f() dismissed,
 * h() clicked, i() impression, k() showed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void f() {
    }

    public void h() {
    }

    public void i() {
    }

    public void k() {
    }
}
