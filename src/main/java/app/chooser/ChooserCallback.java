package app.chooser;

import android.app.Dialog;

import com.easy.apps.collection.find_my_lost_phone.codes.STDActivity;

import app.ui.CountryChooserAdapter;

/**
 * Carries the STD screen and the open country chooser dialog to the row click handler
 * (CountryDialogClickListener), which loads the picked country and closes the dialog.
 */
public final class ChooserCallback implements CountryChooserAdapter.OnItemClickListener {
    public final STDActivity activity;
    public final Dialog dialog;

    public ChooserCallback(STDActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
