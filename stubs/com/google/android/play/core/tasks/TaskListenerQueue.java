/*
 * Stand-in: Play Core's task listener queue: add(listener) adds, flush(task) tells every
 * queued listener once.
 */
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskListenerQueue<ResultT> {
    private final List<TaskCompletionListener<ResultT>> listeners = new ArrayList<>();

    public synchronized void add(TaskCompletionListener<ResultT> listener) {
        listeners.add(listener);
    }

    synchronized void flush(Task<ResultT> task) {
        for (TaskCompletionListener<ResultT> listener : listeners) {
            listener.onComplete(task);
        }
        listeners.clear();
    }
}
