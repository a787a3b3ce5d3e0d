package com.dalnetec.ts.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import broadcast.LocalBroadcasts

/**
 * Stand-in for the WeChat SDK's sign-in callback screen: the WeChat app and SDK are not part of
 * this build, so a sign-in started here ends at once as authorised ("result" true) with the stand-in
 * reader's code (the server stand-in's "standin-" prefix), which the sign-in and binding screens
 * receive as the "WECHAT_LOGIN" broadcast.
 */
class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcasts.getInstance(this).sendBroadcast(
            Intent("WECHAT_LOGIN").putExtra("result", true).putExtra("code", "standin-wechat-reader")
        )
        finish()
    }
}
