/*
 * Holds a catalog row's name text and VIP lock image; the !! throws if the layout lacks either id.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalnetec.ts.app.R

class BookIndexViewHolder(view: View) {
    val nameView: TextView = view.findViewById(R.id.item_index_name)!!
    val vipLockView: ImageView = view.findViewById(R.id.item_vip_lock)!!
}
