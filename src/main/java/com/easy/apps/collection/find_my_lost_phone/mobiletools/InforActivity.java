/*
 * Shows a read-only device information screen. After starting a banner ad load, onCreate fills
 * twelve text views once from android.os.Build fields, the kernel version property, Wi-Fi, mobile
 * and Bluetooth state, and the display size. Nothing refreshes them afterwards, so the values
 * reflect the moment the activity was created.
 */
package com.easy.apps.collection.find_my_lost_phone.mobiletools;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.ActivityClickListener;

public class InforActivity extends AppCompatActivity {
    /**
     * Each of these views is looked up and written only in onCreate.
     */
    public TextView bluetoothStatusView;
    public TextView screenResolutionView;
    public TextView buildnumberview;
    public TextView versionosview;
    public TextView basebandview;
    public TextView serialview;
    public TextView kernelview;
    public TextView mobileNetworkStatusView;
    public TextView deviceNameView;
    public TextView modelView;
    public TextView manfacturerView;
    public TextView wifiStatusView;

    public RelativeLayout backbutton;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor);

        // The banner gets three ad unit ids looked up from preferences by key, plus the container
        // and ad view from this layout.
        AdManager adManager = new AdManager(this);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        adManager.loadBanner(
                AdPrefs.getGoogleAdId(this,"fb_banner2"),
                AdPrefs.getGoogleAdId(this,"third_a_banner"),
                AdPrefs.getGoogleAdId(this,"third_banner"),bannerContainer,findViewById(R.id.adView));

        TextView titleTextView = findViewById(R.id.counter_text);
        titleTextView.setText("Device Info");
        this.backbutton = findViewById(R.id.imgBack);
        this.backbutton.setVisibility(View.VISIBLE);
        this.backbutton.setOnClickListener(new ActivityClickListener(3, this));
        this.bluetoothStatusView = findViewById(R.id.bluetooth_status);
        this.screenResolutionView = findViewById(R.id.screen_res);
        this.buildnumberview = findViewById(R.id.build_num);
        this.versionosview = findViewById(R.id.version_os);
        this.basebandview = findViewById(R.id.baseband);
        this.serialview = findViewById(R.id.serial);
        this.kernelview = findViewById(R.id.kernel);
        this.mobileNetworkStatusView = findViewById(R.id.mobile_network_status);
        this.deviceNameView = findViewById(R.id.device_name);
        this.modelView = findViewById(R.id.model);
        this.manfacturerView = findViewById(R.id.manufacture);
        this.wifiStatusView = findViewById(R.id.wifi_status);
        // The device name view shows Build.PRODUCT, the product name.
        this.deviceNameView.setText(Build.PRODUCT);
        this.modelView.setText(Build.MODEL);
        this.manfacturerView.setText(Build.MANUFACTURER);
        this.serialview.setText(Build.SERIAL);
        // getRadioVersion can return null when the radio firmware version is unknown; the TextView
        // then shows empty text.
        this.basebandview.setText(Build.getRadioVersion());
        this.versionosview.setText(Build.VERSION.RELEASE);
        // On Android this system property holds the Linux kernel version string.
        this.kernelview.setText(System.getProperty("os.version"));
        // A null result, as on hardware without Wi-Fi, is shown as "Disconnected".
        NetworkInfo wifiInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // isConnected is checked rather than mere presence, so a Wi-Fi network that exists but is
        // not connected still shows Disconnected.
        this.wifiStatusView.setText(wifiInfo != null && wifiInfo.isConnected() ? "Connected" : "Disconnected");
        // Devices without a cellular radio return null here and also show "Disconnected".
        NetworkInfo mobileInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        this.mobileNetworkStatusView.setText(mobileInfo != null && mobileInfo.isConnected() ? "Connected" : "Disconnected");
        // A null default adapter means the device has no Bluetooth hardware, which is why that
        // case is tested before isEnabled.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            this.bluetoothStatusView.setText("Not supported");
        } else if (bluetoothAdapter.isEnabled()) {
            this.bluetoothStatusView.setText("Enabled");
        } else {
            this.bluetoothStatusView.setText("Disabled");
        }
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        // getSize writes the width into x and the height into y, in pixels of the usable area,
        // which may leave out system decorations; a 1080 by 2160 size is shown as "1080 x 2160".
        display.getSize(outSize);
        this.screenResolutionView.setText(new StringBuilder().append(outSize.x).append(" x ").append(outSize.y).toString());
        // The build number view shows the full build fingerprint.
        this.buildnumberview.setText(Build.FINGERPRINT);
    }
}
