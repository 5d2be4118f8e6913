/*
 * Stand-in: Firebase's FirebaseRemoteConfigSettings and its Builder (short names l8.i_2,
 * l8.i_2.a_2); a is minimumFetchIntervalInSeconds.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public final long a;

    public FirebaseRemoteConfigSettings(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public long a = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.i;
    }
}
