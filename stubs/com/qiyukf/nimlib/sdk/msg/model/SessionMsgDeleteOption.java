// Stand-in for Qiyu's SessionMsgDeleteOption (no chat runs here).
package com.qiyukf.nimlib.sdk.msg.model;

public class SessionMsgDeleteOption {
}
