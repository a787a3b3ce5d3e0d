package group.deny.app.reader

import resource.ComponentResource
import resource.FeedListEnd

/**
 * The nickname update's results: success is the FeedListEnd state, which NickNameFragment shows as
 * "nickname updated"; errors are ReactiveUtils' error resources.
 */
object ComponentResourceFactory {
    @JvmStatic
    fun success(): ComponentResource<Nothing> = ComponentResource(FeedListEnd, null)

    @JvmStatic
    fun error(code: Int, desc: String?): ComponentResource<Nothing> = ReactiveUtils.error(code, desc)
}
