/*
 * Stand-in: Google Mobile Ads' AdOverlayInfoParcel, what an ad hands over to open its overlay.
 * Plain fields, named for what the app reads from them; only the overlay type and the client-jar
 * flag are written to a parcel.
 */
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import client.AdClickCallback;
import delegates.AdEventHook;
import overlay.LaunchIntentInfo;

public final class AdOverlayInfoParcel implements Parcelable {
    /** The overlay type; 4 launches an intent. */
    public int overlayType;
    /** What launches, for type 4. */
    public LaunchIntentInfo launchIntentInfo;
    public AdClickCallback clickCallback;
    /** The overlay's own listener; when set, even type 4 goes through AdActivity. */
    public Object overlayListener;
    public AdWebView adWebView;
    /** Run once the launch has started. */
    public Runnable onLaunched;
    public VersionInfo versionInfo;
    public AdEventHook eventHook;

    /**
     * The ad's web view; getActivityContext() is the activity context it runs in, or null.
     */
    public interface AdWebView {
        Context getActivityContext();
    }

    /**
     * isClientJar: the ad SDK runs from the client jar.
     */
    public static final class VersionInfo {
        public final boolean isClientJar;

        public VersionInfo(boolean isClientJar) {
            this.isClientJar = isClientJar;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.overlayType);
        out.writeInt(this.versionInfo != null && this.versionInfo.isClientJar ? 1 : 0);
    }
}
