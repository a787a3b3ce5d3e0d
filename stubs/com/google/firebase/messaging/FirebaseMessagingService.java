// Stand-in for Firebase Messaging's service: no push reaches this host, but started as the SDK starts it, it does the
// SDK's part: a message intent becomes a RemoteMessage for onMessageReceived, a new token goes to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    /** The action of the intent that carries a new token under "token". */
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    // As in the SDK, the callbacks run one at a time, off the main thread.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            handleIntent(intent);
            stopSelfResult(startId);
        });
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        // A data or notification message ("gcm"); deleted-message and send-status events have no callback here.
        String type = intent.getStringExtra("message_type");
        if ((type == null || "gcm".equals(type)) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
