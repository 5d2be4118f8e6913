/*
 * Stand-in: Firebase's RemoteConfigComponent (short name l8.m_2).
 */
package l8;

public final class m_2 {
    private d_2 defaultConfig;

    /** getDefault() */
    public synchronized d_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new d_2();
        }
        return defaultConfig;
    }
}
