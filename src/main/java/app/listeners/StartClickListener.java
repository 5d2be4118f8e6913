/*
 * One click listener shared by four screens; kind picks the screen, and the host is cast to it.
 * Kind 1 is Start_Activity's entry flow: it checks six runtime permissions, then requires a
 * network connection, then opens Main_Activity, possibly behind an interstitial counted by the
 * AdManager's click counter. Kinds 0 and 2 and the fallback change a map type or open volume
 * settings through the ad manager.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import app.ads.AdManager;
import app.ads.AdPrefs;
import app.ads.DelayedAdShow;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Start_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;

import ads.helpers.AppUtils;

// Click handler for several activities; the action depends on kind.
public final class StartClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final int kind;

    public StartClickListener(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 sets the hybrid map type (4) on Find_AddressActivity.
            case 0: {
                ((Find_AddressActivity) this.host).googleMap.setMapType(4);
                return;
            }
            case 1: {
                Start_Activity activity = (Start_Activity) this.host;
                // Each check uses the application context, and any single missing permission sends
                // the click to the request branch instead of navigating.
                int fine = PermissionChecker.checkSelfPermission(activity.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION");
                int coarse = PermissionChecker.checkSelfPermission(activity.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION");
                int contacts = PermissionChecker.checkSelfPermission(activity.getApplicationContext(), "android.permission.READ_CONTACTS");
                int writeContacts = PermissionChecker.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_CONTACTS");
                int phone = PermissionChecker.checkSelfPermission(activity.getApplicationContext(), "android.permission.READ_PHONE_STATE");
                int call = PermissionChecker.checkSelfPermission(activity.getApplicationContext(), "android.permission.CALL_PHONE");

                if (!(fine == PackageManager.PERMISSION_GRANTED && coarse == PackageManager.PERMISSION_GRANTED
                        && contacts == PackageManager.PERMISSION_GRANTED && writeContacts == PackageManager.PERMISSION_GRANTED
                        && phone == PackageManager.PERMISSION_GRANTED && call == PackageManager.PERMISSION_GRANTED)) {
                    // The request also lists RECORD_AUDIO, which the check above does not test, so
                    // once the six checked permissions are held the click proceeds either way.
                    // Request code 200 identifies this request in the activity's result callback.
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{
                                    "android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION",
                                    "android.permission.READ_CONTACTS",
                                    "android.permission.WRITE_CONTACTS",
                                    "android.permission.READ_PHONE_STATE",
                                    "android.permission.CALL_PHONE",
                                    "android.permission.RECORD_AUDIO"
                            },
                            200);
                } else if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    AdManager adManager = activity.adsManager;
                    Intent intent = new Intent(activity, Main_Activity.class);
                    // With home_show off, Main_Activity opens with no ad and the click counter is
                    // left unchanged.
                    if (AdPrefs.getShowFlag(adManager.activity, "home_show")) {
                        int clickCount = adManager.clickCount;
                        Context context = adManager.activity;
                        Log.d("Utils", "Get:Count");
                        // An ad is shown only on every "Count"-th click
                        if (clickCount % context.getSharedPreferences("Count", Context.MODE_PRIVATE).getInt("Count", 2) == 0) {
                            // With show on, a progress dialog appears and DelayedAdShow kind 0
                            // runs with the intent one second later. With it off, the activity
                            // starts first and the interstitial is shown right after.
                            if (AdPrefs.getShowFlag(adManager.activity, "show")) {
                                adManager.showProgressDialog();
                                new Handler().postDelayed(new DelayedAdShow(0, adManager, intent), 1000L);
                            } else {
                                adManager.activity.startActivity(intent);
                                adManager.showInterstitial();
                            }
                        } else {
                            adManager.activity.startActivity(intent);
                        }
                        // The counter is incremented only after the decision, so this click is
                        // judged by the value it had before. apply() persists the new value under
                        // "click" asynchronously.
                        int count = ++adManager.clickCount;
                        SharedPreferences.Editor editor = adManager.activity.getSharedPreferences("click", Context.MODE_PRIVATE).edit();
                        editor.putInt("click", count);
                        editor.apply();
                    } else {
                        adManager.activity.startActivity(intent);
                    }
                } else {
                    // Without a network, a full-screen light-themed dialog appears with its
                    // try-again button wired to NavClickListener kind 1, together with a long
                    // toast.
                    final Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.offline_dialog);
                    dialog.findViewById(R.id.tryagain).setOnClickListener(new NavClickListener(activity, 1));
                    dialog.show();
                    Toast.makeText(activity, "Please connect internet", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                Call_Setting_Activity activity = (Call_Setting_Activity) this.host;
                // Opened through the activity's AdManager, which shows an interstitial on every
                // "Count"-th opening.
                activity.adManager.startActivityWithAd(new Intent(activity, VolumeSettingsActivity.class));
                return;
            }
            // Any other kind sets MapDetails' map to satellite (2).
            default:
                ((MapDetails) this.host).map.setMapType(2);
                return;
        }
    }
}
