/*
 * Pushes each result resource it is invoked with into the view model's loginSubject, reaching
 * every current subscriber.
 */
package com.dalnetec.ts.app.ui.authorization

import resource.ComponentResource

class WeChatLoginConsumer(private val viewModel: SocialLoginViewModel) :
    Function1<ComponentResource<Pair<Boolean, String>>, Unit> {

    override fun invoke(value: ComponentResource<Pair<Boolean, String>>) {
        viewModel.loginSubject.onNext(value)
    }
}
