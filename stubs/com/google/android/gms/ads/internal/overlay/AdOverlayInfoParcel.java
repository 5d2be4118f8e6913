/*
 * Stand-in: Google Mobile Ads' AdOverlayInfoParcel, what an ad hands over to open its overlay.
 * Plain fields under the short names the app reads; only the type s and the client-jar flag are
 * written to a parcel.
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
    public int s;
    /** What launches, for type 4. */
    public LaunchIntentInfo i;
    public AdClickCallback j;
    /** The overlay's own listener; when set, even type 4 goes through AdActivity. */
    public Object k;
    public AdWebView l;
    /** Run once the launch has started. */
    public Runnable q;
    public VersionInfo u;
    public AdEventHook G;

    /**
     * The ad's web view; i() is the activity context it runs in, or null.
     */
    public interface AdWebView {
        Context i();
    }

    /**
     * l: the ad SDK runs from the client jar.
     */
    public static final class VersionInfo {
        public final boolean l;

        public VersionInfo(boolean l) {
            this.l = l;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.s);
        out.writeInt(this.u != null && this.u.l ? 1 : 0);
    }
}
