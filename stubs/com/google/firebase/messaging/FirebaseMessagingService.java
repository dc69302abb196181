// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service whose
// onMessageReceived and onNewToken the app overrides; a test hands it a RemoteMessage directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
