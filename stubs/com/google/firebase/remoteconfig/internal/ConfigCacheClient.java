/*
 * Stand-in: Firebase Remote Config's ConfigCacheClient, kept in memory.
 */
package com.google.firebase.remoteconfig.internal;

import app.tasks.CompletedTask;
import app.tasks.TaskSetter;

public final class ConfigCacheClient {
    private ConfigContainer container;

    /** A completed task with the cached config, null when nothing is cached. */
    public CompletedTask<ConfigContainer> get() {
        TaskSetter<ConfigContainer> setter = new TaskSetter<>();
        setter.setResult(current());
        return setter.source;
    }

    public synchronized ConfigContainer current() {
        return container;
    }

    public synchronized void put(ConfigContainer config) {
        this.container = config;
    }
}
