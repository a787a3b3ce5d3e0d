/*
 * Fills each item_book_mark row from a Bookmark, showing its title, description and formatted
 * time, with text colors taken from the reader theme.
 */
package group.deny.app.reader

import app.book.dao.DateFormatUtil
import app.model.Bookmark
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import group.deny.reader.config.ReaderOptions

/**
 * The theme is read from optionConfig on every bind, so a theme change applies to rows bound after
 * it.
 */
class BookmarkAdapter(private val optionConfig: ReaderOptions) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_book_mark) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are typed Any, so every list item must be a Bookmark or this cast throws
        // ClassCastException.
        item as Bookmark
        // The time is formatted as "yyyy-MM-dd HH:mm" and then placed into the
        // bookmark_list_time_fromat string.
        helper.setText(R.id.title, item.title)
            .setText(
                R.id.desc,
                item.desc
            )
            .setText(
                R.id.time,
                mContext.getString(
                    R.string.bookmark_list_time_fromat,
                    DateFormatUtil.format(item.time, "yyyy-MM-dd HH:mm")
                )
            )
            .setTextColor(R.id.title, optionConfig.theme.textColor)
            .setTextColor(
                R.id.desc,
                if (optionConfig.theme.isNightMode) {
                    optionConfig.theme.textColor
                } else {
                    optionConfig.theme.textColor
                }
            )
            .setTextColor(
                R.id.time,
                if (optionConfig.theme.isNightMode) {
                    optionConfig.theme.textColor
                } else {
                    optionConfig.theme.textColor
                }
            )
    }
}
