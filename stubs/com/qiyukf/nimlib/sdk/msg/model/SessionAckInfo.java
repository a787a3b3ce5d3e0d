// Stand-in for Qiyu's SessionAckInfo (no chat runs here).
package com.qiyukf.nimlib.sdk.msg.model;

public class SessionAckInfo {
}
