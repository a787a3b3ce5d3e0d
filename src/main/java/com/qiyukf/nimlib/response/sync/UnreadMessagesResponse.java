/*
 * Decodes a counted list of message records for service 4, commands 4, 9 and 17. It logs the
 * packet's code and the records, then sorts the list ascending by the long in field 7.
 */
package com.qiyukf.nimlib.response.sync;

import androidx.work.impl.f0_2;

import com.qiyukf.nimlib.log.LogUtil;
import com.qiyukf.nimlib.response.PacketResponse;
import com.qiyukf.nimlib.response.ResponseCommand;
import com.qiyukf.nimlib.push.packet.Packet;
import com.qiyukf.nimlib.push.packet.codec.PacketDecoder;
import com.qiyukf.nimlib.push.packet.codec.PacketReader;
import com.qiyukf.nimlib.push.packet.model.MessageRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ResponseCommand(serviceId = 4, commandIds = {"4", "9", "17"})
public class UnreadMessagesResponse
        extends PacketResponse {

    private List<MessageRecord> messages;

    // Returns the sign of the difference between the two field-7 longs. Keys 10 and 12 give -2 and
    // so -1, which puts the first record earlier.
    private static int compareBySortKey(MessageRecord msg1, MessageRecord msg2) {
        long sortKey1 = msg1.getLong(7);
        long sortKey2 = msg2.getLong(7);
        long d = sortKey1 - sortKey2;
        if (d == 0) {
            return 0;
        } else if (d > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    public static int compare(MessageRecord msg1, MessageRecord msg2) {
        return compareBySortKey(msg1, msg2);
    }

    @Override
    public final PacketReader decodeBody(PacketReader reader) throws Exception {
        int len = PacketDecoder.readSize(reader);
        this.messages = new ArrayList<MessageRecord>();
        // read len entries into messages
        for (int i = 0; i < len; i = f0_2.c(reader, this.messages, i, 1)) {
        }
        // 打印收到的未读消息
        final Packet packet = this.getPacket();
        // Logging runs before the sort, so the logged records appear in decode order. It is
        // skipped when no packet has been set.
        if (packet != null) {
            LogUtil.info("************ SyncUnreadMsgResponse begin ****************");
            LogUtil.logPacket(packet.getCategory(), packet.getCommandId(), "code = " + this.getResultCode());
            LogUtil.logPacketProperties(packet.getCategory(), packet.getCommandId(), "property", this.messages);
            LogUtil.info("************ SyncUnreadMsgResponse end ****************");
        }
        // Sorting is stable, so records with equal field-7 values keep their decode order.
        Collections.sort(this.messages, UnreadMessagesResponse::compare);
        return null;
    }

    // Returns the sorted list held in the field, or null before decodeBody.
    public final List<MessageRecord> getMessages() {
        return this.messages;
    }
}
