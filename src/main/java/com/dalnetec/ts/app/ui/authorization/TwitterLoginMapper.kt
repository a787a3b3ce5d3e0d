/*
 * Wraps a Boolean flag as a resource holding the pair of that flag and the provider name
 * "twitter".
 */
package com.dalnetec.ts.app.ui.authorization

import group.deny.app.reader.ReactiveUtils
import resource.ComponentResource

object TwitterLoginMapper : Function1<Boolean, ComponentResource<Pair<Boolean, String>>> {

    override fun invoke(it: Boolean): ComponentResource<Pair<Boolean, String>> {
        return ReactiveUtils.toResource(it to "twitter")
    }
}
