// Stand-in for the Facebook SDK's login activity (no Facebook app or server here): shows nothing and finishes at once
// with the stand-in reader's access token, as the login screen does for a user who accepts.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    /** The result extra that holds the access token (the SDK's login result key). */
    public static final String RESULT_KEY = "com.facebook.LoginFragment:Result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token names the account to the server stand-in (its "standin-" prefix).
        setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, "standin-facebook-reader"));
        finish();
    }
}
