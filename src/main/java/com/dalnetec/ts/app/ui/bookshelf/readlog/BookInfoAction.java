/*
 * One class serves as filter, mapper and consumer for BookInfoDialog's RxJava button chains,
 * picking its behaviour from the type code given at construction. Every method reads the dialog's
 * current readLog, so results depend on what showBook last stored.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog;

import android.content.Context;
import android.content.Intent;

import app.billing.ToastUtils;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.elritix.data.BookRepository;

import app.model.BookAndExtension;

import functions.Consumer;
import functions.Function;
import functions.Predicate;

public final class BookInfoAction implements Predicate, Function, Consumer {
  public final BookInfoDialog dialog;
  public final int type;

  public BookInfoAction(BookInfoDialog dialog, int type) {
    this.type = type;
    this.dialog = dialog;
  }

  /**
   * Every type runs the same test: a click passes only while the dialog holds a book.
   */
  @Override public boolean test(Object unit) {
    switch (type) {
      case 0: return dialog.readLog != null;
      case 2: return dialog.readLog != null;
      default:
        return dialog.readLog != null;
    }
  }

  /**
   * The argument's runtime type depends on the type code: an Integer book id for 0 and the default
   * branch, a BookAndExtension for 2, and an ignored value for 1.
   */
  @Override public void accept(Object integer) {
    switch (type) {
      case 0: {
        int bookId = (Integer) integer;
        BookRepository repository = (BookRepository) dialog.presenter.repository;
        repository.deleteReadLog(bookId);
        repository.deleteReadRecord(bookId);
        return;
      }
      case 1:
        androidx.work.impl.model.f_2.p();
        ToastUtils.showToast(dialog.getContext(),
            dialog.getContext().getString(R.string.remove_read_log_hint)
                + dialog.readLog.book.name);
        dialog.dismiss();
        return;
      case 2: {
        Context context = dialog.getContext();
        int bookId = ((BookAndExtension) integer).book.id;
        int defaultType = BookIndexActivity.DEFAULT_TYPE;
        Intent intent = new Intent(context, BookIndexActivity.class);
        intent.putExtra("book_id", bookId);
        context.startActivity(intent);
        dialog.dismiss();
        return;
      }
      default: {
        BookDetailActivity.Companion.start(dialog.getContext(), (Integer) integer);
        dialog.dismiss();
      }
    }
  }

  /**
   * Type 3 yields the whole BookAndExtension, which type-2 accept consumes; every other type
   * yields the book id.
   */
  @Override public Object apply(Object unit) {
    switch (type) {
      case 1: return dialog.readLog.book.id;
      case 3: return dialog.readLog;
      default: return dialog.readLog.book.id;
    }
  }
}
