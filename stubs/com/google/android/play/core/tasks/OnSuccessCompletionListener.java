/*
 * Stand-in: Play Core's success listener entry of a task queue: runs the OnSuccessListener
 * with the result on the given executor.
 */
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class OnSuccessCompletionListener<ResultT> implements TaskCompletionListener<ResultT> {
    private final Executor executor;
    private final OnSuccessListener<? super ResultT> listener;

    public OnSuccessCompletionListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task<ResultT> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(task.result);
            }
        });
    }
}
