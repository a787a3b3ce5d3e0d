package group.deny.platform_google.payment

import app.payment2.SkuItem
import reactive.ValueEmitter

/**
 * Failures reach subscribers as an empty list, not an error.
 */
internal fun ValueEmitter<List<SkuItem>>.onFetchError(e: Throwable) {
    e.printStackTrace()
    onNext(emptyList())
}
