/*
 * Stand-in: the callable that FirebaseRemoteConfig.setConfigSettingsAsync runs: stores the
 * settings in the config metadata.
 */
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class SetConfigSettingsCallable implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCallable(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadataClient.preferences.putLong("minimum_fetch_interval_in_seconds",
                settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
