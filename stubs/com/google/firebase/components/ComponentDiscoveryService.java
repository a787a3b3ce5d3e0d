// Stand-in for Firebase's ComponentDiscoveryService: the service whose manifest entry lists Firebase components; it does nothing.
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
