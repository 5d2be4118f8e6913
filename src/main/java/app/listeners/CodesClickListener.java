/*
 * Handles clicks for one Main_Activity. Each click builds a new explicit Intent for CodesActivity
 * and hands it to the activity's adManager rather than starting it directly; there is no action
 * code and no other state.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.codes.CodesActivity;

/**
 * Opens CodesActivity through Main_Activity's AdManager, which shows an interstitial on every
 * "Count"-th opening.
 */
public final class CodesClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public CodesClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.adManager.startActivityWithAd(new Intent(activity, CodesActivity.class));
    }
}
