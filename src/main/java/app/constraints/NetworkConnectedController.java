/*
 * Gates work that needs a connected network, reading NetworkState from the graph's pending
 * tracker, which the other network controllers here also use.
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

public final class NetworkConnectedController extends ConstraintController<NetworkState> {
   public NetworkConnectedController(Context context, Configuration configuration) {
      super((NetworkStateTracker)DependencyGraph.getInstance(context, configuration).pending);
   }

   @Override
   public final boolean requiresConstraint(WorkSpec workSpec) {
      return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
   }

   @Override
   public final boolean isUnmet(NetworkState networkState) {
      // On API 26 and above, the network must be both connected and validated; below that, being
      // connected is enough. Example: a connected but unvalidated network on API 28 returns true,
      // meaning unmet.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         if (networkState.isConnected && networkState.isValidated) {
            return false;
         }
      } else if (networkState.isConnected) {
         return false;
      }

      return true;
   }
}
