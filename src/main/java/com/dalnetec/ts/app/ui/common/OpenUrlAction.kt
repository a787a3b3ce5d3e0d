/*
 * Opens the given url through AccountBindNavigator with an empty last argument, as a callable with
 * no arguments.
 */
package com.dalnetec.ts.app.ui.common

import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator

class OpenUrlAction(private val fragment: ExternalWebFragment, private val url: String) : () -> Unit {
    override fun invoke() {
        AccountBindNavigator.open(fragment.requireContext(), url, "")
    }
}
