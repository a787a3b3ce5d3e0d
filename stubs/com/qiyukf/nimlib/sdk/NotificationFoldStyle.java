// Stand-in for Qiyu's NotificationFoldStyle: how chat notifications are grouped.
package com.qiyukf.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL,
    EXPAND,
    CONTACT
}
