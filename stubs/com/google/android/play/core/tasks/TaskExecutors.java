/*
 * Stand-in: Play Core's TaskExecutors.
 */
package com.google.android.play.core.tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();

    private TaskExecutors() {
    }
}
