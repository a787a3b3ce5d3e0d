// Stand-in for Qiyu's StickTopSessionInfoImpl: a pinned session read from a record (tags 1 id, 2 ext, 3 created, 4 updated).
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.push.packet.model.MessageRecord;
import com.qiyukf.nimlib.sdk.msg.model.StickTopSessionInfo;

public class StickTopSessionInfoImpl implements StickTopSessionInfo {
    private final String sessionId;
    private final String ext;
    private final long createTime;
    private final long updateTime;

    public StickTopSessionInfoImpl(MessageRecord record) {
        this.sessionId = record.getString(1);
        this.ext = record.getString(2);
        this.createTime = record.getLong(3);
        this.updateTime = record.getLong(4);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getExt() {
        return ext;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }
}
