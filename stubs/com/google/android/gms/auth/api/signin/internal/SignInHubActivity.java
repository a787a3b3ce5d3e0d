// Stand-in for Google Sign-In's hub activity: shows nothing and finishes at once, cancelled unless a test set an account.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    /** The result code (e) and data (f) the hub finishes with. */
    public int e = RESULT_CANCELED;
    public android.content.Intent f;
}
