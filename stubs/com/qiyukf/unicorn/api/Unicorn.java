// Stand-in for the Qiyu customer-service SDK: no service here; it keeps the user given and opens no chat.
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
    private static YSFUserInfo userInfo;

    private Unicorn() {}

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {}
}
