// Stand-in for the Google Mobile Ads SDK's LoadAdError: what every load reports here, as this
// build has no ad server (noFill() is the one failure the stand-ins hand out).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad to show: this build has no ad server.", "com.google.android.gms.ads");
    }
}
