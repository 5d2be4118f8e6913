package handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Back button of a list screen: kind 1 (PlaceActivity) goes back like the system back key.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public FinishClickListener(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
