// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): reads a team member record.
package com.qiyukf.nimlib.j;

public final class b_2 {
    private b_2() {
    }

    /** The stand-in keeps the record as it came: there is no IM model to build it into. */
    public static Object d(com.qiyukf.nimlib.session.q_2 value) {
        return value;
    }
}
