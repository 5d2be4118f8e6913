/*
 * Unchecked wrapper for an Exception, which TaskRunnable unwraps before failing a source.
 */
package app.tasks;

public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Exception cause) {
        super(cause);
    }
}
