// Stand-in for the Qiyu IM SDK (not served as a jar; no chat runs here): reads a message from its property set.
package com.qiyukf.nimlib.d.b.h

import com.qiyukf.nimlib.push.packet.b.c_2

object h_2 {
    /** The stand-in keeps the record as it came: there is no IM model to build it into. */
    @JvmStatic
    fun b(value: c_2): Any = value
}
