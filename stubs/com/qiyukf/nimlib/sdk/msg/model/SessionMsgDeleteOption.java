// Stand-in for Qiyu's SessionMsgDeleteOption (no chat runs here).
package com.qiyukf.nimlib.sdk.msg.model;

public class SessionMsgDeleteOption {
    /** Read from a protocol property set. */
    public static SessionMsgDeleteOption fromProperty(com.qiyukf.nimlib.push.packet.b.c_2 property) {
        return new SessionMsgDeleteOption();
    }
}
