/*
 * Base activity that asks for SMS receiving, camera and phone state permissions one at a time. The
 * next request is chained from the permission callback. Each request has its own code: 110 for
 * SMS, 100 for camera and 120 for phone state. When a grant arrives and some listed permission is
 * still missing, requestMissingPermissions runs again with the saved root view. A true ALLOWED
 * flag in the camera_pref preferences stops all three requests.
 */
package app.zalritor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Stored by requestMissingPermissions so the result callback can pass the same view on when it
     * chains the next request.
     */
    public CoordinatorLayout rootView;
    public Activity activity;
    /**
     * The three permissions hasAllPermissions checks; their order here does not set the request
     * order.
     */
    public final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS
    };

    // Requests one missing permission at a time: SMS first, then camera, then phone state
    public final void requestMissingPermissions(CoordinatorLayout parent) {
        rootView = parent;

        // Each call requests only the first missing permission, in the order SMS, camera, phone
        // state. While SMS is not granted, the chain never reaches camera, and a true ALLOWED flag
        // then means nothing is requested in that call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
                    && !getSharedPreferences("camera_pref", MODE_PRIVATE).getBoolean("ALLOWED", false)
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                // The rationale result is discarded, so the request below runs whether or not a
                // rationale would be shown.
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS);
                // Example: with SMS missing, code 110 is sent. If the user grants it and camera is
                // still missing, the callback calls back here and camera is requested with code
                // 100.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 110);
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    && !getSharedPreferences("camera_pref", MODE_PRIVATE).getBoolean("ALLOWED", false)
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
                // Reached only once SMS is granted; a camera grant then leads, through the
                // callback, to the phone state request.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && !getSharedPreferences("camera_pref", MODE_PRIVATE).getBoolean("ALLOWED", false)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 120);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getPackageName();
    }

    /**
     * Returns false at the first permission not granted and true only when all three are granted;
     * it calls the framework checkSelfPermission, which exists from API 23.
     */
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
        // A denial, an empty result from a cancelled request, or a fully granted set ends the
        // chain. Only a grant that leaves something missing requests the next permission, using
        // the rootView stored by the last requestMissingPermissions call.
        if ((requestCode == 100) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !hasAllPermissions()) {
            requestMissingPermissions(rootView);
        } else if ((requestCode == 110) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !hasAllPermissions()) {
            requestMissingPermissions(rootView);
        } else if ((requestCode == 120) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !hasAllPermissions()) {
            requestMissingPermissions(rootView);
        }
    }
}
