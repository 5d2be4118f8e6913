/*
 * Chooses an action by kind and casts the untyped payload to the type that kind needs. It opens a
 * privacy policy page, backs out of ChangeSpeechPitchActivity, sets MapDetails' map to terrain
 * (3), or dismisses a Dialog. ChooserClickListener passes kind 3, so its cancel button lands in
 * the dismiss branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Activity.Start_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ChangeSpeechPitchActivity;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;

// Click handler bound to an activity or dialog; the action depends on kind.
public final class ObjectClickListener implements View.OnClickListener {
    public final Object payload;
    public final int kind;

    public ObjectClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = (Start_Activity) this.payload;
                // An ACTION_VIEW intent for a web URI goes to whatever app the system resolves for
                // it; if none exists, startActivity throws.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-developer.example/p/privacy-policy.html")));
                return;
            }
            case 1: {
                ((ChangeSpeechPitchActivity) this.payload).onBackPressed();
                return;
            }
            case 2: {
                ((MapDetails) this.payload).map.setMapType(3);
                return;
            }
            default:
                ((Dialog) this.payload).dismiss();
        }
    }
}
