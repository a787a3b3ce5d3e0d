/*
 * Base class for decoded server responses. A caller sets the packet and sequence number, a
 * subclass fills its own fields in decodeBody, and the status getters read the packet's header.
 * Each packet-derived getter falls back to a fixed value when no packet is set instead of
 * throwing.
 */
package com.qiyukf.nimlib.response;

import com.qiyukf.nimlib.push.packet.Packet;
import com.qiyukf.nimlib.push.packet.codec.PacketReader;

public abstract class PacketResponse {

    protected Packet packet;
    protected int sequenceNumber;

    public final void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public final void setPacket(Packet packet) {
        this.packet = packet;
    }

    public abstract PacketReader decodeBody(PacketReader reader) throws Exception;

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final Packet getPacket() {
        return this.packet;
    }

    /**
     * True on success or when a subclass overrides isRetryable to return true; the base
     * isRetryable always returns false.
     */
    public final boolean isAvailable() {
        return this.isRetryable() || this.isSuccess();
    }

    public boolean isRetryable() {
        return false;
    }

    public final boolean isSuccess() {
        return this.packet != null && this.packet.getResultCode() == 200;
    }

    public final short getServiceId() {
        return this.packet != null ? this.packet.getServiceId() : 0;
    }

    public final byte getCommandId() {
        return this.packet != null ? this.packet.getCommandId() : 0;
    }

    /**
     * With no packet the code reads as 500, so isSuccess and this getter agree that an unset
     * response is not a success.
     */
    public final short getResultCode() {
        return this.packet != null ? this.packet.getResultCode() : 500;
    }

    public static final class Result2 {
        public Packet packet;
        public PacketReader body;
        public int flags;

        /**
         * Returns null for a null packet. Otherwise the result code is set on the object that
         * duplicate() returns, not on the argument.
         */
        public static Result2 create(Packet packet, short resultCode) {
            if (packet != null) {
                Result2 result = new Result2();
                result.packet = packet.duplicate();
                result.packet.setResultCode(resultCode);
                return result;
            }
            return null;
        }
    }
}
