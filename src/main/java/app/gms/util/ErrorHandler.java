/*
 * A handler that, when message 1 arrives, asks the availability object for a status using a fixed
 * version code. For the status codes named in the class comment, it posts an error notification
 * carrying a resolution intent when one exists. It runs on the current thread's looper, or on the
 * main looper if the thread has none.
 */
package app.gms.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.vr0;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handler that, on message 1, reports the status codes 1, 2, 3 and 9
 * together with a resolution intent.
 */
public final class ErrorHandler extends vr0 {

    public final BatchLogLoadedEvent apiAvailability;
    public final Context appContext;

    public ErrorHandler(BatchLogLoadedEvent errors, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 1);
        this.apiAvailability = errors;
        // Keeps the application context, not the context passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        // Every other message is ignored.
        if (message.what != 1) {
            return;
        }
        int code = BatchLogEvent.versionCode;
        BatchLogLoadedEvent apiContainer = this.apiAvailability;
        Context context = this.appContext;
        int errorCode = apiContainer.checkAvailability(context, code);
        AtomicBoolean flag = BatchSubscribeLogViewModel.flag;
        if (errorCode != 1 && errorCode != 2 && errorCode != 3 && errorCode != 9) {
            return;
        }
        Intent intent = apiContainer.getErrorResolutionIntent(context, "n", errorCode);
        // If no resolution intent exists, the notification is shown with a null PendingIntent.
        apiContainer.showErrorNotification(context, errorCode,
                intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
    }
}
