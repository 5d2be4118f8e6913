/*
 * Gates work on the storage-not-low state: it selects specs that require it, and treats a false
 * value from the shared tracker as unmet.
 */
package app.constraints;

import android.content.Context;

import app.config.Configuration;
import app.graph.DependencyGraph;
import app.graph.StorageNotLowTracker;
import app.model.WorkSpec;

public final class StorageNotLowController extends ConstraintController<Boolean> {
   public StorageNotLowController(Context context, Configuration configuration) {
      // The graph's edges field must hold the storage tracker, or this cast throws.
      super((StorageNotLowTracker)DependencyGraph.getInstance(context, configuration).edges);
   }

   @Override
   public final boolean requiresConstraint(WorkSpec workSpec) {
      return workSpec.constraints.requiresStorageNotLow;
   }

   @Override
   public final boolean isUnmet(Boolean value) {
      return !value;
   }
}
