/*
 * Stand-in: Firebase's FirebaseApp with its component runtime; the only component is Remote
 * Config. The app reaches the runtime, which the SDK keeps private, as get(type) does.
 */
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** The stand-in app is never deleted. */
    public void checkNotDeleted() {
    }

    /** Firebase's ComponentRuntime. */
    public static final class ComponentRuntime {
        private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

        public <T> T get(Class<T> type) {
            if (type != RemoteConfigComponent.class) {
                throw new IllegalArgumentException("No stand-in component for " + type.getName());
            }
            return type.cast(remoteConfigComponent);
        }
    }
}
