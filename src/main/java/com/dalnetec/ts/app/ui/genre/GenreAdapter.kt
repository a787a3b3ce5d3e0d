/*
 * Binds each genre item to a grid cell by loading its cover image with Glide and setting its name
 * as the cell title.
 */
package com.dalnetec.ts.app.ui.genre

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import v5.GlideRequestOptions
import app.model.GenreItem

class GenreAdapter: BaseQuickAdapter<GenreItem, BaseViewHolder>(R.layout.item_genre) {
	override fun convert(holder: BaseViewHolder, item: GenreItem) {
		// The placeholder shows while the image loads, and the default cover replaces a failed
		// load.
		Glide.with(holder.itemView.context)
			.load(item.cover)
			.apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
			.transition(GlideRequestOptions.defaultTransition())
			.into(holder.getView<ImageView>(R.id.item_genre_cover))

		holder.setText(R.id.item_genre_title, item.name)
	}
}
