package app.config;

import java.util.concurrent.Executor;

/**
 * What the constraint trackers are built with: the executor on which they tell their listeners of
 * a new state.
 */
public final class Configuration {
    public final Executor executor;

    public Configuration(Executor executor) {
        this.executor = executor;
    }
}
