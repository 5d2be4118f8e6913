/*
 * Stand-in: Firebase's FirebaseRemoteConfig. Values come from the activated config; before
 * activation every key reads as the static default ("", 0, false). The app reaches its executor
 * and fetch handler, which the SDK keeps private.
 */
package com.google.firebase.remoteconfig;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import app.tasks.CompletedTask;
import app.tasks.TaskSetter;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    /** The executor settings and activation run on: the calling thread. */
    public final Executor executor = Runnable::run;
    /** The fetch handler. */
    public final ConfigFetchHandler fetchHandler =
            new ConfigFetchHandler(executor);
    private final ConfigCacheClient activatedConfigs = new ConfigCacheClient();

    /** Makes the last fetched config the active one; true when that changed the values. */
    public CompletedTask<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedConfigsCache.current();
        ConfigContainer active = activatedConfigs.current();
        boolean changed = fetched != null && (active == null || fetched.fetchTimeMillis > active.fetchTimeMillis);
        if (changed) {
            activatedConfigs.put(fetched);
        }
        TaskSetter<Boolean> setter = new TaskSetter<>();
        setter.setResult(changed);
        return setter.source;
    }

    public String getString(String key) {
        ConfigContainer active = activatedConfigs.current();
        String value = active == null ? null : active.values.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key).trim()).matches();
    }
}
