/*
 * Stand-in: Play Core's TaskExecutors (short name s7.d_2); a is MAIN_THREAD.
 */
package com.google.android.play.core.tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor a = new MainThreadExecutor();

    private TaskExecutors() {
    }
}
