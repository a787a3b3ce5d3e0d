/*
 * Adapts a Kotlin callback to RxJava's Consumer so the welfare classes can pass lambdas as success
 * and error handlers, with an index tagging each instance.
 */
package com.dalnetec.ts.app.ui.welfare

import io.reactivex.functions.Consumer

class WelfareConsumer(val index: Int, val callback: (Any?) -> Unit) :
    Consumer<Any?> {
    override fun accept(it: Any?) {
        // Every index, 0 through 28 and any other, invokes the callback with the value unchanged,
        // so the index never alters the behaviour.
        when(index) {
            0-> callback.invoke(it)
            1-> callback.invoke(it)
            2-> callback.invoke(it)
            3-> callback.invoke(it)
            4-> callback.invoke(it)
			5-> callback.invoke(it)
			6-> callback.invoke(it)
			7-> callback.invoke(it)
			8-> callback.invoke(it)
			9-> callback.invoke(it)
			10-> callback.invoke(it)
			11-> callback.invoke(it)
			12-> callback.invoke(it)
			13-> callback.invoke(it)
			14-> callback.invoke(it)
			15-> callback.invoke(it)
			16-> callback.invoke(it)
			17-> callback.invoke(it)
			18-> callback.invoke(it)
			19-> callback.invoke(it)
			20-> callback.invoke(it)
			21-> callback.invoke(it)
			22-> callback.invoke(it)
			23-> callback.invoke(it)
			24-> callback.invoke(it)
			25-> callback.invoke(it)
			26-> callback.invoke(it)
			27-> callback.invoke(it)
			28-> callback.invoke(it)
			else-> callback.invoke(it)
        }
    }

}
