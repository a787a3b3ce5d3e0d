package com.elritix.data

import com.elritix.data.network.model.VipPreemptInfoModel

/**
 * bookId is exposed as a property; the repository argument is not stored.
 */
internal class VipPreemptInfoCallback(@Suppress("UNUSED_PARAMETER") repository: VipDataRepository, val bookId: Int) :
    (VipPreemptInfoModel) -> Unit {
    override fun invoke(model: VipPreemptInfoModel) {
        // The repository reference is never kept, so this always fails.
        throw NullPointerException()
    }
}
