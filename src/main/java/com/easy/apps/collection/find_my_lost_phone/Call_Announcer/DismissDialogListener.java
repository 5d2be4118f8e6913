/*
 * Click listener that holds one AlertDialog and dismisses it on click; Call_Setting_Activity uses
 * it for the reset dialog's no button.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
