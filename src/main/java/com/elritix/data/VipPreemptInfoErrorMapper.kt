/*
 * Is shaped for use as an error fallback like Single.onErrorResumeNext. On any failure it returns
 * the cached model's status, expiryTime and desc as a successful VipPreemptInfo. With no cache, it
 * re-emits the same error.
 */
package com.elritix.data

import com.elritix.data.network.model.VipPreemptInfoModel
import io.reactivex.Single
import io.reactivex.SingleSource
import model.VipPreemptInfo

internal class VipPreemptInfoErrorMapper(
    private val cache: VipPreemptInfoModel?,
) :
    (Throwable) -> SingleSource<VipPreemptInfo> {
    override fun invoke(it: Throwable): SingleSource<VipPreemptInfo> = cache?.run {
        Single.just(VipPreemptInfo(status, expiryTime, desc))
    } ?: Single.error(it)
}
