/*
 * Stand-in: Firebase Remote Config's ConfigContainer: one fetched set of values and when it was
 * fetched.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

public final class ConfigContainer {
    public final Map<String, String> values;
    public final long fetchTimeMillis;

    public ConfigContainer(Map<String, String> values, long fetchTimeMillis) {
        this.values = values;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
