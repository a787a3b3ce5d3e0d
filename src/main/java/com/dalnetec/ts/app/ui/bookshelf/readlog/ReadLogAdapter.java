/*
 * Fills the read-log grid, where each BookAndExtension row shows name, update marker, cover and
 * reading-progress text. It supplies its own layout through onCreateDefViewHolder and reports view
 * type 2 for every data row. It keeps a private copy of any list passed to setNewData.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.ts.app.R;

import java.util.ArrayList;
import java.util.List;

import app.model.BookAndExtension;
import v5.GlideRequestOptions;

public class ReadLogAdapter extends BaseQuickAdapter<BookAndExtension, BaseViewHolder> {

  public final int defItemViewType = 2;

  /**
   * No layout id reaches the superclass, so onCreateDefViewHolder supplies the grid item layout.
   */
  public ReadLogAdapter() {
    super(new ArrayList<>());
  }

  public final void convert(BaseViewHolder helper, BookAndExtension item) {
    helper.setText(R.id.item_shelf_name, item.book.name)
        .setGone(R.id.item_shelf_update, item.book.hasUpdate);

    ImageView cover = helper.getView(R.id.item_shelf_cover);
    com.bumptech.glide.Glide.with(mContext).load(item.book.cover.vert)
        .apply(((com.bumptech.glide.request.RequestOptions) androidx.work.impl.f0_2.f(R.drawable.place_holder_cover))
            .error(R.drawable.default_cover))
        .transition(
            GlideRequestOptions.defaultTransition())
        .into(cover);
    helper.setText(R.id.item_shelf_chapter,
        TextUtils.isEmpty(item.extension.readChapterTitle) ? mContext.getString(
            R.string.read_no_progress_hint)
            : String.format(mContext.getString(R.string.read_progress_chapter),
                item.extension.readChapterTitle));
  }

  @Override public final long getItemId(int position) {
    return mData.get(position).book.id;
  }

  @Override public final BookAndExtension getItem(int position) {
    // Positions count header rows, so subtracting the header count maps them into mData; with one
    // header, position 1 is mData index 0.
    return mData.get(position - getHeaderLayoutCount());
  }

  @Override public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i, List list) {
    int viewType = getItemViewType(i);

    // Only view types 0 to 2 are bound here; any other view type is left as created.
    switch (viewType) {
      case 0:
      case 1:
      case 2:
        convert(baseViewHolder, getItem(i));
        break;
    }
  }

  @Override public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, R.layout.ts_item_shelf_grid);
  }

  @Override public final int getDefItemViewType(int position) {
    return defItemViewType;
  }

  @Override public final void setNewData(@Nullable List<BookAndExtension> data) {
    // null becomes an empty list, and a non-null list is copied, so later changes the caller makes
    // to its list do not reach the adapter.
    super.setNewData(data == null ? new ArrayList<>() : new ArrayList<>(data));
  }
}
