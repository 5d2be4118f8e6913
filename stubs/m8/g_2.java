/*
 * Stand-in: the continuation FirebaseRemoteConfig.fetch() puts after reading the fetch cache
 * (short name m8.g_2): fetch unless the cached fetch is fresh enough.
 */
package m8;

import app.tasks.CompletedTask;
import app.tasks.Continuation;

import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.e_2;

public final class g_2 implements Continuation<e_2, CompletedTask<e_2>> {
    private final a_2 fetchHandler;
    private final long minimumFetchIntervalInSeconds;

    public g_2(a_2 fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public CompletedTask<e_2> then(CompletedTask<e_2> cachedFetch) {
        return fetchHandler.a(cachedFetch, minimumFetchIntervalInSeconds);
    }
}
