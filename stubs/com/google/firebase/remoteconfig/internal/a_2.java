/*
 * Stand-in: Firebase Remote Config's ConfigFetchHandler (short name internal.a_2). The server is a
 * properties file on this machine: the system property "remoteconfig.file", by default
 * stubs/remote-config.properties under the working directory.
 */
package com.google.firebase.remoteconfig.internal;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import app.tasks.CompletedTask;
import app.tasks.TaskSetter;

public final class a_2 {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: 12 hours. */
    public static final long i = 43200L;

    /** The executor fetches run on. */
    public final Executor c;
    /** The fetched configs cache. */
    public final b_2 e = new b_2();
    /** The config metadata, holding the settings. */
    public final c_2 g = new c_2();

    public a_2(Executor executor) {
        this.c = executor;
    }

    /**
     * fetchIfCacheExpiredAndNotThrottled: the cached fetch when it is younger than the minimum
     * interval, else a new fetch from the server, which then becomes the cached fetch.
     */
    public CompletedTask<e_2> a(CompletedTask<e_2> cachedFetch, long minimumFetchIntervalInSeconds) {
        TaskSetter<e_2> setter = new TaskSetter<>();
        long now = System.currentTimeMillis();
        e_2 cached = cachedFetch.isSuccessful() ? cachedFetch.getResult() : null;
        if (cached != null && now - cached.fetchTimeMillis < minimumFetchIntervalInSeconds * 1000L) {
            setter.setResult(cached);
            return setter.source;
        }
        try {
            e_2 fetched = new e_2(readServerValues(), now);
            e.put(fetched);
            setter.setResult(fetched);
        } catch (IOException ex) {
            setter.setException(ex);
        }
        return setter.source;
    }

    private static Map<String, String> readServerValues() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("remoteconfig.file", "stubs/remote-config.properties"))) {
            properties.load(in);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        return values;
    }
}
