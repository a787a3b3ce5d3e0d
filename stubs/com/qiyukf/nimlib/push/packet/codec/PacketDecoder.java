// Stand-in for Qiyu's PacketDecoder: reads sizes (unsigned varints) and tag/value records from a packet body.
package com.qiyukf.nimlib.push.packet.codec;

import com.qiyukf.nimlib.push.packet.model.MessageRecord;

public final class PacketDecoder {
    private PacketDecoder() {}

    public static int readSize(PacketReader reader) {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = reader.readByte();
            value |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0 && shift < 35);
        return value;
    }

    /** A record: its field count, then each field as a size-coded tag and a string value. */
    public static MessageRecord readRecord(PacketReader reader) {
        MessageRecord record = new MessageRecord();
        int count = readSize(reader);
        for (int i = 0; i < count; i++) {
            int tag = readSize(reader);
            record.put(tag, reader.readString());
        }
        return record;
    }
}
