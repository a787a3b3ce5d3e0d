/*
 * When run, posts a fixed message to the view model's message stream.
 */
package com.dalnetec.ts.app.ui.reader.endpage

import io.reactivex.functions.Action

class LikeTipAction(val viewModel: EndPageViewModel) : Action {

    override fun run() {
        viewModel.messageSubject.onNext("好鸡冻，收到十枚赞")
    }
}
