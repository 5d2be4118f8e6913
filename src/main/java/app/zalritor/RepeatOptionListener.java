/*
 * Stores the chosen repeat item and its repeat count in the activity's preferences, then closes
 * the activity's choice dialog.
 */
package app.zalritor;

import android.content.DialogInterface;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class RepeatOptionListener implements DialogInterface.OnClickListener {
    public final Call_Setting_Activity activity;

    public RepeatOptionListener(Call_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // Item 0 gives 100, and items 1 to 6 give 1, 2, 4, 5, 8 and 10. The count is not derived
        // from the index, so item 3 stores 4. Indices above 6 write nothing and leave the stored
        // values as they were.
        switch (index) {
            case 0:
                // Each case takes a new editor and commits synchronously, writing the option and
                // the count together.
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("RepeatSpeakingOption", index);
                activity.editor.putInt("RepeatSpeakCount", 100);
                activity.editor.commit();
                break;
            case 1:
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("RepeatSpeakingOption", index);
                activity.editor.putInt("RepeatSpeakCount", 1);
                activity.editor.commit();
                break;
            case 2:
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("RepeatSpeakingOption", index);
                activity.editor.putInt("RepeatSpeakCount", 2);
                activity.editor.commit();
                break;
            case 3:
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("RepeatSpeakingOption", index);
                activity.editor.putInt("RepeatSpeakCount", 4);
                activity.editor.commit();
                break;
            case 4:
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("RepeatSpeakingOption", index);
                activity.editor.putInt("RepeatSpeakCount", 5);
                activity.editor.commit();
                break;
            case 5:
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("RepeatSpeakingOption", index);
                activity.editor.putInt("RepeatSpeakCount", 8);
                activity.editor.commit();
                break;
            case 6:
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("RepeatSpeakingOption", index);
                activity.editor.putInt("RepeatSpeakCount", 10);
                activity.editor.commit();
                break;
        }
        // Runs after the switch for any index, so an item with no case still closes the dialog.
        activity.choiceDialog.dismiss();
    }
}
