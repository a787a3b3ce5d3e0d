/*
 * Binds each message to a list row. The content is parsed into rich text, and this adapter is set
 * as the Marker click listener for its links. The title and a formatted time are set, and the hint
 * view's visibility follows the read status.
 */
package com.dalnetec.ts.app.ui.message

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import com.evbetor.app.util.Marker
import com.evbetor.app.util.RichText
import app.model.Message3
import app.book.dao.DateFormatUtil

class MessageListAdapter constructor(
    val context: Context
) : BaseQuickAdapter<Message3, BaseViewHolder>(R.layout.item_message), Marker {

    override fun convert(holder: BaseViewHolder, item: Message3) {
        val richText = RichText(item.content).apply {
            clickListener = this@MessageListAdapter
            parse()
        }

        holder.getView<TextView>(R.id.item_message_desc).run {
            // Without LinkMovementMethod, clickable spans in the parsed text would not receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(richText.toSpannable())
        }
        // item.time is read as seconds and multiplied by 1000 because the formatter takes
        // milliseconds.
        holder.setText(R.id.item_message_title, item.title)
            .setText(
                R.id.item_message_time_stamp,
                DateFormatUtil.format(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")
            )
            .setGone(R.id.item_message_hint, item.status == "unread")
    }
}
