/*
 * Decodes sticky-session info for service 4, command 23. It reads a timestamp and a more flag, and
 * only when the flag is set a counted list of records, each wrapped as a StickTopSessionInfoImpl
 * and exposed as StickTopSessionInfo.
 */
package com.qiyukf.nimlib.response.sync;

import com.qiyukf.nimlib.response.PacketResponse;
import com.qiyukf.nimlib.response.ResponseCommand;
import com.qiyukf.nimlib.push.packet.codec.PacketDecoder;
import com.qiyukf.nimlib.push.packet.codec.PacketReader;
import com.qiyukf.nimlib.push.packet.model.MessageRecord;
import com.qiyukf.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.qiyukf.nimlib.session.StickTopSessionInfoImpl;

import java.util.ArrayList;

@ResponseCommand(serviceId = 4, commandIds = "23")
public class StickTopSessionsResponse
        extends PacketResponse {

    private long timestamp;
    private boolean hasMore;
    private ArrayList<StickTopSessionInfo> sessions;

    @Override
    public final PacketReader decodeBody(PacketReader reader) throws Exception {
        // The timestamp and flag are read before anything else, so both are set even when no list
        // follows.
        this.timestamp = reader.readLong();
        this.hasMore = reader.readBoolean();
        // When the flag is false no count is read and sessions becomes an empty list, so
        // getSessions does not return null once decodeBody has returned.
        if (!this.hasMore) {
            this.sessions = new ArrayList<>(0);
            return null;
        }
        int size = PacketDecoder.readSize(reader);
        this.sessions = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each record is read and wrapped one at a time, so the list order matches the wire
            // order.
            MessageRecord record = PacketDecoder.readRecord(reader);
            this.sessions.add(new StickTopSessionInfoImpl(record));
        }
        return null;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final ArrayList<StickTopSessionInfo> getSessions() {
        return this.sessions;
    }
}
