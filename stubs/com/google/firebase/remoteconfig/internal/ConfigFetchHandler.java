/*
 * Stand-in: Firebase Remote Config's ConfigFetchHandler. The server is a properties file on this
 * machine: the system property "remoteconfig.file", by default stubs/remote-config.properties
 * under the working directory.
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

public final class ConfigFetchHandler {
    /** 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    /** The executor fetches run on. */
    public final Executor executor;
    /** The fetched configs cache. */
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    /** The config metadata, holding the settings. */
    public final ConfigMetadataClient metadataClient = new ConfigMetadataClient();

    public ConfigFetchHandler(Executor executor) {
        this.executor = executor;
    }

    /**
     * The cached fetch when it is younger than the minimum interval, else a new fetch from the
     * server, which then becomes the cached fetch.
     */
    public CompletedTask<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(CompletedTask<ConfigContainer> cachedFetch, long minimumFetchIntervalInSeconds) {
        TaskSetter<ConfigContainer> setter = new TaskSetter<>();
        long now = System.currentTimeMillis();
        ConfigContainer cached = cachedFetch.isSuccessful() ? cachedFetch.getResult() : null;
        if (cached != null && now - cached.fetchTimeMillis < minimumFetchIntervalInSeconds * 1000L) {
            setter.setResult(cached);
            return setter.source;
        }
        try {
            ConfigContainer fetched = new ConfigContainer(readServerValues(), now);
            fetchedConfigsCache.put(fetched);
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
