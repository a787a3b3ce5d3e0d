/*
 * Binds read-history entries to the book_list_item_3 row: the name, the intro, a progress line
 * from the entry's extension, and the vertical cover loaded through Glide.
 */
package com.dalnetec.ts.app.ui.readlog;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.ts.app.R;

import java.util.ArrayList;

import v5.GlideRequestOptions;
import app.model.Book;
import app.model.BookAndExtension;

public class ReadLogAdapter extends BaseQuickAdapter<BookAndExtension, BaseViewHolder> {

  public ReadLogAdapter(ArrayList<BookAndExtension> data) {
    super(R.layout.book_list_item_3, data);
  }

  @Override
  public final void convert(BaseViewHolder holder, BookAndExtension item) {
    Book book = item.book;
    holder.setText(R.id.book_item_name, book.name)
        .setText(R.id.book_item_desc, book.intro)
        .setText(R.id.book_item_progress,
            mContext.getString(R.string.read_progress, item.extension.progress));
    // A missing cover gives Glide a null model, which then shows default_cover, as any failed load
    // does.
    com.bumptech.glide.Glide.with(mContext).asDrawable()
        .load(book.cover == null ? null : book.cover.vert)
        .apply(new RequestOptions().error(R.drawable.default_cover))
        .transition(GlideRequestOptions.defaultTransition())
        .into((ImageView) holder.getView(R.id.book_item_cover));
  }

  @Override
  public final long getItemId(int position) {
    // Ids come from the book, so each row's id follows its book rather than its position.
    return mData.get(position).book.id;
  }
}
