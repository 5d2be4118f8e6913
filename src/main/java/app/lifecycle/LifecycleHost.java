package app.lifecycle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Holds the callbacks attached to one activity, each under a tag, and tells them when the
 * activity stops.
 */
public interface LifecycleHost {
    /**
     * Attaches the callback under the tag; a callback already under that tag is an error.
     */
    void addCallback(String tag, LifecycleCallback callback);

    /**
     * The callback under the tag, or null when there is none.
     */
    <T extends LifecycleCallback> T getCallbackOrNull(Class<T> type, String tag);
}
