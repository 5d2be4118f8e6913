/*
 * Stand-in: Firebase Remote Config's ConfigCacheClient (short name internal.b_2), kept in memory.
 */
package com.google.firebase.remoteconfig.internal;

import app.tasks.CompletedTask;
import app.tasks.TaskSetter;

public final class b_2 {
    private e_2 container;

    /** get(): a completed task with the cached config, null when nothing is cached. */
    public CompletedTask<e_2> b() {
        TaskSetter<e_2> setter = new TaskSetter<>();
        setter.setResult(current());
        return setter.source;
    }

    public synchronized e_2 current() {
        return container;
    }

    public synchronized void put(e_2 config) {
        this.container = config;
    }
}
