// Stand-in for Google Sign-In's hub activity (no Google account on this host): shows nothing and finishes at once with
// the stand-in reader's account, as the hub does for a user who picks their account.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {
    /** The result code (e) and data (f) the hub finishes with. */
    public int e = RESULT_CANCELED;
    public Intent f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The server auth code names the account to the server stand-in (its "standin-" prefix).
        GoogleSignInAccount account = GoogleSignInAccount.create("standin-google-reader", "reader@example.com",
                "Stand-in reader", "standin-google-reader", "standin-google-reader");
        e = RESULT_OK;
        f = new Intent().putExtra(GoogleSignInAccount.EXTRA, account);
        setResult(e, f);
        finish();
    }
}
