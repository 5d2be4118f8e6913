/*
 * Load outcome callback: onLoaded on success, onFailed with a LoadError.
 */
package app.internal;

public interface LoadResultListener {
    void onLoaded();

    void onFailed(LoadError error);
}
