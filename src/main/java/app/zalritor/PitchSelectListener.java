/*
 * Handles a tap on a pitch or rate row from PitchAdapter. It saves the row index as the selected
 * position, refreshes the list, restarts or stops the call and SMS services, and then writes the
 * matching value. In rate mode it stores a float from PitchAdapter.RATES; otherwise it stores a
 * fixed pitch and its display name. It reads and writes through the adapter's prefs and editor,
 * which exist only after the adapter has created a holder.
 */
package app.zalritor;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceForSMS;
import com.easy.apps.collection.find_my_lost_phone.R;

public final class PitchSelectListener implements View.OnClickListener {
    public final PitchAdapter adapter;
    public final ListItemHolder holder;
    /**
     * Position captured at bind time, used both as the stored index and to select from RATES or
     * the pitch switch.
     */
    public final int position;

    public PitchSelectListener(PitchAdapter adapter, int position, ListItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Log.d("TAG", new StringBuilder("onClick: ").append(this.position).toString());
        Log.d("TAG", "onClickss: " + this.adapter.pitchNames.get(this.position));
        if (this.adapter.pitchNames != null) {
            // The icon set here is overwritten by the rebind from notifyDataSetChanged, which
            // ticks the row matching the value just committed.
            if (this.adapter.prefs.getInt(this.adapter.rateList ? "posrate" : "pospitch", 0) == this.position) {
                this.holder.icon.setImageResource(R.drawable.lang_untick);
            } else {
                this.holder.icon.setImageResource(R.drawable.lang_tick);
            }
            // Committed synchronously so the rebind below reads the new index; the key follows the
            // same rateList test as PitchAdapter's bind.
            this.adapter.editor.putInt(this.adapter.rateList ? "posrate" : "pospitch", this.position).commit();
        }
        this.adapter.notifyDataSetChanged();
        // API 27 and above start both services with "Orio" set to true; API 26 and below stop
        // them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            this.adapter.context.startService(new Intent(this.adapter.context, ServiceForSMS.class).putExtra("Orio", true));
            this.adapter.context.startService(new Intent(this.adapter.context, MyServiceForCall.class).putExtra("Orio", true));
        } else {
            this.adapter.context.stopService(new Intent(this.adapter.context, ServiceForSMS.class));
            this.adapter.context.stopService(new Intent(this.adapter.context, MyServiceForCall.class));
        }
        // The rate list stores its choice as the speech rate, not as a pitch.
        if (this.adapter.rateList) {
            this.adapter.editor = this.adapter.prefs.edit();
            // Example: the row at position 3 stores rate 1.5, and no pitch or pitchName is
            // written.
            this.adapter.editor.putFloat("rate", PitchAdapter.RATES[this.position]).commit();
            return;
        }
        // The index maps to "pitch": 0.25, 0.5 and 0.75 below normal (TextToSpeech.setPitch
        // ignores values <= 0), then steps of 1.0 up to 4.0 at index 6, so index 3 stores 1.0.
        // Indexes above 6 store no pitch, yet "pospitch" was already saved.
        switch (this.position) {
            case 0:
                // Each case takes a fresh editor and commits pitch and pitchName together, so the
                // two always describe the same choice after a write.
                this.adapter.editor = this.adapter.prefs.edit();
                this.adapter.editor.putFloat("pitch", 0.25f);
                // pitchName is the localized label from resources, so it follows the app language
                // at the moment of the tap.
                this.adapter.editor.putString("pitchName", this.adapter.context.getString(R.string.vlow));
                this.adapter.editor.commit();
                return;
            case 1:
                this.adapter.editor = this.adapter.prefs.edit();
                this.adapter.editor.putFloat("pitch", 0.5f);
                this.adapter.editor.putString("pitchName", this.adapter.context.getString(R.string.lower));
                this.adapter.editor.commit();
                return;
            case 2:
                this.adapter.editor = this.adapter.prefs.edit();
                this.adapter.editor.putFloat("pitch", 0.75f);
                this.adapter.editor.putString("pitchName", this.adapter.context.getString(R.string.low));
                this.adapter.editor.commit();
                return;
            case 3:
                this.adapter.editor = this.adapter.prefs.edit();
                this.adapter.editor.putFloat("pitch", 1.0f);
                this.adapter.editor.putString("pitchName", this.adapter.context.getString(R.string.normal));
                this.adapter.editor.commit();
                return;
            case 4:
                this.adapter.editor = this.adapter.prefs.edit();
                // Above normal the step is 1.0, so index 4 stores double the normal pitch.
                this.adapter.editor.putFloat("pitch", 2.0f);
                this.adapter.editor.putString("pitchName", this.adapter.context.getString(R.string.high));
                this.adapter.editor.commit();
                return;
            case 5:
                this.adapter.editor = this.adapter.prefs.edit();
                this.adapter.editor.putFloat("pitch", 3.0f);
                this.adapter.editor.putString("pitchName", this.adapter.context.getString(R.string.higher));
                this.adapter.editor.commit();
                return;
            case 6:
                this.adapter.editor = this.adapter.prefs.edit();
                this.adapter.editor.putFloat("pitch", 4.0f);
                this.adapter.editor.putString("pitchName", this.adapter.context.getString(R.string.vhigh));
                this.adapter.editor.commit();
                return;
            default:
                return;
        }
    }
}
