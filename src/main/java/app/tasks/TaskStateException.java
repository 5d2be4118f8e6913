/*
 * Illegal-state error carrying a message and an underlying cause.
 */
package app.tasks;

public final class TaskStateException extends IllegalStateException {

    public static final int REASON_NONE = 0;

    public TaskStateException(String message, Exception cause) {
        super(message, cause);
    }
}
