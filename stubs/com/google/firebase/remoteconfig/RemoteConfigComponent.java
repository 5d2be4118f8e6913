/*
 * Stand-in: Firebase's RemoteConfigComponent (short name l8.m_2).
 */
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {
    private FirebaseRemoteConfig defaultConfig;

    /** getDefault() */
    public synchronized FirebaseRemoteConfig c() {
        if (defaultConfig == null) {
            defaultConfig = new FirebaseRemoteConfig();
        }
        return defaultConfig;
    }
}
