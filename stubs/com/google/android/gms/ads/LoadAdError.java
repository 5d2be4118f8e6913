/*
 * Stand-in: Google Mobile Ads' LoadAdError (short name d4.j_2).
 */
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
