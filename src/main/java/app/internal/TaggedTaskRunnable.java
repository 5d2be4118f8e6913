package app.internal;

import app.tasks.CompletedTask;
import app.tasks.OnCompleteListener;
import app.tasks.CompleteListenerHandler;

/**
 * Delivers a task to a handler's listener; the tag names the kind of handler. Tag 2: the owner is
 * a CompleteListenerHandler and its complete listener is called.
 */
public final class TaggedTaskRunnable implements Runnable {
    public final int tag;
    public final Object owner;
    public final CompletedTask task;

    public TaggedTaskRunnable(int tag, Object owner, CompletedTask task) {
        this.tag = tag;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 2:
                CompleteListenerHandler handler = (CompleteListenerHandler) this.owner;
                // A listener detached by clear() before this ran is not called.
                synchronized (handler.lock) {
                    OnCompleteListener listener = handler.listener;
                    if (listener != null) {
                        listener.onComplete(this.task);
                    }
                }
                return;
            default:
                throw new IllegalStateException("Unknown tag " + this.tag);
        }
    }
}
