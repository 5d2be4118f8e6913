/*
 * Stores the chosen dialog item as the speaking delay option, along with its delay in
 * milliseconds, in the activity's preferences. Then it closes the activity's choice dialog.
 */
package app.zalritor;

import android.content.DialogInterface;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class DelayOptionListener implements DialogInterface.OnClickListener {
    public final Call_Setting_Activity activity;

    public DelayOptionListener(Call_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // Item 0 gives 0 ms, and items 1 to 5 give 2000 to 6000 in steps of 1000, so item 3 stores
        // 4000. Any other index writes nothing and leaves the stored option and delay as they
        // were.
        if (index == 0) {
            activity.editor = activity.prefs.edit();
            // The option and the delay are written in one commit, so the two keys change together.
            activity.editor.putInt("DelaySpeakingOption", index);
            activity.editor.putInt("DelayInMilliSeconds", 0);
            activity.editor.commit();
        } else if (index == 1) {
            activity.editor = activity.prefs.edit();
            activity.editor.putInt("DelaySpeakingOption", index);
            activity.editor.putInt("DelayInMilliSeconds", 2000);
            activity.editor.commit();
        } else if (index == 2) {
            activity.editor = activity.prefs.edit();
            activity.editor.putInt("DelaySpeakingOption", index);
            activity.editor.putInt("DelayInMilliSeconds", 3000);
            activity.editor.commit();
        } else if (index == 3) {
            activity.editor = activity.prefs.edit();
            activity.editor.putInt("DelaySpeakingOption", index);
            activity.editor.putInt("DelayInMilliSeconds", 4000);
            activity.editor.commit();
        } else if (index == 4) {
            activity.editor = activity.prefs.edit();
            activity.editor.putInt("DelaySpeakingOption", index);
            activity.editor.putInt("DelayInMilliSeconds", 5000);
            activity.editor.commit();
        } else if (index == 5) {
            activity.editor = activity.prefs.edit();
            activity.editor.putInt("DelaySpeakingOption", index);
            activity.editor.putInt("DelayInMilliSeconds", 6000);
            activity.editor.commit();
        }
        // Runs for every index, including ones outside 0 to 5, so the dialog always closes.
        activity.choiceDialog.dismiss();
    }
}
