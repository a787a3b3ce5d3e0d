/*
 * On each signal, adds the view model's loaded chapter ids to the adapter's paidChapterIds and
 * copies the subscribed-book flag into isAllChapterPaid; nothing is removed here.
 */
package group.deny.app.reader

/**
 * 将已订阅的章节信息同步到目录适配器
 */
class SubscribeIdsHandler(private val activity: ReaderActivity) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        val pair = Pair(activity.mViewModel.loadedChapterIds, activity.mViewModel.isSubscribedBook)
        val adapter = activity.mAdapter
        val (ids, subscribed) = pair
        adapter.paidChapterIds.addAll(ids)
        adapter.isAllChapterPaid = subscribed
    }
}
