/*
 * Error event carrying a code and message, with a custom toString.
 */
package com.dalnetec.ts.app.ui.booktopic

data class ErrorState(val code: Int, val message: String) : BookTopicEvent() {
    override fun toString() = "Error(code=$code, message=$message)"
}
