// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): reads a session update from its property set.
package com.qiyukf.nimlib.session;

public final class w_2 {
    private w_2() {
    }

    /** The stand-in keeps the record as it came: there is no IM model to build it into. */
    public static Object a(com.qiyukf.nimlib.push.packet.b.c_2 value) {
        return value;
    }
}
