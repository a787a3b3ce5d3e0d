/*
 * Adapts a Kotlin function to RxJava's Consumer by passing every received value to it.
 */
package com.dalnetec.ts.app.ui.rewardcode

import io.reactivex.functions.Consumer

class RewardCodeConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        callback.invoke(value)
    }
}
