package com.dalnetec.ts.app.ui.payment

object ReadyEnvConsumer : (Boolean) -> Unit {
    /**
     * Accepts the ready flag and ignores it, whether true or false.
     */
    override fun invoke(ready: Boolean) {
        // Nothing to do once the payment environment is ready
    }
}
