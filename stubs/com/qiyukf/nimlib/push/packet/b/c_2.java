// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): a protocol property set, values by tag.
package com.qiyukf.nimlib.push.packet.b;

import java.util.HashMap;

public final class c_2 {
    private final HashMap<Integer, String> values = new HashMap<>();

    public String c(int tag) {
        return values.get(tag);
    }

    public void e(int tag, String value) {
        values.put(tag, value);
    }
}
