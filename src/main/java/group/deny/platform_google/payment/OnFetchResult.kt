package group.deny.platform_google.payment

import app.payment2.SkuItem
import reactive.ValueEmitter

/**
 * Passes the list straight to subscribers; empty results pass too.
 */
internal fun ValueEmitter<List<SkuItem>>.onFetchResult(list: List<SkuItem>) {
    onNext(list)
}
