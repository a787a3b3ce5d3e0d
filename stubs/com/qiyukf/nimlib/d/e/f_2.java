// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): writes a recent contact as a store record.
package com.qiyukf.nimlib.d.e;

public final class f_2 {
    private f_2() {
    }

    /** The stand-in keeps the record as it came: there is no IM model to build it into. */
    public static Object c(com.qiyukf.nimlib.sdk.msg.model.RecentContact value) {
        return value;
    }
}
