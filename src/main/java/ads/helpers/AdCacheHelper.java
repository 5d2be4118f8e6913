/*
 * Gathers unrelated static helpers used by the ad and app layers: choosing a writable cache
 * directory, opening an ad overlay either in place or through the ads activity, reading bounded
 * numeric system properties, building colon-joined keys, naming split APK configurations, and two
 * argument checks. The one instance method, from InstanceFactory, supplies fresh sorted sets. The
 * helpers share no state and each works only from its arguments and the platform calls it makes,
 * so they can be called in any order.
 */
package ads.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.io.File;
import java.io.IOException;
import java.util.TreeSet;

import client.AdClickCallback;

import delegates.AdEventHook;

import factory.InstanceFactory;

import overlay.LaunchIntentInfo;
import overlay.OverlayLauncher;

import kotlin.ranges.IntRange;

import util.IntentStarter;

public class AdCacheHelper implements InstanceFactory {

    /**
     * Picks a cache directory in three tiers. It uses the external per-app cache when external
     * storage is preferred, mounted and write permission is granted. Otherwise it uses the
     * context's internal cache. If that is also null, it uses a fixed path under /data/data built
     * from the package name. The result is never null, but the last tier is neither created nor
     * checked.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            // storage state unavailable: the external cache is skipped
        }
        File readyDir;
        // If the storage-state lookup threw, state does not equal MEDIA_MOUNTED and the external
        // branch is skipped.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(state) && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            // An existing directory is used as it is; the .nomedia marker is only attempted right
            // after this method creates the directory.
            if (!appCacheDir.exists()) {
                if (appCacheDir.mkdirs()) {
                    try {
                        // The .nomedia file tells the Android media scanner to skip this folder;
                        // failing to create it is only logged and the directory is still returned.
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        Logger.log(
                                Log.INFO, null,
                                "Can't create \".nomedia\" file in application external cache directory"
                        );
                    }
                } else {
                    Logger.log(Log.WARN, null, "Unable to create external cache directory");
                    // Nulling the directory sends control to the internal-cache fallback below.
                    appCacheDir = null;
                }
            }

            readyDir = appCacheDir;
        } else {
            readyDir = null;
        }
        if (readyDir == null) {
            readyDir = context.getCacheDir();
        }
        if (readyDir == null) {
            // For example, a package name of x.y gives /data/data/x.y/cache/.
            String cacheDirPath = new StringBuilder("/data/data/").append(context.getPackageName()).append("/cache/")
                    .toString();
            Logger.log(Log.WARN, null, "Can't define system cache directory! '%s' will be used.", cacheDirPath);
            readyDir = new File(cacheDirPath);
        }
        return readyDir;
    }

    /**
     * When overlayType is 4 and overlayListener is null, the click callback and event hook fire and
     * OverlayLauncher runs directly. Otherwise the parcel is sent to AdActivity.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlay, boolean shouldCallOnOverlayOpened) {
        if (adOverlay.overlayType == 4 && adOverlay.overlayListener == null) {
            AdClickCallback clickCallback = adOverlay.clickCallback;
            if (clickCallback != null) {
                clickCallback.onAdClicked();
            }
            AdEventHook eventHook = adOverlay.eventHook;
            if (eventHook != null) {
                eventHook.trigger();
            }
            // The web view's activity context replaces the caller's context only when launch info
            // exists, asks for an activity and that context is non-null; in every other case the
            // original context is kept.
            Context activityContext = adOverlay.adWebView.getActivityContext();
            LaunchIntentInfo launchInfo = adOverlay.launchIntentInfo;
            if (!(launchInfo == null || !launchInfo.preferActivity || activityContext == null)) {
                context = activityContext;
            }
            // targetExtra is passed only when launch info exists, otherwise null; returning here
            // means no AdActivity intent is built.
            OverlayLauncher.launch(context, launchInfo, adOverlay.onLaunched, launchInfo != null ? launchInfo.targetExtra : null);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlay.versionInfo.isClientJar);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // The parcel is wrapped in a one-entry Bundle stored under the same key as the outer
        // extra, so the receiver must unwrap the bundle before reading the parcelable.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlay);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentStarter.launchIntent(context, intent);
    }

    @Override
    public Object newInstance() {
        return new TreeSet<>();
    }

    /**
     * Reads a system property as a signed decimal long. A missing property, or one hidden by a
     * SecurityException, yields defaultValue unchecked against the range. Text that does not
     * parse, or a parsed value outside min..max, throws IllegalStateException.
     */
    public static long getLongProperty(String name, long defaultValue, long min, long max) {
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
        }
        if (value == null) {
            return defaultValue;
        }
        int radix = 10;
        if (!(radix <= new IntRange(Character.MIN_RADIX, Character.MAX_RADIX).getLast())) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(Character.MIN_RADIX, Character.MAX_RADIX));
        }
        Long parsed = null;
        int length = value.length();
        parse:
        if (length != 0) {
            char firstChar = value.charAt(0);
            int index;
            boolean isNegative;
            // Positive numbers may reach only -Long.MAX_VALUE in negative form; a leading minus
            // widens the bound to Long.MIN_VALUE.
            long minValue = -Long.MAX_VALUE;
            // A first character below '0' must be a sign followed by at least one more character;
            // a lone sign or any other such character fails.
            if (firstChar < '0') {
                if (length == 1) {
                    break parse;
                }
                if (firstChar == '-') {
                    minValue = Long.MIN_VALUE;
                    isNegative = true;
                    index = 1;
                } else if (firstChar == '+') {
                    isNegative = false;
                    index = 1;
                } else {
                    break parse;
                }
            } else {
                isNegative = false;
                index = 0;
            }
            // sentinel meaning the overflow limit has not been computed yet
            long limit = -256204778801521550L;
            long result = 0;
            // digits are accumulated as a negative number to cover Long.MIN_VALUE
            while (true) {
                if (index >= length) {
                    // For '-42', result goes 0, -4, -42 and the negative flag keeps it as -42; for
                    // '42' the same digits give -42, negated to 42.
                    parsed = isNegative ? result : -result;
                    break;
                }
                int digit = Character.digit(value.charAt(index), radix);
                // Any non-digit stops the loop with parsed still null, so '12a' is rejected rather
                // than read as 12.
                if (digit < 0) {
                    break;
                }
                // The overflow limit minValue / radix is computed lazily the first time result
                // falls below the current limit; once it is computed, falling below it again means
                // the next multiply would overflow.
                if (result < limit) {
                    if (limit != -256204778801521550L) {
                        break;
                    }
                    limit = minValue / radix;
                    if (result < limit) {
                        break;
                    }
                }
                long resultRadixLong = result * radix;
                // Rejects a final digit that would pass minValue. Unsigned 9223372036854775808
                // stops here because -9223372036854775800 is below -9223372036854775799. With a
                // minus sign the same digits reach Long.MIN_VALUE.
                if (resultRadixLong < minValue + digit) {
                    break;
                }
                result = resultRadixLong - digit;
                index++;
            }
        }
        if (parsed == null) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + '\'');
        }
        long propertyValue = parsed;
        if (!(min <= propertyValue && propertyValue <= max)) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + propertyValue + '\'');
        }
        return propertyValue;
    }

    // bit 4 of defaultsMask selects the default minimum 1, bit 8 the default maximum Integer.MAX_VALUE
    public static int getIntProperty(String name, int defaultValue, int min, int max, int defaultsMask) {
        // Casting back to int loses nothing, because the value has already been checked against
        // int bounds. For example, mask 12 turns the range into 1..Integer.MAX_VALUE whatever min
        // and max were passed.
        return (int) getLongProperty(name, defaultValue, (defaultsMask & 4) != 0 ? 1 : min, (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    public static String joinWithColon(String first, String second) {
        // For example, "a" and "b" give "a:b"; a null argument appears as the text null.
        return first + ":" + second;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            // The exception carries no message, so a caller cannot tell which check failed.
            throw new IllegalArgumentException();
        }
    }

    public static String joinThreeWithColon(String first, String second, String third) {
        // The first operand is a String, so each ':' char is appended as text rather than added
        // numerically: "a", "b", "c" give "a:b:c".
        return first + ':' + second + ':' + third;
    }

    /**
     * Maps a split APK file name to a config name. base-master.apk gives the empty string,
     * base-xxhdpi.apk gives config.xxhdpi and feature-en.apk gives feature.config.en.
     * feature-master_2.apk loses _2.apk and then .config.master, giving feature.
     */
    public static String getSplitConfigName(File split) {
        if (!split.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        // Strips the first literal .apk together with an optional underscore-and-digits just
        // before it.
        String name = split.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (name.equals("base-master") || name.equals("base-main")) {
            return "";
        }
        if (name.startsWith("base-")) {
            // replace changes every occurrence of base-, not only the prefix.
            return name.replace("base-", "config.");
        }
        // Every hyphen becomes .config., so a-b-c gives a.config.b.config.c before the master and
        // main suffixes are removed.
        return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
    }

    public static void requireNotNull(Object value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
