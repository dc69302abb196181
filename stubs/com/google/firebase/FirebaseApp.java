// Stand-in for Firebase's FirebaseApp: initialising gives one app object and connects to nothing.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return instance;
    }
}
