/*
 * Stand-in: Firebase's FirebaseApp (short name u7.b_2) with its component runtime (d); the only
 * component is Remote Config.
 */
package u7;

import l8.m_2;

public final class b_2 {
    private static b_2 instance;

    /** The component runtime: d.a(type) is get(type). */
    public final a_2 d = new a_2();

    private b_2() {
    }

    /** getInstance() */
    public static synchronized b_2 b() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** checkNotDeleted(): the stand-in app is never deleted. */
    public void a() {
    }

    public static final class a_2 {
        private final m_2 remoteConfigComponent = new m_2();

        /** get(type) */
        public <T> T a(Class<T> type) {
            if (type != m_2.class) {
                throw new IllegalArgumentException("No stand-in component for " + type.getName());
            }
            return type.cast(remoteConfigComponent);
        }
    }
}
