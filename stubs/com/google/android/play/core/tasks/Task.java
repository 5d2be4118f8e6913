/*
 * Stand-in: Play Core's Task (short name s7.n_2), made complete with its result; b is the listener
 * queue and b() tells the queued listeners.
 */
package com.google.android.play.core.tasks;

public final class Task<ResultT> {
    public final TaskListenerQueue<ResultT> b = new TaskListenerQueue<>();
    final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    /** Flushes the listener queue; the task is already complete. */
    public void b() {
        b.b(this);
    }
}
