/*
 * Stand-in: Play Core's listener of a task's completion, as kept in the task's queue (short name
 * s7.j_2).
 */
package com.google.android.play.core.tasks;

public interface TaskCompletionListener<ResultT> {
    void a(Task<ResultT> task);
}
