/*
 * Stand-in: Play Core's task listener queue (short name s7.k_2): a(listener) adds, b(task) tells
 * every queued listener once.
 */
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskListenerQueue<ResultT> {
    private final List<TaskCompletionListener<ResultT>> listeners = new ArrayList<>();

    public synchronized void a(TaskCompletionListener<ResultT> listener) {
        listeners.add(listener);
    }

    synchronized void b(Task<ResultT> task) {
        for (TaskCompletionListener<ResultT> listener : listeners) {
            listener.a(task);
        }
        listeners.clear();
    }
}
