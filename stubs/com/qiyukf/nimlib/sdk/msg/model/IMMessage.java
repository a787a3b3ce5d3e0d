// Stand-in for Qiyu's IMMessage: a chat message (no chat runs here).
package com.qiyukf.nimlib.sdk.msg.model;

public interface IMMessage {
}
