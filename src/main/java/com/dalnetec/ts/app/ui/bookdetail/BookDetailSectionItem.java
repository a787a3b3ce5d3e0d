/*
 * Multi-type list row pairing a book with a count; it always reports item type 5.
 */
package com.dalnetec.ts.app.ui.bookdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.model.Book;

public final class BookDetailSectionItem implements MultiItemEntity {
  public Book book;
  public int count;

  @Override public int getItemType() {
    return 5;
  }
}
