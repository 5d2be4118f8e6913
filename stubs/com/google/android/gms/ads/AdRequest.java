/*
 * Stand-in: Google Mobile Ads' AdRequest and its Builder (short names d4.e_2, d4.e_2.a_2); carries
 * nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(a_2 builder) {
    }

    public static final class a_2 {
    }
}
