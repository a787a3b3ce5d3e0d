/*
 * Binds rows of the account binding list, where type 1 rows show one platform and type 2 rows use
 * the title layout. Only type 1 rows get data in convert, so title rows stay as inflated.
 */
package com.dalnetec.ts.app.ui.account.bind

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.ts.app.R

class BindAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(1, R.layout.item_bind)
        addItemType(2, R.layout.item_bind_title)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            // A bound row shows the bound label on the unbind background in a fixed color, while
            // an unbound row shows the to-bind label in the accent color on the bind-action
            // background.
            1 -> {
                (item as BindItem).run {
                    with(model) {
                        // The nickname view is visible only when the nickname is non-empty, since
                        // setGone shows the view when its flag is true.
                        helper.setText(R.id.bind_sns, sns)
                            .setText(R.id.bind_sns_name, snsNick)
                            .setImageResource(R.id.bind_icon, iconRes)
                            .setGone(R.id.bind_sns_name, snsNick.isNotEmpty())
                            .setText(
                                R.id.bind_check,
                                if (bind) R.string.bind_check_binded else R.string.bind_check_to_bind
                            )
                            .setTextColor(
                                R.id.bind_check,
                                if (bind) Color.parseColor("#333333") else ContextCompat.getColor(
                                    mContext,
                                    R.color.colorAccent
                                )
                            )
                            .setBackgroundRes(
                                R.id.bind_check,
                                if (bind) R.drawable.bg_unbind_action else R.drawable.bg_bind_action
                            )
                        // The divider under the row is hidden for google and shown for every other
                        // platform.
                        if (item.model.snsId == "google") {
                            helper.setGone(R.id.item_view_line, false)
                        } else {
                            helper.setGone(R.id.item_view_line, true)
                        }
                    }
                }
            }
        }
    }
}
