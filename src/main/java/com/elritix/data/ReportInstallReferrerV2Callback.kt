package com.elritix.data

import com.elritix.common.network.model.MessageModel

/**
 * The repository argument is accepted but never stored as a property.
 */
internal class ReportInstallReferrerV2Callback(@Suppress("UNUSED_PARAMETER") repository: TrackingDataRepository) :
    (MessageModel) -> Unit {

    override fun invoke(model: MessageModel) {
        // The repository reference is never kept, so this always fails.
        throw NullPointerException()
    }
}
