/*
 * Tracks which work specs need one constraint and relays that constraint's state to a listener.
 * replaceWorkSpecs keeps the ids of specs that a subclass accepts through requiresConstraint. It
 * then registers or unregisters this controller with its shared ConstraintTracker, and reports.
 * The tracker pushes new values through onConstraintChanged, which stores them in state and
 * reports again. A report either asks the listener, cast to WorkConstraintsTracker, which ids are
 * fully met, or hands it every matching id as not met.
 */
package app.constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.constraints.callbacks.ConstraintListener;
import app.constraints.callbacks.WorkConstraintsCallback;
import app.constraints.callbacks.WorkConstraintsTracker;
import app.graph.ConstraintTracker;
import app.logging.Logger;
import app.model.WorkSpec;

public abstract class ConstraintController<T> implements ConstraintListener<T> {
   public Listener listener;
   public ConstraintTracker<T> tracker;
   public T state;
   public final ArrayList matchingWorkSpecIds = new ArrayList();

   public ConstraintController(ConstraintTracker<T> constraintTracker) {
      this.tracker = constraintTracker;
   }

   @Override
   public final void onConstraintChanged(T newState) {
      this.state = newState;
      this.notifyListener(this.listener, this.state);
   }

   /**
    * Does nothing when no spec needs this constraint or there is no listener. A null state counts
    * as not met, as does any state that isUnmet rejects. The listener must be a
    * WorkConstraintsTracker, or the cast throws.
    */
   public final void notifyListener(Listener currentListener, T currentState) {
      if (!this.matchingWorkSpecIds.isEmpty() && currentListener != null) {
         if (currentState != null && !this.isUnmet(currentState)) {
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker)currentListener;
            synchronized(constraintsTracker.lock) {
               ArrayList metWorkSpecIds = new ArrayList();
               Iterator iterator = this.matchingWorkSpecIds.iterator();

               while(iterator.hasNext()) {
                  String workSpecId = (String)iterator.next();
                  // A met state for this one constraint is not enough: an id is kept only if the
                  // tracker finds all of its constraints met, so the callback may receive an empty
                  // list.
                  if (constraintsTracker.areConstraintsMet(workSpecId)) {
                     Logger.get().log(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", workSpecId));
                     metWorkSpecIds.add(workSpecId);
                  }
               }

               WorkConstraintsCallback callback = constraintsTracker.callback;
               if (callback != null) {
                  callback.onConstraintsMet(metWorkSpecIds);
               }
            }
         } else {
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker)currentListener;
            synchronized(constraintsTracker.lock) {
               WorkConstraintsCallback callback = constraintsTracker.callback;
               if (callback != null) {
                  // Every matching id is reported as not met, whether or not its other constraints
                  // hold.
                  callback.onConstraintsNotMet(this.matchingWorkSpecIds);
               }
            }
         }
      }

   }

   public final void replaceWorkSpecs(Collection workSpecs) {
      // Clearing first means ids from an earlier call never linger: a spec that no longer requires
      // this constraint drops out.
      this.matchingWorkSpecIds.clear();
      Iterator iterator = workSpecs.iterator();

      while(iterator.hasNext()) {
         WorkSpec workSpec = (WorkSpec)iterator.next();
         if (this.requiresConstraint(workSpec)) {
            this.matchingWorkSpecIds.add(workSpec.id);
         }
      }

      // Stop tracking when nothing needs this constraint; start tracking when the first listener is added.
      if (this.matchingWorkSpecIds.isEmpty()) {
         ConstraintTracker<T> constraintTracker = this.tracker;
         synchronized(constraintTracker.lock) {
            // remove returns false when this controller was not registered, so stopTracking runs
            // only when this controller's removal empties the listeners.
            if (constraintTracker.listeners.remove(this) && constraintTracker.listeners.isEmpty()) {
               constraintTracker.stopTracking();
            }
         }
      } else {
         ConstraintTracker<T> constraintTracker = this.tracker;
         synchronized(constraintTracker.lock) {
            // The block runs only when add reports a change. Only the first listener reads the
            // initial state and starts tracking; later listeners reuse currentState.
            if (constraintTracker.listeners.add(this)) {
               if (constraintTracker.listeners.size() == 1) {
                  constraintTracker.currentState = constraintTracker.getInitialState();
                  Logger.get().log(ConstraintTracker.TAG, String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState));
                  constraintTracker.startTracking();
               }

               // Seeds this controller's state with the tracker's current value, so the report
               // below has a state to evaluate.
               this.onConstraintChanged(constraintTracker.currentState);
            }
         }
      }

      // Reports even after tracking stopped; with an empty id list, notifyListener returns at
      // once.
      this.notifyListener(this.listener, this.state);
   }

   public abstract boolean requiresConstraint(WorkSpec workSpec);

   public abstract boolean isUnmet(T state);

   public interface Listener {
   }
}
