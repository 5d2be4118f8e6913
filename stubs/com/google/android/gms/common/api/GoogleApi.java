/*
 * Stand-in: Play services' GoogleApi, the base of the fused location client. runApiCall stands for
 * the internal step behind doRead (method 0) and doWrite: it runs the call here and returns a task
 * completed with its answer.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import app.tasks.TaskCompletionSource;

public class GoogleApi {
    public final Context context;

    public GoogleApi(Context context) {
        this.context = context;
    }

    public final TaskCompletionSource runApiCall(int method, TaskApiCall apiCall) {
        TaskCompletionSource<Object> task = new TaskCompletionSource<>();
        try {
            task.setResult(apiCall.remoteCall.lastLocation(this.context));
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
