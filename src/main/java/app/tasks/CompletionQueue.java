/*
 * Holds completion handlers and runs them in insertion order when drain is given the finished
 * task.
 */
package app.tasks;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionQueue<TResult> {
    /**
     * Created lazily on the first enqueue; while it is still null, drain returns at once.
     */
    @GuardedBy("lock")
    public ArrayDeque<CompletionHandler<TResult>> queue;

    /**
     * Set while one thread is draining, so concurrent or re-entrant drain calls return immediately
     * and leave the work to the active loop.
     */
    @GuardedBy("lock")
    public boolean draining;
    public final Object lock = new Object();

    public final void enqueue(CompletionHandler<TResult> completionHandler) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque<>();
            }
            this.queue.add(completionHandler);
        }
    }

    public final void drain(CompletedTask<TResult> completedTask) {
        CompletionHandler<TResult> completionHandler;
        synchronized (this.lock) {
            if (this.queue == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        // Handlers are invoked outside the lock, one at a time.
        while (true) {
            synchronized (this.lock) {
                // Each handler is removed before it runs, so it runs once, and handlers enqueued
                // during the drain are picked up by this same loop.
                completionHandler = this.queue.poll();
                if (completionHandler == null) {
                    this.draining = false;
                    return;
                }
            }
            completionHandler.onComplete(completedTask);
        }
    }
}
