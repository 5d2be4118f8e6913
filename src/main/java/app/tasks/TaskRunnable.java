/*
 * Runs the owner's continuation and settles its source: a canceled input cancels the output, a
 * thrown exception fails it, and otherwise the returned value becomes its result.
 */
package app.tasks;

public final class TaskRunnable implements Runnable {
    public final CompletedTask task;
    public final ContinuationExecutorRunner owner;

    public TaskRunnable(ContinuationExecutorRunner owner, CompletedTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.isCanceled()) {
            owner.source.setCanceled();
            return;
        }

        Object result;
        try {
            result = owner.continuation.then(task);
        } catch (TaskRuntimeException taskRuntimeException) {
            // A TaskRuntimeException is unwrapped: one wrapping an IOException fails the source
            // with that IOException, while one with no cause fails it with the wrapper itself.
            if (taskRuntimeException.getCause() instanceof Exception) {
                owner.source.setException((Exception) taskRuntimeException.getCause());
            } else {
                owner.source.setException(taskRuntimeException);
            }
            return;
        } catch (Exception e) {
            owner.source.setException(e);
            return;
        }
        owner.source.setResult(result);
    }
}
