// Stand-in for the Google Mobile Ads SDK's MobileAds: initialising does nothing, since this
// build has no ad server; every ad load reports a failure to its own callback.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
