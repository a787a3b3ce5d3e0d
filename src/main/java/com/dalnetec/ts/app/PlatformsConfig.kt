package com.dalnetec.ts.app

/** The payment platforms this build offers, in the order the payment screens list them. */
object PlatformsConfig {
    @JvmField
    val PLATFORMS = arrayOf("googleplay")
}
