/*
 * Stand-in: the continuation FirebaseRemoteConfig.fetch() puts after reading the fetch cache:
 * fetch unless the cached fetch is fresh enough.
 */
package com.google.firebase.remoteconfig.internal;

import app.tasks.CompletedTask;
import app.tasks.Continuation;

public final class FetchIfCacheExpiredContinuation implements Continuation<ConfigContainer, CompletedTask<ConfigContainer>> {
    private final ConfigFetchHandler fetchHandler;
    private final long minimumFetchIntervalInSeconds;

    public FetchIfCacheExpiredContinuation(ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public CompletedTask<ConfigContainer> then(CompletedTask<ConfigContainer> cachedFetch) {
        return fetchHandler.fetchIfCacheExpiredAndNotThrottled(cachedFetch, minimumFetchIntervalInSeconds);
    }
}
