/*
 * Gates work that needs an unmetered network, reading NetworkState from the graph's pending
 * tracker.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import app.config.Configuration;
import app.constraints.callbacks.NetworkState;
import app.graph.DependencyGraph;
import app.graph.NetworkStateTracker;
import app.logging.NetworkType;
import app.model.WorkSpec;

public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {
   public NetworkUnmeteredController(Context context, Configuration configuration) {
      super((NetworkStateTracker)DependencyGraph.getInstance(context, configuration).pending);
   }

   @Override
   public final boolean requiresConstraint(WorkSpec workSpec) {
      NetworkType networkType = workSpec.constraints.requiredNetworkType;
      // TEMPORARILY_UNMETERED is selected only on API 30 and above; on older releases, specs
      // asking for it are not selected here.
      return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED);
   }

   @Override
   public final boolean isUnmet(NetworkState networkState) {
      // Met only when connected and not metered, with no version check, unlike the other network
      // controllers.
      return !networkState.isConnected || networkState.isMetered;
   }
}
