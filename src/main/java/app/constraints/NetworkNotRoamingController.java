/*
 * Gates work that asks for a network that is not roaming, reading NetworkState from the graph's
 * pending tracker.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import app.config.Configuration;
import app.constraints.callbacks.NetworkState;
import app.graph.DependencyGraph;
import app.graph.NetworkStateTracker;
import app.logging.Logger;
import app.logging.NetworkType;
import app.model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
   public static final String TAG = Logger.createTag("NetworkNotRoamingCtrlr");

   public NetworkNotRoamingController(Context context, Configuration configuration) {
      super((NetworkStateTracker)DependencyGraph.getInstance(context, configuration).pending);
   }

   @Override
   public final boolean requiresConstraint(WorkSpec workSpec) {
      return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
   }

   @Override
   public final boolean isUnmet(NetworkState networkState) {
      // Below API 24, it logs on every check and accepts any connected network, so a roaming
      // connection still counts as met. From API 24 on, the network must be both connected and not
      // roaming.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         Logger.get().log(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
         if (networkState.isConnected) {
            return false;
         }
      } else if (networkState.isConnected && networkState.isNotRoaming) {
         return false;
      }

      return true;
   }
}
