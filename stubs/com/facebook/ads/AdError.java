/*
 * Stand-in: Facebook Audience Network's AdError; the stand-in ads only ever answer NO_FILL.
 */
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
