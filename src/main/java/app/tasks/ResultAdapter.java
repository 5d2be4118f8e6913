/*
 * Implements five callback interfaces over one target. Each method casts target to a different
 * type, so only the callbacks that match target's real type can be used, and the others throw
 * ClassCastException.
 */
package app.tasks;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.callback.SettingsConsumer;
import app.internal.DataConsumer;
import app.internal.LoadCallback;
import app.internal.LoadError;
import app.internal.LoadResultListener;
import app.internal.ValueHolder;
import app.internal.ValueReceiver;
import app.provider.SettingsFactory;
import app.storage.ContextProvider;
import app.storage.FileStore;
import app.storage.LocalSettings;

public final class ResultAdapter implements CancellationCallback, SettingsFactory, SettingsConsumer, LoadCallback, DataConsumer {
    public final Object target;

    public ResultAdapter(Object target) {
        this.target = target;
    }

    @Override // DataConsumer
    public final void accept(Object data) {
        FileStore fileStore = (FileStore) this.target;
        List<String> keptNames = (List) data;
        int currentVersion = fileStore.version.get();
        for (File file : fileStore.listFiles()) {
            // Deletes files that are neither named in the kept list nor stamped with the current
            // version. With current version 3, an unlisted file at version 2 is deleted, while a
            // file at version 3, or any listed file, stays.
            if (!keptNames.contains(file.getName()) && FileStore.readVersion(file, true) != currentVersion) {
                FileStore.delete(file);
            }
        }
    }

    @Override // SettingsFactory
    public final Object createSettings() {
        Context context = ((ContextProvider) this.target).getContext();
        return new LocalSettings(context);
    }

    @Override // SettingsConsumer
    public final void applySettings(Object settings) {
        ((ValueReceiver) settings).receive(((ValueHolder) this.target).entry.value);
    }

    /**
     * Cancels the TaskSetter's source; TaskSetter registers this for the success of its
     * cancellation token.
     */
    @Override // CancellationCallback
    public final void onCanceled() {
        ((TaskSetter) this.target).source.setCanceled();
    }

    @Override // LoadCallback
    public final void onLoadResult(boolean loaded) {
        LoadResultListener resultListener = (LoadResultListener) this.target;
        if (loaded) {
            resultListener.onLoaded();
            return;
        }
        // A false result becomes a failure carrying a LoadError rather than a separate callback.
        resultListener.onFailed(new LoadError(1, "Image Web View failed to load."));
    }
}
