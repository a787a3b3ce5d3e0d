// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): a session record kept by the IM store.
package com.qiyukf.nimlib.session;

public class c_2 {
    public String a;
}
