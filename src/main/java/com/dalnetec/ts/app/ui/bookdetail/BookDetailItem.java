/*
 * Multi-type list row holding a title, an expanded flag and a book; it always reports item type 1.
 */
package com.dalnetec.ts.app.ui.bookdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.model.Book;

public final class BookDetailItem implements MultiItemEntity {
  public String title;
  public boolean expanded;
  public Book detail;

  @Override public int getItemType() {
    return 1;
  }
}
