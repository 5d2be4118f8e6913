/*
 * Stand-in: Google Mobile Ads' AdRequest and its Builder; carries nothing. The app makes the
 * request from its builder as build() would.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The ad request was successful, but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
