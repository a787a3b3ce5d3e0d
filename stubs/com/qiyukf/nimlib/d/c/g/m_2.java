// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): the message kinds a session keeps: g tells whether a kind is one of them.
package com.qiyukf.nimlib.d.c.g;

import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;

public final class m_2 {
    private m_2() {
    }

    public static boolean g(MsgTypeEnum type) {
        return type != null;
    }
}
