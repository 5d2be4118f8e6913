package ads;

import app.tasks.CompletedTask;
import app.tasks.SuccessContinuation;

import l8.d_2;

/**
 * The step after a successful fetch: activates the fetched values, so the remote config's getters
 * serve them. The task's result says whether activation changed them.
 */
public final class RemoteConfigContinuation implements SuccessContinuation<Void, Boolean> {
    public final d_2 remoteConfig;

    public RemoteConfigContinuation(d_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public CompletedTask<Boolean> then(Void unused) {
        return remoteConfig.activate();
    }
}
