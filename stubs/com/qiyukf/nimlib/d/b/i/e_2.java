// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): turns stored session records and messages into the SDK's models.
package com.qiyukf.nimlib.d.b.i;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.c_2;

public final class e_2 {
    private e_2() {
    }

    /** The stand-in keeps the record as it came: there is no IM model to build it into. */
    public static Object d(c_2 session) {
        return session;
    }

    public static Object e(IMMessage message) {
        return message;
    }
}
