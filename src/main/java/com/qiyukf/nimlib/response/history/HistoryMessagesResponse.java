/*
 * Decodes a counted list of message records followed by a long timestamp from a response tagged
 * with service 12 and commands 5 and 6, and exposes both through getters.
 */
package com.qiyukf.nimlib.response.history;

import androidx.work.impl.f0_2;

import com.qiyukf.nimlib.response.PacketResponse;
import com.qiyukf.nimlib.response.ResponseCommand;
import com.qiyukf.nimlib.push.packet.codec.PacketDecoder;
import com.qiyukf.nimlib.push.packet.codec.PacketReader;
import com.qiyukf.nimlib.push.packet.model.MessageRecord;

import java.util.ArrayList;
import java.util.List;

@ResponseCommand(serviceId = 12, commandIds = {"5", "6"})
public class HistoryMessagesResponse
        extends PacketResponse {

    private List<MessageRecord> messages;
    private long timestamp;

    @Override
    public final PacketReader decodeBody(PacketReader reader) throws Exception {
        // The count comes first, then the entries, then the timestamp; reading out of this order
        // would misalign every later field.
        int len = PacketDecoder.readSize(reader);
        this.messages = new ArrayList<MessageRecord>();
        // read len entries into messages
        for (int i = 0; i < len; i = f0_2.c(reader, this.messages, i, 1)) {
        }
        // Read only after the loop has consumed every entry.
        this.timestamp = reader.readLong();
        return null;
    }

    public final List<MessageRecord> getMessages() {
        return this.messages;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
