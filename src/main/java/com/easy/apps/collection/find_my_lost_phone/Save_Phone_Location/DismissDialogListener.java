/*
 * Click listener that only closes the dialog it was built with; the delete dialog uses it for its
 * cancel button.
 */
package com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
