/*
 * Stand-in: Play services' GoogleApi (short name c5.d_2), the base of the fused location client;
 * c is doRead: it runs the call here and returns a task completed with its answer.
 */
package c5;

import android.content.Context;

import app.tasks.TaskCompletionSource;

public class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    public final TaskCompletionSource c(int type, d5.o_2 apiCall) {
        TaskCompletionSource<Object> task = new TaskCompletionSource<>();
        try {
            task.setResult(apiCall.call.lastLocation(this.context));
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
