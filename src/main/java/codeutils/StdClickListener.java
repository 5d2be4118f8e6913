package codeutils;

import android.content.Intent;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.codes.CodesActivity;
import com.easy.apps.collection.find_my_lost_phone.codes.STDActivity;

/**
 * The codes menu's STD card: opens the STD code search through the menu's ad helper, like the ISD
 * and PIN cards.
 */
public final class StdClickListener implements View.OnClickListener {
    public final CodesActivity activity;

    public StdClickListener(CodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.adHelper.startActivityWithAd(new Intent(activity, STDActivity.class));
    }
}
