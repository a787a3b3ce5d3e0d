// Stand-in for LINE SDK's LineLoginApi: reads a login's result from the intent that the login activity returned.
package com.linecorp.linesdk.auth;

import android.content.Intent;

public final class LineLoginApi {
    static final String RESULT_KEY = "authentication_result";

    private LineLoginApi() {}

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return LineLoginResult.internalError("Callback intent is null");
        }
        LineLoginResult result = intent.getParcelableExtra(RESULT_KEY);
        return result != null ? result : LineLoginResult.internalError("Authentication result is not found.");
    }
}
