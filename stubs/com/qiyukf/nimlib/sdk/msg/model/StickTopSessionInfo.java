// Stand-in for Qiyu's StickTopSessionInfo: a session pinned to the top of the list.
package com.qiyukf.nimlib.sdk.msg.model;

public interface StickTopSessionInfo {
    String getSessionId();

    String getExt();

    long getCreateTime();

    long getUpdateTime();
}
