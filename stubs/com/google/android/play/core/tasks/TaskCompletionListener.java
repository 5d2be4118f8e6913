/*
 * Stand-in: Play Core's listener of a task's completion, as kept in the task's queue.
 */
package com.google.android.play.core.tasks;

public interface TaskCompletionListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
