// Stand-in for Firebase Messaging's RemoteMessage: a push message as the messaging service hands it on, the sender's
// data and the notification keys (gcm.n.title, gcm.n.body, gcm.n.image, gcm.n.click_action, ...) in one bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    /** The message's bundle: its data and its notification keys. */
    public final Bundle a;

    /** Its notification part, made from the notification keys when the handler first asks for it. */
    public p_2 b;

    public RemoteMessage(Bundle bundle) {
        a = bundle;
    }
}
