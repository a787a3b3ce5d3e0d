// Stand-in for Qiyu's MsgDeleteSelfOption (no chat runs here).
package com.qiyukf.nimlib.sdk.msg.model;

public class MsgDeleteSelfOption {
    public MsgDeleteSelfOption() {
    }

    /** Read from a protocol property set. */
    public MsgDeleteSelfOption(com.qiyukf.nimlib.push.packet.b.c_2 property) {
    }
}
