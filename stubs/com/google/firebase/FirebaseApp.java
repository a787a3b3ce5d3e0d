// Stand-in for Firebase's app: the one default app, with no services behind it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();
    private Context applicationContext;

    private FirebaseApp() {}

    public static FirebaseApp initializeApp(Context context) {
        DEFAULT_APP.applicationContext = context.getApplicationContext();
        return DEFAULT_APP;
    }

    /**
     * Unlike Firebase, which throws before initializeApp, this always returns the app.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT_APP;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }
}
