package com.google.android.gms.internal.measurement

/** An analytics event as the event rules see it: its name, time and parameters. */
class c_2(
    @JvmField var name: String,
    @JvmField var timestamp: Long,
    @JvmField val params: MutableMap<String, Any?> = HashMap(),
) : Cloneable {
    public override fun clone(): Any = c_2(name, timestamp, HashMap(params))
}
