/*
 * Wraps a Kotlin function as an RxJava Consumer; each kind value, 0, 1 to 9 or any other, ends in
 * the same single call of function with the received item.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(private val kind: Int, private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(data: T) {
        when (kind) {
            0 -> function.invoke(data)
            1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                UserInfoFragment.defaultPosition
                function.invoke(data)
            }
            else -> function.invoke(data)
        }
    }
}
