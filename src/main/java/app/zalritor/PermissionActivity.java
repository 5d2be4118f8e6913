package app.zalritor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b0.b_2;
import c0.a_2;

public class PermissionActivity extends androidx.appcompat.app.c_2 {

    public CoordinatorLayout rootView;
    public Activity activity;
    /**
     * hasAllPermissions checks exactly these three, and requestMissingPermissions asks for the
     * same three.
     */
    public final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS
    };

    // Requests one missing permission at a time: SMS first, then camera, then phone state
    public final void requestMissingPermissions(CoordinatorLayout parent) {
        rootView = parent;

        // Each call asks for the first missing permission only. The next one is asked for from
        // onRequestPermissionsResult after a grant. When "ALLOWED" in "camera_pref" is true,
        // nothing is asked for.
        if (a_2.a(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            if (a_2.a(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
                    && !Boolean.valueOf(getSharedPreferences("camera_pref", MODE_PRIVATE).getBoolean("ALLOWED", false))
                    && a_2.a(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                b_2.c_2.c(this, Manifest.permission.RECEIVE_SMS);
                // The request codes 110, 100 and 120 must match the checks in
                // onRequestPermissionsResult.
                b_2.b(this, new String[]{Manifest.permission.RECEIVE_SMS}, 110);
            }
        } else if (a_2.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (a_2.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    && !Boolean.valueOf(getSharedPreferences("camera_pref", MODE_PRIVATE).getBoolean("ALLOWED", false))
                    && a_2.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                b_2.c_2.c(this, Manifest.permission.CAMERA);
                b_2.b(this, new String[]{Manifest.permission.CAMERA}, 100);
            }
        } else if (a_2.a(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && a_2.a(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && !Boolean.valueOf(getSharedPreferences("camera_pref", MODE_PRIVATE).getBoolean("ALLOWED", false))
                && a_2.a(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            b_2.c_2.c(this, Manifest.permission.READ_PHONE_STATE);
            b_2.b(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 120);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getPackageName();
    }

    public final boolean hasAllPermissions() {
        for (int i = 0; i < permissions.length; i++) {
            if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            hasAllPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The chain continues only when the user grants. A denial or an empty result asks for
        // nothing more. The request reuses the parent saved in rootView.
        if ((requestCode == 100) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !hasAllPermissions()) {
            requestMissingPermissions(rootView);
        } else if ((requestCode == 110) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !hasAllPermissions()) {
            requestMissingPermissions(rootView);
        } else if ((requestCode == 120) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !hasAllPermissions()) {
            requestMissingPermissions(rootView);
        }
    }
}
