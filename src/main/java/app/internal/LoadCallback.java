package app.internal;

/**
 * Told whether a load succeeded.
 */
public interface LoadCallback {
    void onLoadResult(boolean loaded);
}
