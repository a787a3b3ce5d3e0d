package com.dalnetec.ts.app.ui.setting

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Callable

/**
 * The device's advertising id, which the settings page shows (a tap copies it). The lookup blocks,
 * so it runs off the main thread.
 */
class SettingInfoSource(private val context: Context) : Callable<String> {
    override fun call(): String = AdvertisingIdClient.getAdvertisingIdInfo(context).id
}
