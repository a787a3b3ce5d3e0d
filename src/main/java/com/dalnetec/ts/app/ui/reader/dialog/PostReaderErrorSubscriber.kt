/*
 * Callback on Message2 values that ignores its dialog argument and throws a NullPointerException
 * whenever it is invoked.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import app.model.Message2

class PostReaderErrorSubscriber (dialog: ErrorReportDialogModel) : (Message2) -> Unit {

    override fun invoke(message: Message2) {
        throw NullPointerException()
    }
}
