/*
 * Stand-in: Play services' LifecycleCallback, a callback kept under a tag on an activity and told
 * when that activity stops. getFragment hands out the activity's holder, which follows the
 * activity through the application's activity lifecycle callbacks instead of a headless fragment.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.lifecycle.LifecycleHost;

/**
 * Gives each activity one holder, kept in a weak map and driven by the application's activity
 * lifecycle callbacks rather than the headless fragment Play services uses; the holder forwards
 * only onStop to its tagged callbacks, whereas Play services also forwards start, resume, destroy
 * and other events.
 */
public class LifecycleCallback {
    private static final WeakHashMap<Activity, ActivityHost> HOSTS = new WeakHashMap<>();

    public final LifecycleHost mLifecycleFragment;

    public LifecycleCallback(LifecycleHost host) {
        this.mLifecycleFragment = host;
    }

    /**
     * The activity's holder of callbacks, made on first use; the same one until it is destroyed.
     */
    public static LifecycleHost getFragment(Activity activity) {
        synchronized (HOSTS) {
            ActivityHost host = HOSTS.get(activity);
            if (host == null) {
                host = new ActivityHost(activity);
                HOSTS.put(activity, host);
                activity.getApplication().registerActivityLifecycleCallbacks(host);
            }
            return host;
        }
    }

    public void onStop() {
    }

    private static final class ActivityHost implements LifecycleHost, Application.ActivityLifecycleCallbacks {
        private final WeakReference<Activity> activity;
        private final Map<String, LifecycleCallback> callbacks = new LinkedHashMap<>();

        ActivityHost(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void addCallback(String tag, LifecycleCallback callback) {
            synchronized (this.callbacks) {
                if (this.callbacks.containsKey(tag)) {
                    throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
                }
                // A callback added here is not told of events that already happened, unlike Play
                // services, which replays create and start to it.
                this.callbacks.put(tag, callback);
            }
        }

        @Override
        public <T extends LifecycleCallback> T getCallbackOrNull(Class<T> type, String tag) {
            synchronized (this.callbacks) {
                return type.cast(this.callbacks.get(tag));
            }
        }

        @Override
        public void onActivityStopped(Activity stopped) {
            if (stopped != this.activity.get()) {
                return;
            }
            ArrayList<LifecycleCallback> current;
            synchronized (this.callbacks) {
                current = new ArrayList<>(this.callbacks.values());
            }
            for (LifecycleCallback callback : current) {
                callback.onStop();
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed != this.activity.get()) {
                return;
            }
            destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
            synchronized (HOSTS) {
                HOSTS.remove(destroyed);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
