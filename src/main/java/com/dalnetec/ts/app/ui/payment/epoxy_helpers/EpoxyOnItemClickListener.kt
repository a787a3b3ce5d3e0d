/*
 * Receives item clicks as a position plus an optional payload and type tag.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_helpers

interface EpoxyOnItemClickListener {
    fun onClick(position: Int, data: Any? = null, type: String? = null)
}
