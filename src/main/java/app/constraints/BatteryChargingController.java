/*
 * Gates work on the charging state: it selects work specs whose constraints require charging, and
 * treats a false value from its shared tracker as unmet.
 */
package app.constraints;

import android.content.Context;

import app.config.Configuration;
import app.graph.BatteryChargingTracker;
import app.graph.DependencyGraph;
import app.model.WorkSpec;

public final class BatteryChargingController extends ConstraintController<Boolean> {
   public BatteryChargingController(Context context, Configuration configuration) {
      // The graph's active field is cast to the charging tracker, so the cast throws if that field
      // holds another tracker type.
      super((BatteryChargingTracker)DependencyGraph.getInstance(context, configuration).active);
   }

   @Override
   public final boolean requiresConstraint(WorkSpec workSpec) {
      return workSpec.constraints.requiresCharging;
   }

   @Override
   public final boolean isUnmet(Boolean value) {
      return !value;
   }
}
