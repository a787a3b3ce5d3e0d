/*
 * Binds BookAndExtension items for the bookshelf management list: name, update marker, selection
 * shadow and checkbox, cover image and reading progress. Selection state comes from the
 * selectedIds set, keyed by book id. Every bind path, including payload updates, runs the same
 * full bindItem.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.ts.app.R;

import java.util.List;

import app.model.BookAndExtension;
import collection.SelectedIdSet;
import v5.GlideRequestOptions;

public final class BookshelfManagerAdapter
    extends BaseQuickAdapter<BookAndExtension, BaseViewHolder> {

  /**
   * Must be assigned before the first bind, because bindItem dereferences it for every row.
   */
  public SelectedIdSet<Integer> selectedIds;

  public BookshelfManagerAdapter(int layoutResId,
      @Nullable List<BookAndExtension> data) {
    super(layoutResId, data);
  }

  public final void bindItem(BaseViewHolder helper, BookAndExtension item) {
    helper.setText(R.id.item_manager_name, item.book.name)
        .setGone(R.id.item_manager_update, item.book.hasUpdate)
        .setGone(R.id.item_manager_shadow, selectedIds.contains(item.book.id))
        .setChecked(R.id.item_manager_checkbox, selectedIds.contains(item.book.id));

    ImageView cover = helper.getView(R.id.item_manager_cover);
    // default_cover is shown when the cover load fails.
    com.bumptech.glide.Glide.with(mContext).load(item.book.cover.vert)
        .apply(((com.bumptech.glide.request.RequestOptions) androidx.work.impl.f0_2.f(R.drawable.place_holder_cover))
            .error(R.drawable.default_cover))
        .transition(
            GlideRequestOptions.defaultTransition())
        .into(cover);
    // An empty or null chapter title shows the no-progress hint; otherwise the title fills the
    // progress format string.
    helper.setText(R.id.item_manager_chapter,
        TextUtils.isEmpty(item.extension.readChapterTitle) ? mContext.getString(
            R.string.read_no_progress_hint)
            : String.format(mContext.getString(R.string.read_progress_chapter),
                item.extension.readChapterTitle));
  }

  @Override public final void convert(BaseViewHolder helper, BookAndExtension item) {
    bindItem(helper, item);
  }

  @Override public final long getItemId(int i) {
    return mData.get(i).book.id;
  }

  /**
   * Payloads are ignored, so a partial update such as a selection toggle repeats the full bind,
   * including the cover load.
   */
  @Override public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i, List list) {
    bindItem(baseViewHolder, getItem(i));
  }
}
