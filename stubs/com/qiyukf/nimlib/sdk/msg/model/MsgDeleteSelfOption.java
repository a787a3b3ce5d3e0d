// Stand-in for Qiyu's MsgDeleteSelfOption (no chat runs here).
package com.qiyukf.nimlib.sdk.msg.model;

public class MsgDeleteSelfOption {
}
