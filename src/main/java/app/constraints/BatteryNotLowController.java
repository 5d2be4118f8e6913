/*
 * Gates work on the battery-not-low state: it selects specs that require it, and treats a false
 * value from the graph's shared tracker as unmet.
 */
package app.constraints;

import android.content.Context;

import app.config.Configuration;
import app.graph.BatteryNotLowTracker;
import app.graph.DependencyGraph;
import app.model.WorkSpec;

public final class BatteryNotLowController extends ConstraintController<Boolean> {
   public BatteryNotLowController(Context context, Configuration configuration) {
      // The graph's cache field must hold the battery-not-low tracker, or this cast throws.
      super((BatteryNotLowTracker)DependencyGraph.getInstance(context, configuration).cache);
   }

   @Override
   public final boolean requiresConstraint(WorkSpec workSpec) {
      return workSpec.constraints.requiresBatteryNotLow;
   }

   @Override
   public final boolean isUnmet(Boolean value) {
      return !value;
   }
}
