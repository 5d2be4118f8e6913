package app.core;

import app.tasks.CanceledListenerHandler;
import app.tasks.OnCanceledListener;

/**
 * Calls a handler's listener; the tag names the kind of handler. Tag 2: the owner is a
 * CanceledListenerHandler and its cancel listener is called.
 */
public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object owner;

    public TaggedRunnable(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 2:
                CanceledListenerHandler handler = (CanceledListenerHandler) this.owner;
                // A listener detached by clear() before this ran is not called.
                synchronized (handler.lock) {
                    OnCanceledListener listener = handler.listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
                return;
            default:
                throw new IllegalStateException("Unknown tag " + this.tag);
        }
    }
}
