/*
 * Decodes a counted list of message records for service 4, command 6, then sorts the list
 * ascending by the long in field 0, so callers get smallest-key-first order.
 */
package com.qiyukf.nimlib.response.sync;

import androidx.work.impl.f0_2;

import com.qiyukf.nimlib.response.PacketResponse;
import com.qiyukf.nimlib.response.ResponseCommand;
import com.qiyukf.nimlib.push.packet.codec.PacketDecoder;
import com.qiyukf.nimlib.push.packet.codec.PacketReader;
import com.qiyukf.nimlib.push.packet.model.MessageRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ResponseCommand(serviceId = 4, commandIds = "6")
public class SortedMessagesResponse
        extends PacketResponse {

    private List<MessageRecord> messages;

    /**
     * Returns 0 on equal keys and otherwise the sign of the difference. For keys 5 and 3 the
     * difference is 2, giving 1, so the record with key 5 sorts after the other.
     */
    private static int compareByTimestamp(MessageRecord msg1, MessageRecord msg2) {
        long key1 = msg1.getLong(0);
        long key2 = msg2.getLong(0);
        if (key1 == key2) {
            return 0;
        }
        long diff = key1 - key2;
        if (diff > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    public static int compare(MessageRecord msg1, MessageRecord msg2) {
        return compareByTimestamp(msg1, msg2);
    }

    /**
     * Returns the sorted list held in the field, or null before decodeBody.
     */
    public final List<MessageRecord> getMessages() {
        return this.messages;
    }

    @Override
    public final PacketReader decodeBody(PacketReader reader) throws Exception {
        int len = PacketDecoder.readSize(reader);
        this.messages = new ArrayList<MessageRecord>();
        // read len entries into messages
        for (int i = 0; i < len; i = f0_2.c(reader, this.messages, i, 1)) {
        }
        // Collections.sort is stable, so records sharing a field-0 value keep the order in which
        // they were decoded.
        Collections.sort(this.messages, SortedMessagesResponse::compare);
        return null;
    }
}
