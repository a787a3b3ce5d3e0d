/*
 * Logs the error, then emits an empty list instead of signalling onError.
 */
package group.deny.platform_google.payment

import app.payment2.SkuItem
import io.reactivex.ObservableEmitter

internal fun ObservableEmitter<List<SkuItem>>.onFetchError(e: Throwable) {
    e.printStackTrace()
    onNext(emptyList())
}
