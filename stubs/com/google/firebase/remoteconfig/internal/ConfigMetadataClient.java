/*
 * Stand-in: Firebase Remote Config's ConfigMetadataClient (short name internal.c_2); its settings
 * store (a) is kept in memory.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public final class ConfigMetadataClient {
    public final a_2 a = new a_2();

    public static final class a_2 {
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
