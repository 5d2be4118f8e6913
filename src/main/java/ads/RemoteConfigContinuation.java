package ads;

import app.tasks.CompletedTask;
import app.tasks.SuccessContinuation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The step after a successful fetch: activates the fetched values, so the remote config's getters
 * serve them. The task's result says whether activation changed them.
 */
public final class RemoteConfigContinuation implements SuccessContinuation<Void, Boolean> {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public CompletedTask<Boolean> then(Void unused) {
        return remoteConfig.activate();
    }
}
