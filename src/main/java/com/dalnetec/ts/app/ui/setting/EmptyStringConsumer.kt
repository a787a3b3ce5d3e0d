/*
 * String callback that ignores its argument and does nothing at all.
 */
package com.dalnetec.ts.app.ui.setting

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
