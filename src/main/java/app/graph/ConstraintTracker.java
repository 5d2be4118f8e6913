package app.graph;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.config.Configuration;
import app.constraints.callbacks.ConstraintListener;
import app.logging.Logger;

/**
 * Follows one device condition and tells its listeners each new state. ConstraintController adds
 * and removes itself in listeners and starts and stops tracking.
 */
public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.createTag("ConstraintTracker");

    public final Context appContext;
    public final Configuration configuration;
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    public ConstraintTracker(Context context, Configuration configuration) {
        this.appContext = context.getApplicationContext();
        this.configuration = configuration;
    }

    /**
     * The state read from the device when the first listener is added.
     */
    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    /**
     * Records the new state and tells every listener of it on the configuration's executor. A state
     * equal to the current one is not reported again.
     */
    public final void setState(T newState) {
        synchronized (this.lock) {
            if (this.currentState == newState || (this.currentState != null && this.currentState.equals(newState))) {
                return;
            }
            this.currentState = newState;
            // A copy, so listeners may add or remove themselves while being told.
            ArrayList<ConstraintListener<T>> current = new ArrayList<>(this.listeners);
            this.configuration.executor.execute(() -> {
                for (ConstraintListener<T> listener : current) {
                    listener.onConstraintChanged(newState);
                }
            });
        }
    }
}
