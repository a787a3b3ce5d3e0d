// Stand-in for LINE SDK's login activity (no LINE app or server here): finishes at once with a cancelled result,
// or with the credential a test set through setCredentialForTest.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.LineLoginResult;

public class LineAuthenticationActivity extends Activity {
    private static LineCredential testCredential;

    /** For tests: the credential that the next logins report (null: they report cancelled). */
    public static void setCredentialForTest(LineCredential credential) {
        testCredential = credential;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LineLoginResult result = testCredential == null ? LineLoginResult.canceled() : LineLoginResult.success(testCredential);
        Intent data = new Intent();
        data.putExtra("authentication_result", result);
        setResult(testCredential == null ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
