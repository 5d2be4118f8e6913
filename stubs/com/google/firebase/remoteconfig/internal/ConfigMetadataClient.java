/*
 * Stand-in: Firebase Remote Config's ConfigMetadataClient; the preferences it keeps the
 * settings in are kept in memory.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public final class ConfigMetadataClient {
    public final Preferences preferences = new Preferences();

    /** What the SDK keeps in SharedPreferences. */
    public static final class Preferences {
        private final Map<String, Long> longs = new HashMap<>();

        public synchronized long getLong(String key, long defValue) {
            Long value = longs.get(key);
            return value == null ? defValue : value;
        }

        public synchronized void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
