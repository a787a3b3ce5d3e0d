package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Reads the billing response that the purchase screen hands back in its result intent: the
 * response code (b) and its message (c). A missing intent or code counts as an error (6).
 */
public final class i_2 {
    /** The response read from a result intent. */
    public static final class Response {
        public final int b;
        public final String c;

        public Response(int b, String c) {
            this.b = b;
            this.c = c;
        }
    }

    private i_2() {
    }

    public static Response b(Intent intent, String tag) {
        if (intent == null) {
            Log.w(tag, "No result intent from the billing screen");
            return new Response(6, "No result intent");
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            return new Response(6, "No response code in the result");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : 6;
        String message = extras.getString("DEBUG_MESSAGE", "");
        return new Response(responseCode, message);
    }
}
