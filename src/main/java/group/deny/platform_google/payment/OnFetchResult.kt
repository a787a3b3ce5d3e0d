/*
 * Passes the fetched list on as one onNext, without completing.
 */
package group.deny.platform_google.payment

import app.payment2.SkuItem
import io.reactivex.ObservableEmitter

internal fun ObservableEmitter<List<SkuItem>>.onFetchResult(list: List<SkuItem>) {
    onNext(list)
}
