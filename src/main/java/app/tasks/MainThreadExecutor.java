/*
 * Executes each runnable by posting it to a LooperHandler bound to the main looper, rather than
 * running it on the calling thread.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.Executor;

import app.os.LooperHandler;

public final class MainThreadExecutor implements Executor {

    public final LooperHandler handler = new LooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
