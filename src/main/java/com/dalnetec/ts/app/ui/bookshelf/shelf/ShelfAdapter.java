/*
 * Binds shelf books into grid cells with BaseQuickAdapter. Each cell shows the name, an update
 * badge, a gift icon and the cover, plus either the read progress or a colored recommend tag.
 * Every default row reports view type 2 and inflates the shelf grid layout. Bind calls that carry
 * payloads still run a full convert for view types 0, 1 and 2.
 */
package com.dalnetec.ts.app.ui.bookshelf.shelf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.ts.app.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import v5.GlideRequestOptions;
import app.model.BookAndExtension;
import app.model.BookExtension;
import app.model.Image;

public class ShelfAdapter extends BaseQuickAdapter<BookAndExtension, BaseViewHolder> {

  public final int shelfViewType = 2;

  public ShelfAdapter() {
    super(new ArrayList<>());
  }

  @Override public final void setNewData(@Nullable List<BookAndExtension> data) {
    // Replaces the backing list with a copy, or with an empty list for null, so later changes to
    // the caller's list do not reach the adapter.
    mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
  }

  @Override public final BookAndExtension getItem(int position) {
    // Adapter positions count header rows; with one header, position 3 maps to data index 2.
    return this.getData().get(position - this.getHeaderLayoutCount());
  }

  @Override public final long getItemId(int position) {
    return getData().get(position).book.id;
  }

  @Override public final void onBindViewHolder(BaseViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    // Payloads are ignored: any bind for view types 0 to 2 redoes the whole cell, and other types,
    // such as headers, are left untouched.
    int viewType = getItemViewType(position);
    if (viewType == 0
        || viewType == 1
        || viewType == 2) {
      convert(holder, this.getData().get(position - this.getHeaderLayoutCount()));
    }
  }

  @Override public final void convert(@NotNull BaseViewHolder helper, @NotNull BookAndExtension item) {
    BaseViewHolder baseViewHolder = helper.setText(R.id.item_shelf_name, item.book.name)
        .setGone(R.id.item_shelf_update, item.book.hasUpdate);

    ImageView imageView = baseViewHolder.getView(R.id.item_shelf_cover);

    Image image = item.book.cover;
    String vertical = image == null ? "" : image.vert;
    com.bumptech.glide.Glide.with(this.mContext)
        .load(vertical)
        .apply(((RequestOptions) androidx.work.impl.f0_2.f(R.drawable.place_holder_cover))
            .error(R.drawable.default_cover))
        .transition(GlideRequestOptions.defaultTransition())
        .into(imageView);
    BookExtension extension = item.extension;
    // An empty chapter title shows the no-progress hint; otherwise the title goes into the
    // progress format.
    helper.setText(R.id.item_shelf_chapter,
        TextUtils.isEmpty(extension.readChapterTitle) ? this.mContext.getString(R.string.read_no_progress_hint) :
            String.format(this.mContext.getString(R.string.read_progress_chapter),
                extension.readChapterTitle));

    helper.setGone(R.id.book_item_gift, extension.hasGift);
    BookExtension extension2 = item.extension;
    // Recommended books show the recommend text in place of the chapter line and let the name wrap
    // to two lines; other books get one line.
    helper.setText(R.id.item_shelf_recommend, extension2.recommendText)
        .setGone(R.id.item_shelf_recommend, extension2.recommend)
        .setGone(R.id.item_shelf_chapter, !extension2.recommend);
    View view = helper.getView(R.id.item_shelf_name);
    ((TextView) view).setMaxLines(extension2.recommend ? 2 : 1);
    View tag = helper.getView(R.id.item_shelf_recommend);
    String tagColor = extension2.recommendColor;
    // The tag background must be a GradientDrawable. An unparseable color string makes
    // Color.parseColor throw IllegalArgumentException, and an empty one leaves the color
    // unchanged.
    if (!tagColor.isEmpty() && !tagColor.isEmpty()) {
      ((GradientDrawable) tag.getBackground()).setColor(Color.parseColor(tagColor));
    }
  }

  @Override public final int getDefItemViewType(int position) {
    return shelfViewType;
  }

  @Override @NotNull public final BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
    return this.createBaseViewHolder(parent, R.layout.ts_item_shelf_grid);
  }
}
