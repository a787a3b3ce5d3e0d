/*
 * Success state of a subscribe record load, carrying the loaded items.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

data class SuccessState(val data: List<Any>) : SubscribeRecordBase() {
    override fun toString() = "Success(data=$data)"
}
