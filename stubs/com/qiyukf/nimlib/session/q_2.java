// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): a team member record kept by the IM store.
package com.qiyukf.nimlib.session;

public class q_2 {
    public String a;
}
