/*
 * Tests AdCacheHelper: choosing the cache directory, reading bounded numeric system properties,
 * naming split configs from APK file names, and launching ad overlays. The tests run under
 * Robolectric, so storage state, permissions and started activities come from shadows instead of a
 * device. The numeric tests share one system property key, which is cleared after every test. The
 * overlay tests build an AdOverlayInfoParcel by hand, pass it to launchAdOverlay, and then read
 * back the recorded callbacks or the intent that was started.
 */
package ads.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import overlay.LaunchIntentInfo;
import overlay.OverlayLauncher;

@RunWith(RobolectricTestRunner.class)
public class AdCacheHelperTest {
    /**
     * System properties are global to the JVM, so every test that writes this key depends on
     * clearProperty resetting it afterwards.
     */
    private static final String PROPERTY = "ad.cache.test.limit";
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void clearProperty() {
        // Runs after every test, including failed ones, so a value left by assertRejected cannot
        // reach a later test.
        System.clearProperty(PROPERTY);
    }

    @Test
    public void cacheDirectoryIsExternalOnlyWhenPreferredMountedAndAllowed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The storage is mounted but WRITE_EXTERNAL_STORAGE is not granted yet, so even with
        // external preferred the internal cache directory is expected.
        assertEquals(this.context.getCacheDir(), AdCacheHelper.getCacheDirectory(this.context, true));

        shadowOf(this.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File external = AdCacheHelper.getCacheDirectory(this.context, true);

        // Once the permission is granted, the expected path is <external
        // root>/Android/data/<package>/cache.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Android/data/" + this.context.getPackageName() + "/cache"), external);
        // The helper is also expected to create a .nomedia marker inside the external directory it
        // returns.
        assertTrue(new File(external, ".nomedia").exists());
        // Passing false for the preference gives the internal cache even though external storage
        // is mounted and allowed.
        assertEquals(this.context.getCacheDir(), AdCacheHelper.getCacheDirectory(this.context, false));
    }

    /**
     * Sets the property to value and expects getLongProperty to throw IllegalStateException with
     * exactly message; fail() catches the case where the call returns instead.
     */
    private static void assertRejected(String value, long min, long max, String message) {
        System.setProperty(PROPERTY, value);
        try {
            AdCacheHelper.getLongProperty(PROPERTY, 0, min, max);
            fail();
        } catch (IllegalStateException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void longPropertyIsParsedAndCheckedAgainstItsRange() {
        // With the property unset, the default of 5 comes back unchanged.
        assertEquals(5, AdCacheHelper.getLongProperty(PROPERTY, 5, 0, 10));
        // A leading plus sign is accepted, so "+7" parses to 7, which lies inside 0..10.
        System.setProperty(PROPERTY, "+7");
        assertEquals(7, AdCacheHelper.getLongProperty(PROPERTY, 5, 0, 10));
        System.setProperty(PROPERTY, "-9223372036854775808");
        // The lowest long value parses without overflow and counts as in range because the bounds
        // include it.
        assertEquals(Long.MIN_VALUE, AdCacheHelper.getLongProperty(PROPERTY, 0, Long.MIN_VALUE, 0));

        // One more than Long.MAX_VALUE overflows while parsing, so it is reported as unrecognized
        // rather than out of range.
        assertRejected("9223372036854775808", Long.MIN_VALUE, Long.MAX_VALUE, "System property '" + PROPERTY + "' has unrecognized value '9223372036854775808'");
        // Inner whitespace makes the value unparseable.
        assertRejected("4 2", 0, 100, "System property '" + PROPERTY + "' has unrecognized value '4 2'");
        // A bare sign with no digits is also unrecognized.
        assertRejected("-", 0, 100, "System property '" + PROPERTY + "' has unrecognized value '-'");
        // 11 parses but lies outside 0..10, so the range message is used. It shows the bounds and
        // the offending value.
        assertRejected("11", 0, 10, "System property '" + PROPERTY + "' should be in range 0..10, but is '11'");
        // Bit 4 of the mask raises the minimum to 1.
        System.setProperty(PROPERTY, "0");
        try {
            // 0 is inside the 0..10 bounds passed here, so the expected exception comes from the
            // mask argument alone.
            AdCacheHelper.getIntProperty(PROPERTY, 3, 0, 10, 4);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void splitConfigNamesFollowTheApkName() {
        // A base APK with the master suffix has no config name, so the result is the empty string.
        assertEquals("", AdCacheHelper.getSplitConfigName(new File("base-master.apk")));
        // Text after an underscore in the suffix does not change the result: this gives the same
        // empty name as base-master.apk.
        assertEquals("", AdCacheHelper.getSplitConfigName(new File("base-master_12.apk")));
        // For the base APK the suffix after the dash becomes "config.<suffix>".
        assertEquals("config.xxhdpi", AdCacheHelper.getSplitConfigName(new File("base-xxhdpi.apk")));
        // For a feature APK the config name is prefixed with the split name: feature plus "de"
        // gives "feature.config.de".
        assertEquals("feature.config.de", AdCacheHelper.getSplitConfigName(new File("feature-de.apk")));
        // A feature's master APK maps to the bare split name.
        assertEquals("feature", AdCacheHelper.getSplitConfigName(new File("feature-master.apk")));
        try {
            // A file name without the dash and .apk pattern is rejected with
            // IllegalArgumentException.
            AdCacheHelper.getSplitConfigName(new File("notes.txt"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void launcherOverlayStartsItsIntentFromTheAdActivity() {
        // setup() drives the activity through create, start and resume, so it can start another
        // activity.
        Activity adActivity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdOverlayInfoParcel overlay = new AdOverlayInfoParcel();
        // Type 4 is the overlay type that launches launchIntentInfo directly instead of opening
        // AdActivity.
        overlay.overlayType = 4;
        overlay.launchIntentInfo = new LaunchIntentInfo(new Intent(Intent.ACTION_VIEW), true, "target");
        overlay.clickCallback = () -> events.add("clicked");
        overlay.eventHook = () -> events.add("hook");
        // The activity returned here is the one the launch intent is started from, which is why
        // the started intent is read from adActivity's shadow.
        overlay.adWebView = () -> adActivity;
        overlay.onLaunched = () -> events.add("launched");

        AdCacheHelper.launchAdOverlay(this.context, overlay, false);

        // The three callbacks fire in this order: click, then event hook, then launched.
        assertEquals(List.of("clicked", "hook", "launched"), events);
        Intent started = shadowOf(adActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The third LaunchIntentInfo argument comes back as the EXTRA_TARGET string on the started
        // intent.
        assertEquals("target", started.getStringExtra(OverlayLauncher.EXTRA_TARGET));
    }

    @Test
    public void otherOverlaysGoToAdActivityWithTheParcelInABundle() {
        AdOverlayInfoParcel overlay = new AdOverlayInfoParcel();
        overlay.overlayType = 1;
        // The version info is created with true, and the started intent below is expected to carry
        // useClientJar as true.
        overlay.versionInfo = new AdOverlayInfoParcel.VersionInfo(true);

        // The true argument is expected to come back as the shouldCallOnOverlayOpened extra.
        AdCacheHelper.launchAdOverlay(this.context, overlay, true);

        Intent started = shadowOf(this.context).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("com.google.android.gms.ads.internal.overlay.useClientJar", false));
        assertTrue(started.getBooleanExtra("shouldCallOnOverlayOpened", false));
        Bundle bundle = started.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
        // The parcel is wrapped in a Bundle under the same key that names the Bundle extra, and it
        // must come back equal to the object that was passed in.
        assertEquals(overlay, bundle.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo"));
        // Started from the application, so in a new task.
        assertFalse((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0);
    }
}
