/*
 * Screen with three cards for the phone's ringtone, notification and alarm sounds, plus a native
 * ad loaded through AdManager. Each card gets a click listener built with this activity and the
 * value 2. Results that reach onActivityResult with request codes 1001, 1002 or 1003 set the
 * system default ringtone, notification or alarm sound to the picked URI.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.ForwardClickListener;
import app.listeners.NavClickListener;
import app.listeners.OverlayClickListener;

import app.zalritor.BackPressClickListener;

public class RingtoneSettingActivity extends AppCompatActivity {
    public static final int UNSET_VALUE;
    public CardView ringtoneCard;
    public CardView notificationCard;
    public CardView alarmCard;
    public AdManager adLoader;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the defaults untouched.
        if (resultCode == RESULT_OK) {
            Uri uri;
            // The key is the standard RingtoneManager picked-URI extra; the URI is passed on
            // unchanged, including when it is null.
            uri = data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");

            // Any other request code is ignored, even with RESULT_OK.
            switch (requestCode) {
                case 1001:
                    RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                    break;
                case 1002:
                    RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                    break;
                case 1003:
                    RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, uri);
                    break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_setting);

        adLoader = new AdManager(this);
        this.ringtoneCard = findViewById(R.id.rel_ringtone);
        this.notificationCard = findViewById(R.id.rel_noti);
        this.alarmCard = findViewById(R.id.rel_alarm);
        // Three ad-unit ids are looked up by key in AdPrefs, followed by the container, native
        // layout and shimmer views used to show the ad.
        adLoader.loadNativeAd(
                AdPrefs.getGoogleAdId(this, "fb_native1"),
                AdPrefs.getGoogleAdId(this, "second_a_native"),
                AdPrefs.getGoogleAdId(this, "second_native"),
                findViewById(R.id.native_ad_container),
                findViewById(R.id.google_native_lay1),
                findViewById(R.id.shimmer)
        );

        findViewById(R.id.back).setOnClickListener(new BackPressClickListener(this, 0));
        this.getSharedPreferences("call_setings", MODE_PRIVATE).edit();

        // ringtone
        ringtoneCard.setOnClickListener(new NavClickListener(this, 2));

        // notification
        notificationCard.setOnClickListener(new OverlayClickListener(this, 2));

        // alarm
        alarmCard.setOnClickListener(new ForwardClickListener(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The toolbar home arrow behaves the same as the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    static {
        UNSET_VALUE = 0;
    }
}
