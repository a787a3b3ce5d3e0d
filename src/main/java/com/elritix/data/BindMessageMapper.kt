/*
 * Wraps the message field of a BindMessageModel in a new BindMessage; no other field is read.
 */
package com.elritix.data

import com.elritix.data.network.model.BindMessageModel
import app.model.BindMessage

object BindMessageMapper : (BindMessageModel) -> BindMessage {
    override fun invoke(it: BindMessageModel): BindMessage {
        return BindMessage(it.message)
    }
}
