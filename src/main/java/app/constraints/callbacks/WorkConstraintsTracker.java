package app.constraints.callbacks;

import app.constraints.ConstraintController;
import app.logging.Logger;

/**
 * The listener of a set of controllers. A controller whose constraint becomes met asks it whether
 * each of its work specs is held back by another controller, then reports the rest to callback.
 */
public final class WorkConstraintsTracker implements ConstraintController.Listener {
    public static final String TAG = Logger.createTag("WorkConstraintsTracker");

    public final Object lock = new Object();
    public final WorkConstraintsCallback callback;
    public final ConstraintController<?>[] controllers;

    public WorkConstraintsTracker(WorkConstraintsCallback callback, ConstraintController<?>... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController<?> controller : controllers) {
            controller.listener = this;
        }
    }

    /**
     * False when any controller that matches the id has an unmet or still unknown state.
     */
    public final boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController<?> controller : this.controllers) {
                if (controller.matchingWorkSpecIds.contains(workSpecId) && isUnmet(controller)) {
                    Logger.get().log(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    private static <T> boolean isUnmet(ConstraintController<T> controller) {
        T state = controller.state;
        return state == null || controller.isUnmet(state);
    }
}
