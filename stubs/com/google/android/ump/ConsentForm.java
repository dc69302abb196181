// Stand-in for the User Messaging Platform's ConsentForm: the consent dialog. The stand-in never
// has one to give (UserMessagingPlatform.loadConsentForm fails).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
