// Stand-in for Qiyu's Packet header: service id, command id, serial number and result code.
package com.qiyukf.nimlib.push.packet;

public class Packet {
    private short serviceId;
    private byte commandId;
    private short serialId;
    private short resultCode;

    public Packet(short serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
    }

    public short getServiceId() {
        return serviceId;
    }

    public byte getCommandId() {
        return commandId;
    }

    public short getResultCode() {
        return resultCode;
    }

    public void setResultCode(short resultCode) {
        this.resultCode = resultCode;
    }

    /** The service and command, as written in logs. */
    public String getCategory() {
        return "SID_" + serviceId;
    }

    public Packet duplicate() {
        Packet copy = new Packet(serviceId, commandId);
        copy.serialId = serialId;
        copy.resultCode = resultCode;
        return copy;
    }

    @Override
    public String toString() {
        return "Packet{sid=" + serviceId + ", cid=" + commandId + ", sn=" + serialId + ", code=" + resultCode + "}";
    }
}
