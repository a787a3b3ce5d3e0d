package com.facebook.appevents

/**
 * The client details sent with every API request, set once the stores are built.
 */
object g_2 {
    /** App version name. */
    @JvmField var e: String = ""
    /** User agent. */
    @JvmField var a_3: String = ""
    /** Device id. */
    @JvmField var f: String = ""
    /** Language. */
    @JvmField var g: String = ""
    /** Time zone. */
    @JvmField var h: String = ""
    /** Network operator. */
    @JvmField var i: String = ""
    /** Build channel. */
    @JvmField var d: String = ""
    /** First channel (X-App-Fc). */
    @JvmField var b_4: String = ""
    /** Media source. */
    @JvmField var c: String = ""

    val UA: String get() = a_3
    val DEVICE_ID: String get() = f
    val LANG: String get() = g
    val TIMEZONE: String get() = h
    val OPERATOR_INFO: String get() = i
}
