// Stand-in for com.twitter.sdk.android.core.identity.TwitterAuthClient (Twitter Kit): no sign-in is started, so no result is ever pending.
package com.twitter.sdk.android.core.identity;

import android.content.Intent;

public class TwitterAuthClient {
    /** Twitter Kit's request code for its authorization activity. */
    public static final int REQUEST_CODE = 140;

    public TwitterAuthClient() {
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    /** Hands an activity result on to the pending authorization; with none pending it is dropped. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
