// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): reads message lists from property sets.
package com.qiyukf.nimlib.d.b.h

import com.qiyukf.nimlib.push.packet.b.c_2

object k_2 {
    /** The stand-in keeps the record as it came: there is no IM model to build it into. */
    @JvmStatic
    fun d(property: c_2): Any = property

    /** Adds the property set to the list. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(list: ArrayList<*>, property: c_2): Any {
        (list as ArrayList<Any?>).add(property)
        return list
    }
}
