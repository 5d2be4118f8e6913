/*
 * Holds one task's state: complete, result and exception are guarded by lock, while canceled is
 * volatile so isCanceled reads it without locking. Each of the three setters sets complete under
 * the lock, then drains the queue outside it, so handler and executor code never runs while lock
 * is held. Every add method enqueues a handler and then calls flushIfComplete. The continuation
 * methods also create the next TaskCompletionSource, which the queued relay completes, and return
 * it to the caller at once.
 */
package app.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import app.lifecycle.LifecycleHost;

/**
 * The task itself. It completes once, with a result, an exception or cancellation; then every
 * handler in queue runs, and handlers added later run at once.
 */
public final class TaskCompletionSource<TResult> extends CompletedTask<TResult> {
    public final Object lock = new Object();
    public final CompletionQueue<TResult> queue = new CompletionQueue<>();

    @GuardedBy("lock")
    public boolean complete;

    /**
     * Set true only under lock together with complete, so a true value always means the task is
     * complete.
     */
    public volatile boolean canceled;

    @GuardedBy("lock")
    @Nullable
    public TResult result;

    @GuardedBy("lock")
    @Nullable
    public Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // Example: after setException(e), complete is true and exception is e, so this is
            // false; after setResult(null) it is true even though the result is null.
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (this.lock) {
            // The checks run in this order, so an incomplete task throws IllegalStateException
            // before any outcome is looked at. A cancelled task never also holds an exception,
            // since setCanceled and setException each refuse a task that is already complete.
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    @Nullable
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * Throws TaskStateException when the task has already completed.
     */
    public final void setResult(@Nullable TResult result) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.result = result;
        }
        // Draining after the lock is released keeps handler and executor code from running while
        // lock is held, so other threads reading the state are not blocked by it.
        this.queue.drain(this);
    }

    /**
     * Throws TaskStateException when the task has already completed.
     */
    public final void setException(Exception exc) {
        // Checked before locking, so a failed task always holds a non-null exception; isSuccessful
        // and FailureListenerHandler rely on the exception being set to tell failure apart.
        if (exc == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = exc;
        }
        this.queue.drain(this);
    }

    /**
     * Cancels the task unless it has already completed; returns whether it did.
     */
    public final boolean setCanceled() {
        synchronized (this.lock) {
            if (this.complete) {
                // Unlike setResult and setException, a second completion here is reported through
                // the return value instead of an exception.
                return false;
            }
            this.complete = true;
            this.canceled = true;
        }
        this.queue.drain(this);
        return true;
    }

    @GuardedBy("lock")
    private void checkNotComplete() {
        if (!this.complete) {
            return;
        }
        // The message names the outcome already set, e.g. "Complete with: result 1".
        Exception failure = this.exception;
        String outcome;
        if (failure != null) {
            outcome = "failure";
        } else if (this.canceled) {
            outcome = "cancellation";
        } else {
            outcome = "result " + this.result;
        }
        // The stored failure, or null, becomes the cause, so the first exception stays visible in
        // the stack trace.
        throw new TaskStateException("Complete with: " + outcome, failure);
    }

    /**
     * Runs the queued handlers when the task has completed. Every add method calls it, so a
     * handler added after completion still runs.
     */
    public final void flushIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.queue.drain(this);
    }

    @Override
    public final CompletedTask<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.queue.enqueue(new CompleteListenerHandler<>(executor, listener));
        // Flushing after enqueueing means a handler added to an already completed task is still
        // drained, from the calling thread.
        flushIfComplete();
        return this;
    }

    @Override
    public final CompletedTask<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // Activity listeners always run on the main-thread executor, whatever thread completes the
        // task.
        CompleteListenerHandler<TResult> handler = new CompleteListenerHandler<>(Tasks.MAIN_THREAD_EXECUTOR, listener);
        this.queue.enqueue(handler);
        // One "TaskOnStopCallback" per activity; it holds the handler weakly and clears it on stop.
        LifecycleHost host = LifecycleCallback.getFragment(activity);
        TaskStopCallback stopCallback = host.getCallbackOrNull(TaskStopCallback.class, "TaskOnStopCallback");
        // The lookup finds an existing callback for this activity; a new one is built around the
        // host only when none exists.
        if (stopCallback == null) {
            stopCallback = new TaskStopCallback(host);
        }
        // pending is only touched under its own monitor here, and the WeakReference lets the
        // handler be collected without this list keeping it alive.
        synchronized (stopCallback.pending) {
            stopCallback.pending.add(new WeakReference<>(handler));
        }
        flushIfComplete();
        return this;
    }

    @Override
    public final CompletedTask<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.queue.enqueue(new SuccessListenerHandler<>(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public final CompletedTask<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        this.queue.enqueue(new FailureListenerHandler<>(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public final CompletedTask<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        this.queue.enqueue(new CanceledListenerHandler<>(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public final <TContinuationResult> CompletedTask<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        // next is returned before the continuation runs; the relay queued below completes it once
        // this task does.
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        this.queue.enqueue(new ContinuationExecutorRunner<>(executor, continuation, next));
        flushIfComplete();
        return next;
    }

    @Override
    public final <TContinuationResult> CompletedTask<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, CompletedTask<TContinuationResult>> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        this.queue.enqueue(new ContinuationTaskRelay<>(executor, continuation, next));
        flushIfComplete();
        return next;
    }

    @Override
    public final <TContinuationResult> CompletedTask<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> continuation) {
        // Same as the two-argument form, using the main-thread executor.
        return onSuccessTask(Tasks.MAIN_THREAD_EXECUTOR, continuation);
    }

    @Override
    public final <TContinuationResult> CompletedTask<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        this.queue.enqueue(new ContinuationRelay<>(executor, continuation, next));
        flushIfComplete();
        return next;
    }
}
