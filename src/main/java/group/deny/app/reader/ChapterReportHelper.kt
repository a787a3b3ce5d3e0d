package group.deny.app.reader

import app.payment2.PurchaseResult
import resource.ComponentResource

/**
 * A companion that several classes share (kind tells whose); its static members build the
 * resources and results that readers, payment and report screens emit.
 */
class ChapterReportHelper(val kind: Int, val flags: Int) {
    companion object {
        @JvmStatic
        fun <T> loading(): ComponentResource<T> = ReactiveUtils.loading()

        /** A new report starts as loading. */
        @JvmStatic
        fun <T> create(): ComponentResource<T> = ReactiveUtils.loading()

        /** An empty page: the end of the list (FeedListEnd), which the premium list reads as "nothing more". */
        @JvmStatic
        fun empty(): ComponentResource<Nothing> = ComponentResource(resource.FeedListEnd, null)

        @JvmStatic
        fun <T> fromList(list: List<T>): ComponentResource<List<T>> = ReactiveUtils.success(list)

        @JvmStatic
        fun <T> buildResource(data: T): ComponentResource<T> = ReactiveUtils.success(data)

        @JvmStatic
        fun <T> toComponentResource(data: T): ComponentResource<T> = ReactiveUtils.success(data)

        @JvmStatic
        fun createPurchaseFailureResult(skuId: String, errorCode: String?, errorMsg: String?): PurchaseResult =
            ReactiveUtils.failed(skuId, errorCode, errorMsg)
    }
}
