/*
 * Stand-in: Google Mobile Ads' AdSize (short name d4.f_2); k is INVALID, d marks an anchored
 * adaptive size.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize k = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
