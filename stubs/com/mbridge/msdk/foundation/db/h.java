// Stand-in for the mbridge SDK's database helper h: a(context) gives the one helper, which the
// dao k is opened on. The stand-in keeps its records in memory, so it opens no database.
package com.mbridge.msdk.foundation.db;

import android.content.Context;

public final class h {
    private static final h instance = new h();

    private h() {
    }

    public static h a(Context context) {
        return instance;
    }
}
