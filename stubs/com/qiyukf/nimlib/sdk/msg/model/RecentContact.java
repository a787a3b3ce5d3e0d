// Stand-in for Qiyu's RecentContact: a recent chat session (no chat runs here).
package com.qiyukf.nimlib.sdk.msg.model;

public interface RecentContact {
}
