/*
 * Stand-in: the callable that FirebaseRemoteConfig.setConfigSettingsAsync runs (short name l8.a_2):
 * stores the settings in the config metadata.
 */
package l8;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Void> {
    private final d_2 remoteConfig;
    private final i_2 settings;

    public a_2(d_2 remoteConfig, i_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.e.g.a.putLong("minimum_fetch_interval_in_seconds", settings.a);
        return null;
    }
}
