// Stand-in for Qiyu's SessionTypeEnum: one-to-one or group session, with their wire values.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None(-1),
    P2P(0),
    Team(1);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
