// Stand-in for the Google Mobile Ads SDK's AdSize: the adaptive banner size asked for, kept as
// width (the given dp) and height.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // A banner strip of the given width; the stand-in gives it a fixed 50 dp height.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
