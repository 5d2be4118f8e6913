package app.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * A task's outcome, read once it is complete, with the listeners and continuations that can be
 * attached to it. TaskCompletionSource is the implementation; TaskSetter completes it.
 */
public abstract class CompletedTask<TResult> {

    public abstract boolean isComplete();

    /**
     * True only when the task completed with a result, neither failed nor cancelled.
     */
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * Throws IllegalStateException before completion, CancellationException after cancellation
     * and TaskRuntimeException wrapping the failure of a failed task.
     */
    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();

    public abstract CompletedTask<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    /**
     * The listener runs on the main thread and is dropped when the activity stops.
     */
    public abstract CompletedTask<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract CompletedTask<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract CompletedTask<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract CompletedTask<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    /**
     * The continuation runs on the executor for any outcome; a cancelled input cancels the new
     * task without running it.
     */
    public abstract <TContinuationResult> CompletedTask<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation);

    /**
     * The continuation runs on the executor for any outcome, and the new task follows the task it
     * returns.
     */
    public abstract <TContinuationResult> CompletedTask<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, CompletedTask<TContinuationResult>> continuation);

    /**
     * Runs on the main thread; see onSuccessTask(Executor, SuccessContinuation).
     */
    public abstract <TContinuationResult> CompletedTask<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> continuation);

    /**
     * The continuation runs on the executor only after success; failure and cancellation pass
     * straight to the new task, which otherwise follows the task the continuation returns.
     */
    public abstract <TContinuationResult> CompletedTask<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation);
}
