/*
 * Stand-in: Google Mobile Ads' NativeAdOptionsParcel (short name n5.pt); holds nothing the
 * stand-in loader reads.
 */
package n5;

public final class pt {
    public pt(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
              boolean customMuteThisAdRequested, int mediaAspectRatio) {
    }
}
