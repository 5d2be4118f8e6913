/*
 * Stand-in: Play Core's Task, made complete with its result; listenerQueue is the listener queue
 * and notifyListeners() tells the queued listeners.
 */
package com.google.android.play.core.tasks;

public final class Task<ResultT> {
    public final TaskListenerQueue<ResultT> listenerQueue = new TaskListenerQueue<>();
    final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    /** Flushes the listener queue; the task is already complete. */
    public void notifyListeners() {
        listenerQueue.flush(this);
    }
}
