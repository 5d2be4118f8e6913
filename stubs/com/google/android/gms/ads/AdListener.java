/*
 * Stand-in: Google Mobile Ads' AdListener (short name d4.c_2): e() loaded, c(error) failed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void c(LoadAdError error) {
    }

    public void e() {
    }
}
