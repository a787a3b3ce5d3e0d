// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): a converter between the SDK's record types.
package com.qiyukf.nimlib.r;

public final class d_2 {
    private d_2() {
    }

    public interface a {
        Object transform(Object value);
    }
}
