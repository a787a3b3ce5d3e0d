// Stand-in for LINE SDK's login activity (no LINE app or server here): shows nothing and finishes at once with a
// successful login result holding the stand-in reader's credential, as the login screen does for a user who accepts.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.LineLoginResult;

public class LineAuthenticationActivity extends Activity {
    /** How long a LINE access token lasts: 30 days. */
    private static final long EXPIRES_IN_MILLIS = 30L * 24 * 60 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token names the account to the server stand-in (its "standin-" prefix).
        LineAccessToken token = new LineAccessToken("standin-line-reader", EXPIRES_IN_MILLIS, System.currentTimeMillis());
        Intent data = new Intent();
        data.putExtra("authentication_result", LineLoginResult.success(new LineCredential(token, null)));
        setResult(RESULT_OK, data);
        finish();
    }
}
