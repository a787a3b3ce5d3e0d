/*
 * Decodes a counted list of message records from a response tagged with service 6 and command 1.
 * The list is empty when the count is zero and null until decodeBody runs.
 */
package com.qiyukf.nimlib.response.roaming;

import androidx.work.impl.f0_2;

import com.qiyukf.nimlib.response.PacketResponse;
import com.qiyukf.nimlib.response.ResponseCommand;
import com.qiyukf.nimlib.push.packet.codec.PacketReader;
import com.qiyukf.nimlib.push.packet.model.MessageRecord;

import java.util.ArrayList;
import java.util.List;

@ResponseCommand(serviceId = 6, commandIds = "1")
public class RoamingMessagesResponse
        extends PacketResponse {

    private List<MessageRecord> messages;

    @Override
    public final PacketReader decodeBody(PacketReader reader) throws Exception {
        this.messages = new ArrayList<MessageRecord>();
        // Unlike the sync responses, the count here is a plain int from the reader rather than
        // PacketDecoder.readSize.
        int len = reader.readInt();
        // read len entries into messages
        for (int i = 0; i < len; i = f0_2.c(reader, this.messages, i, 1)) {
        }
        return null;
    }

    public final List<MessageRecord> getMessages() {
        return this.messages;
    }
}
