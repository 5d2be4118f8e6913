package callbacks;

import app.tasks.CompletedTask;
import app.tasks.SuccessContinuation;
import app.tasks.TaskSetter;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * After a successful fetch only the fact of success goes on down the chain; the fetched values
 * wait in the fetch cache for activation.
 */
public final class FetchResultContinuation implements SuccessContinuation<ConfigContainer, Void> {
    @Override
    public CompletedTask<Void> then(ConfigContainer fetchedConfig) {
        TaskSetter<Void> setter = new TaskSetter<>();
        setter.setResult(null);
        return setter.source;
    }
}
