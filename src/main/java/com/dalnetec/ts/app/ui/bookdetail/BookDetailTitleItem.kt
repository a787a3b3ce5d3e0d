package com.dalnetec.ts.app.ui.bookdetail

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every title row reports the fixed view type 4, whatever its title.
 */
class BookDetailTitleItem(val title: String) : MultiItemEntity {
    // View type of the title row
    override fun getItemType(): Int = 4
}
