/*
 * Activity that pops a fixed-text alert dialog, adding window flags first so it can appear over
 * the lock screen, wake the display and keep it lit while shown.
 */
package com.easy.apps.collection.find_my_lost_phone.Classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.WindowManager;

public class MyAlertDialog extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyAlertDialog.this);
        alertDialog.setTitle("Title");
        alertDialog.setMessage("Message");
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
