/*
 * Gates work that asks for a metered network, reading NetworkState from the graph's pending
 * tracker.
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

public final class NetworkMeteredController extends ConstraintController<NetworkState> {
   public static final String TAG = Logger.createTag("NetworkMeteredCtrlr");

   public NetworkMeteredController(Context context, Configuration configuration) {
      super((NetworkStateTracker)DependencyGraph.getInstance(context, configuration).pending);
   }

   @Override
   public final boolean requiresConstraint(WorkSpec workSpec) {
      return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
   }

   @Override
   public final boolean isUnmet(NetworkState networkState) {
      // From API 26, the state must be both connected and metered. On earlier releases it logs on
      // every check and accepts any connected network, so an unmetered connection meets the
      // constraint there.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         if (networkState.isConnected && networkState.isMetered) {
            return false;
         }
      } else {
         Logger.get().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
         if (networkState.isConnected) {
            return false;
         }
      }

      return true;
   }
}
