// Stand-in for the mbridge SDK's controller c: m() gives the one controller, c() the context the
// SDK would have been started with. Nothing starts the SDK in this app, so that is null; the
// dao stand-in needs none.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class c {
    private static final c instance = new c();
    private Context context;

    private c() {
    }

    public static c m() {
        return instance;
    }

    public Context c() {
        return context;
    }
}
