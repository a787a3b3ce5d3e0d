/*
 * Decodes a counted list of message records from a response tagged with service 4 and command 21,
 * keeping them in wire order with no sorting.
 */
package com.qiyukf.nimlib.response.sync;

import androidx.work.impl.f0_2;

import com.qiyukf.nimlib.response.PacketResponse;
import com.qiyukf.nimlib.response.ResponseCommand;
import com.qiyukf.nimlib.push.packet.codec.PacketDecoder;
import com.qiyukf.nimlib.push.packet.codec.PacketReader;
import com.qiyukf.nimlib.push.packet.model.MessageRecord;

import java.util.ArrayList;
import java.util.List;

@ResponseCommand(serviceId = 4, commandIds = "21")
public class MessageBatchResponse
        extends PacketResponse {

    private List<MessageRecord> messages;

    @Override
    public final PacketReader decodeBody(PacketReader reader) throws Exception {
        // The size prefix is read before the list exists, so a failing read leaves messages null.
        int len = PacketDecoder.readSize(reader);
        this.messages = new ArrayList<MessageRecord>();
        // read len entries into messages
        for (int i = 0; i < len; i = f0_2.c(reader, this.messages, i, 1)) {
        }
        return null;
    }

    /**
     * Returns the stored list itself; it is null before decodeBody and empty when the count is
     * zero.
     */
    public final List<MessageRecord> getMessages() {
        return this.messages;
    }
}
