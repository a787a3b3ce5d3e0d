/*
 * Holds a fixed reference to the BookIndexActivity given at construction.
 */
package com.dalnetec.ts.app.ui.bookdetail.index;

public final class BookDownloadListener {
  public final BookIndexActivity activity;

  public BookDownloadListener(BookIndexActivity activity) {
    this.activity = activity;
  }
}
