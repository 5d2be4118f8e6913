/*
 * Stand-in: Facebook Audience Network's Ad, the type every ad and ad callback shares.
 */
package com.facebook.ads;

public interface Ad {
}
