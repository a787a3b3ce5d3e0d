/*
 * Binds the recharge-success dialog's recommendation rows, either book covers with names or event
 * icons with a name and description, and loads the images with Glide through the dialog's context.
 * The adapter's type picks the row layout in the constructor and the cast in both convert and
 * getItemId, so those three must agree.
 */
package com.evbetor.app.view;

import android.app.Dialog;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.ts.app.R;

import v5.GlideRequestOptions;
import androidx.work.impl.f0_2;

import app.model.Book;
import app.model.Image;
import app.model.DialogEvent;

/**
 * type fixes both the row layout and the item class: 0 expects Book items, 1 expects
 * DialogEvent (an item of the event list). The data list must match the type.
 */
public final class RechargeRecommendAdapter extends BaseQuickAdapter {
   public final int type;
   
   public final RechargeSuccessDialog dialog;
   
   public RechargeRecommendAdapter(RechargeSuccessDialog dialog, int type) {
      // Only type 1 gets the event layout; every other value, including 0, uses the book layout.
      super((type != 1) ? R.layout.dialog_recommend_item_book : R.layout.dialog_recommend_item_event);
      this.type = type;
      this.dialog = dialog;
   }
   
   @Override
   public final void convert(BaseViewHolder baseViewHolder, Object object) {
      Dialog dialog = this.dialog;
      switch (this.type) {
         case 0: {
            Book book = (Book) object;
            Image image = book.cover;
            // A book without a cover yields an empty URL instead of null; the request also gets
            // options from f0_2.f with place_holder_cover, and default_cover as its error image.
            String url = image == null ? "" : image.vert;
            Glide.with(dialog.getContext()).load(url)
                    .apply(f0_2.f(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)).apply(GlideRequestOptions.defaultOptions())
                    .into((AppCompatImageView) baseViewHolder.getView(R.id.item_book_cover));
            baseViewHolder.setText(R.id.item_book_name, book.name);
            return;
         }
         // Any type other than 0 is bound as an event item.
         default: {
            DialogEvent rechargeEventItem = (DialogEvent) object;
            Glide.with(dialog.getContext()).load(rechargeEventItem.getIconUrl())
                    .apply(GlideRequestOptions.defaultOptions())
                    .placeholder(R.color.placeholder_color).error(R.color.placeholder_color)
                    .into((AppCompatImageView) baseViewHolder.getView(R.id.item_event_cover));
            baseViewHolder.setText(R.id.item_event_name, rechargeEventItem.getName())
                    .setText(R.id.item_event_desc, rechargeEventItem.getDesc());
            return;
         }
      }
  }
  
  @Override
  public final long getItemId(int paramInt) {
    // The id is the Book's id field for type 0 and the event's getId() for any other type, so the
    // list must hold the matching class or the cast throws ClassCastException.
    switch (this.type) {
      case 0:
        return ((Book) getItem(paramInt)).id;
      default:
        return ((DialogEvent) getItem(paramInt)).getId();
    }
  }
}
