/*
 * Stand-in: Firebase Remote Config's ConfigCacheClient (short name internal.b_2), kept in memory.
 */
package com.google.firebase.remoteconfig.internal;

import app.tasks.CompletedTask;
import app.tasks.TaskSetter;

public final class ConfigCacheClient {
    private ConfigContainer container;

    /** get(): a completed task with the cached config, null when nothing is cached. */
    public CompletedTask<ConfigContainer> b() {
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
