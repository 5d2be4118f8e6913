/*
 * Stand-in: Firebase's FirebaseApp (short name u7.b_2) with its component runtime (d); the only
 * component is Remote Config.
 */
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;

    /** The component runtime: d.a(type) is get(type). */
    public final a_2 d = new a_2();

    private FirebaseApp() {
    }

    /** getInstance() */
    public static synchronized FirebaseApp b() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** checkNotDeleted(): the stand-in app is never deleted. */
    public void a() {
    }

    public static final class a_2 {
        private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

        /** get(type) */
        public <T> T a(Class<T> type) {
            if (type != RemoteConfigComponent.class) {
                throw new IllegalArgumentException("No stand-in component for " + type.getName());
            }
            return type.cast(remoteConfigComponent);
        }
    }
}
