/*
 * Tests the task engine: TaskSetter completes a task, and CompletedTask delivers the outcome to
 * listeners and continuations through the executor each was registered with. The tests cover
 * success, failure and cancellation through a TaskProvider token, continuations that return other
 * tasks, listeners tied to an activity's lifecycle, and TaskStarter.call. Listeners on
 * Tasks.MAIN_THREAD_EXECUTOR run only when the Robolectric main looper is idled, which is why
 * runMainLooper is called before their effects are checked.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskEngineTest {
    /**
     * Runs each runnable at once on the calling thread, so continuations registered with it
     * complete inside setResult.
     */
    private static final Executor DIRECT = Runnable::run;

    /**
     * Drains the queued main-looper messages, which includes any work posted to the main-thread
     * executor.
     */
    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultReachesListenersOnTheirExecutorsAndASecondResultThrows() {
        TaskSetter<Integer> setter = new TaskSetter<>();
        List<String> events = new ArrayList<>();
        setter.source.addOnSuccessListener(Tasks.MAIN_THREAD_EXECUTOR, r -> events.add("success " + r));
        setter.source.addOnCompleteListener(Tasks.MAIN_THREAD_EXECUTOR, t -> events.add("complete " + t.getResult()));
        setter.source.addOnFailureListener(Tasks.MAIN_THREAD_EXECUTOR, e -> events.add("failure"));
        setter.source.addOnCanceledListener(Tasks.MAIN_THREAD_EXECUTOR, () -> events.add("canceled"));
        // The DIRECT continuation prefixes "x", so a result of 7 maps to "x7".
        CompletedTask<String> mapped = setter.source.continueWith(DIRECT, t -> "x" + t.getResult());

        setter.setResult(7);

        assertEquals("x7", mapped.getResult());
        // The main-thread listeners wait for the main looper.
        assertTrue(events.isEmpty());
        runMainLooper();
        // Only the success and complete listeners run, in the order they were added; the failure
        // and cancel listeners stay silent.
        assertEquals(Arrays.asList("success 7", "complete 7"), events);
        // A listener added after completion still runs.
        setter.source.addOnSuccessListener(DIRECT, r -> events.add("late " + r));
        // Index 2 follows the two main-thread events. The DIRECT executor lets the late listener
        // run at once.
        assertEquals("late 7", events.get(2));
        try {
            setter.setResult(8);
            fail();
        } catch (TaskStateException e) {
            // Setting a second result throws, and the message describes the existing outcome, here
            // "result 7".
            assertEquals("Complete with: result 7", e.getMessage());
        }
    }

    @Test
    public void failureReachesFailureListenerAndSkipsSuccessContinuation() {
        TaskSetter<Integer> setter = new TaskSetter<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        setter.source.addOnFailureListener(DIRECT, failed::set);
        AtomicBoolean continued = new AtomicBoolean();
        // The success continuation should never run for a failed task. Its task instead ends with
        // the same exception.
        CompletedTask<String> next = setter.source.onSuccessTask(DIRECT, r -> {
            continued.set(true);
            return null;
        });
        IOException boom = new IOException("boom");

        setter.setException(boom);
        // TaskSetter.setException ignores a task that has already completed.
        setter.setException(new IOException("later"));

        assertSame(boom, failed.get());
        assertFalse(setter.source.isSuccessful());
        // The continuation task carries the original exception object, not a copy or a wrapper.
        assertSame(boom, next.getException());
        assertFalse(continued.get());
        try {
            // Reading the result of a failed task throws TaskRuntimeException with the failure as
            // its cause.
            setter.source.getResult();
            fail();
        } catch (TaskRuntimeException e) {
            assertSame(boom, e.getCause());
        }
        try {
            // Completing a failed task throws with the message "Complete with: failure" and the
            // earlier exception as its cause.
            setter.setResult(1);
            fail();
        } catch (TaskStateException e) {
            assertEquals("Complete with: failure", e.getMessage());
            assertSame(boom, e.getCause());
        }
    }

    @Test
    public void cancellingTheTokenCancelsTheTaskOnTheMainThread() {
        TaskProvider provider = new TaskProvider();
        // The setter is created with the provider's token, so completing the token cancels this
        // task.
        TaskSetter<String> setter = new TaskSetter<>(provider.source);
        AtomicInteger canceled = new AtomicInteger();
        setter.source.addOnCanceledListener(DIRECT, canceled::incrementAndGet);
        AtomicBoolean continued = new AtomicBoolean();
        CompletedTask<String> after = setter.source.continueWith(DIRECT, t -> {
            continued.set(true);
            return "ran";
        });

        // Completing the token's own task requests cancellation, but the cancellation is posted to
        // the main thread, so the task is still incomplete here.
        provider.source.source.setResult(null);
        assertFalse(setter.source.isComplete());
        runMainLooper();

        assertTrue(setter.source.isCanceled());
        // The cancel listener runs exactly once.
        assertEquals(1, canceled.get());
        // continueWith passes the cancellation on without calling its function.
        assertTrue(after.isCanceled());
        assertFalse(continued.get());
        // An exception set after cancellation is ignored, and the task stays canceled.
        setter.setException(new IOException("too late"));
        assertTrue(setter.source.isCanceled());
        try {
            // Reading the result of a canceled task throws CancellationException.
            setter.source.getResult();
            fail();
        } catch (CancellationException expected) {
        }
    }

    @Test
    public void continuationsFollowTheTaskTheyReturn() {
        TaskSetter<Integer> first = new TaskSetter<>();
        TaskSetter<String> inner = new TaskSetter<>();
        // The returned task follows inner, so it stays incomplete until inner completes, even
        // after first has finished.
        CompletedTask<String> viaTask = first.source.continueWithTask(DIRECT, t -> inner.source);
        // Without an executor the success continuation runs on the main thread.
        CompletedTask<String> viaSuccess = first.source.onSuccessTask(r -> inner.source);

        first.setResult(1);
        assertFalse(viaTask.isComplete());
        inner.setResult("done");
        assertEquals("done", viaTask.getResult());
        // Without an executor, viaSuccess follows inner only once the main looper runs, so it is
        // still incomplete here.
        assertFalse(viaSuccess.isComplete());
        runMainLooper();
        assertEquals("done", viaSuccess.getResult());
    }

    @Test
    public void activityListenerIsDroppedWhenTheActivityStops() {
        ActivityController<Activity> stopped = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> running = Robolectric.buildActivity(Activity.class).setup();
        TaskSetter<String> setter = new TaskSetter<>();
        List<String> heard = new ArrayList<>();
        // Each listener is tied to an activity. Stopping that activity is expected to drop its
        // listener before the result arrives.
        setter.source.addOnCompleteListener(stopped.get(), t -> heard.add("stopped " + t.getResult()));
        setter.source.addOnCompleteListener(running.get(), t -> heard.add("running " + t.getResult()));

        stopped.pause().stop();
        setter.setResult("late");
        runMainLooper();

        // Only the listener of the activity that is still running hears the result.
        assertEquals(Arrays.asList("running late"), heard);
    }

    @Test
    public void callRunsTheCallableOnTheExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // The executor only queues runnables, so neither callable runs until the loop below runs
        // them by hand.
        CompletedTask<String> ok = TaskStarter.call(() -> "value", queued::add);
        CompletedTask<String> bad = TaskStarter.call(() -> {
            throw new IOException("unreadable");
        }, queued::add);
        assertFalse(ok.isComplete());

        for (Runnable runnable : queued) {
            runnable.run();
        }

        assertEquals("value", ok.getResult());
        // An exception thrown by the callable becomes the task's failure instead of escaping from
        // the runnable.
        assertEquals("unreadable", bad.getException().getMessage());
    }
}
