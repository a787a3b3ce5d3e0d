package com.dalnetec.ts.app.ui.welfare

/**
 * Prints the stack trace when the sign request fails, without notifying any subject.
 */
internal object WelfareViewModelSignDisposable4 : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        p0.printStackTrace()
    }
}
