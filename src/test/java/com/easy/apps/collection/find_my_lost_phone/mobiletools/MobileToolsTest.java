/*
 * Checks the device-info and system-usage screens reached from the home screen's mobile tools
 * card. openFromHome walks home to Mobile_Tools_Activity, clicks one card and returns the intent
 * that card started; each test then checks the intent's target and builds the screen itself.
 * Before opening a screen, each test feeds Robolectric's shadows the values that screen reads. For
 * the info screen these are Build fields, network state and Bluetooth state; for the system screen
 * they are memory, storage and a sticky battery broadcast.
 */
package com.easy.apps.collection.find_my_lost_phone.mobiletools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Mobile_Tools_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;

import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class MobileToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home card cv_mobiletools, then the given card of the tools menu: the intent it starts. */
    private Intent openFromHome(int card) {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(R.id.cv_mobiletools).performClick();
        // Runs the posted click handling, so the tools menu has been started before it is read
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent tools = shadowOf(app).getNextStartedActivity();
        assertEquals(Mobile_Tools_Activity.class.getName(), tools.getComponent().getClassName());
        Mobile_Tools_Activity menu = Robolectric.buildActivity(Mobile_Tools_Activity.class, tools).setup().get();
        menu.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void infoScreenShowsWhatBuildAndServicesReport() {
        ShadowBuild.setProduct("clapper");
        ShadowBuild.setModel("CL-1");
        ShadowBuild.setManufacturer("Clapworks");
        ShadowBuild.setRadioVersion("BB-7");
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setFingerprint("clap/clapper/cl1:15/B1/42:user/release-keys");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is set connected and mobile data disconnected, which gives the two different
        // status words checked below.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        Intent opened = openFromHome(R.id.rel_device);
        assertEquals(InforActivity.class.getName(), opened.getComponent().getClassName());
        InforActivity screen = Robolectric.buildActivity(InforActivity.class, opened).setup().get();

        assertEquals("Device Info", text(screen, R.id.counter_text));
        assertEquals("clapper", text(screen, R.id.device_name));
        assertEquals("CL-1", text(screen, R.id.model));
        assertEquals("Clapworks", text(screen, R.id.manufacture));
        // The serial is compared with whatever Build.SERIAL holds in the test, since no shadow
        // sets it here.
        assertEquals(Build.SERIAL, text(screen, R.id.serial));
        assertEquals("BB-7", text(screen, R.id.baseband));
        assertEquals("15", text(screen, R.id.version_os));
        assertEquals("clap/clapper/cl1:15/B1/42:user/release-keys", text(screen, R.id.build_num));
        // The kernel line must match the JVM's os.version property.
        assertEquals(System.getProperty("os.version"), text(screen, R.id.kernel));
        assertEquals("Connected", text(screen, R.id.wifi_status));
        assertEquals("Disconnected", text(screen, R.id.mobile_network_status));
        assertEquals("Enabled", text(screen, R.id.bluetooth_status));
        assertEquals("360 x 640", text(screen, R.id.screen_res));

        screen.findViewById(R.id.imgBack).performClick();
        // The back image finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void systemScreenShowsRamStorageAndBatteryPages() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Decimal gigabytes: 4,000,000,000 total and 1,000,000,000 free give 4.00 GB and 1.00 GB,
        // and 3.00 GB used, which is 75%.
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 1000 blocks, 250 free and 200 available. With 4096-byte blocks the total is 4,096,000
        // bytes (4.10 MB) and the 250 free blocks are 1,024,000 bytes (1.02 MB). So Free uses the
        // free count, not the available one, and Used is 750 blocks, 3.07 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 200);
        // Sticky, so the screen's registration for battery changes gets it at once. Level 37 on a
        // scale of 50 shows as 74%, and a temperature of 315 tenths of a degree shows as 31.5 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));

        Intent opened = openFromHome(R.id.rel_system);
        assertEquals(System_usage_activity.class.getName(), opened.getComponent().getClassName());
        System_usage_activity screen = Robolectric.buildActivity(System_usage_activity.class, opened).setup().get();
        // Runs the work the screen posted while starting, so its pages are filled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("System Info", text(screen, R.id.counter_text));
        TabLayout tabs = screen.findViewById(R.id.tabs_main1);
        assertEquals(3, tabs.getTabCount());
        String[][] pages = {
                {"RAM", "Total: 4.00 GB", "Available: 1.00 GB", "Used: 3.00 GB (75%)"},
                {"Storage", "Total: 4.10 MB", "Free: 1.02 MB", "Used: 3.07 MB"},
                {"Battery", "Level: 74%", "Charging", "Temperature: 31.5 °C"}};
        for (int page = 0; page < pages.length; page++) {
            assertEquals(pages[page][0], tabs.getTabAt(page).getText().toString());
            // Pager fragments are found by the tag FragmentPagerAdapter gives them,
            // android:switcher:<pager id>:<position>.
            View view = screen.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager_system + ":" + page).getView();
            // Each page shows three rows under the same ids, checked in order against that page's
            // expected strings.
            int[] rows = {R.id.usage_first, R.id.usage_second, R.id.usage_third};
            for (int row = 0; row < rows.length; row++) {
                assertEquals(pages[page][row + 1], ((TextView) view.findViewById(rows[row])).getText().toString());
            }
        }

        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
