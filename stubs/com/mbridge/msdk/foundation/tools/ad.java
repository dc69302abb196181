// Stand-in for the mbridge SDK's logging tool ad: a(tag, message, error) logs an error.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class ad {
    private ad() {
    }

    public static void a(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
