/*
 * Immutable bundle of a shelf book, its fragment, its adapter position and its info dialog, handed
 * to BookInfoDialog.bind.
 */
package com.dalnetec.ts.app.ui.bookshelf.shelf;

import app.model.BookAndExtension;

public final class ShelfDialogArgs {

  public final BookAndExtension book;
  public final ShelfFragment fragment;
  public final int position;
  public final BookInfoDialog dialog;

  public ShelfDialogArgs(BookAndExtension book, ShelfFragment fragment, int position, BookInfoDialog dialog) {
    this.book = book;
    this.fragment = fragment;
    this.position = position;
    this.dialog = dialog;
  }
}
