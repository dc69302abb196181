// Stand-in for the Google Mobile Ads SDK's AdRequest and its builder: a request object that
// carries nothing, as no ad server ever reads it.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        // Network extras (such as the collapsible-banner hint) are accepted and dropped.
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
