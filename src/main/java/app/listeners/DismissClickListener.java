/*
 * Closes a dialog or one of two activities, choosing the action by kind and casting the untyped
 * payload to match. Kind 0 dismisses a Dialog, 1 backs out of VolumeSettingsActivity, and any
 * other value backs out of CodesActivity. A payload of the wrong type throws ClassCastException on
 * click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;
import com.easy.apps.collection.find_my_lost_phone.codes.CodesActivity;

// Closes a dialog or an activity; the target depends on kind.
public final class DismissClickListener implements View.OnClickListener {
    public final Object payload;
    public final int kind;

    public DismissClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((Dialog) this.payload).dismiss();
                return;
            }
            case 1: {
                ((VolumeSettingsActivity) this.payload).onBackPressed();
                return;
            }
            default:
                ((CodesActivity) this.payload).onBackPressed();
        }
    }
}
