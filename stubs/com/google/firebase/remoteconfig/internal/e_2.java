/*
 * Stand-in: Firebase Remote Config's ConfigContainer (short name internal.e_2): one fetched set of
 * values and when it was fetched.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

public final class e_2 {
    public final Map<String, String> values;
    public final long fetchTimeMillis;

    public e_2(Map<String, String> values, long fetchTimeMillis) {
        this.values = values;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
