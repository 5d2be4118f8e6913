/*
 * Stand-in: Play services' GoogleApi, the base of the fused location client;
 * c is doRead: it runs the call here and returns a task completed with its answer.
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

    public final TaskCompletionSource c(int type, TaskApiCall apiCall) {
        TaskCompletionSource<Object> task = new TaskCompletionSource<>();
        try {
            task.setResult(apiCall.call.lastLocation(this.context));
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
