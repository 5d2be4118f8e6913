/*
 * Stand-in: Firebase's RemoteConfigComponent.
 */
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {
    private FirebaseRemoteConfig defaultConfig;

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new FirebaseRemoteConfig();
        }
        return defaultConfig;
    }
}
