// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): reads a message receipt from its property set.
package com.qiyukf.nimlib.d.b.h;

public final class i_2 {
    private i_2() {
    }

    /** The stand-in keeps the record as it came: there is no IM model to build it into. */
    public static Object b(com.qiyukf.nimlib.push.packet.b.c_2 value) {
        return value;
    }
}
