/*
 * Wraps MessageMappers.toMessage2 as a function object, the same conversion that BindAppIdMapper
 * uses.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers
import app.model.Message2

internal object ReportInstallReferrerV2Mapper : (MessageModel) -> Message2 {
    override fun invoke(it: MessageModel) = MessageMappers.toMessage2(it)

}
