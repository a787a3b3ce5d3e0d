package com.dalnetec.ts.app.ui.bookshelf.shelf;

import android.content.Context;
import android.content.Intent;

import app.billing.ToastUtils;
import app.model.BookAndExtension;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.elritix.data.BookRepository;

import functions.Consumer;
import functions.Function;
import functions.Predicate;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

/**
 * The shelf book dialog's steps, chosen by kind as BookInfoDialog wires them: the filters (0, 2, 4)
 * let a click through while the dialog holds a book; the maps give the book id (1, 5) or the book
 * itself (3); the consumers take the book off the shelf (1), then report it and close (2), open the
 * chapter index (3) or open the detail page (0).
 */
public final class ShelfActionHandler implements Predicate, Function, Consumer {
  public final BookInfoDialog dialog;
  public final int kind;

  public ShelfActionHandler(BookInfoDialog dialog, int kind) {
    this.dialog = dialog;
    this.kind = kind;
  }

  @Override public boolean test(Object click) {
    return dialog.book != null;
  }

  @Override public Object apply(Object click) {
    if (kind == 3) {
      return dialog.book;
    }
    return dialog.book.book.id;
  }

  @Override public void accept(Object value) {
    Context context = dialog.getContext();
    switch (kind) {
      case 1: {
        int bookId = (Integer) value;
        // A recommended book is also marked as not wanted, so it is not recommended again.
        if (dialog.book.extension.recommend) {
          dialog.presenter.markUnlike(bookId);
        }
        BookRepository repository = (BookRepository) dialog.presenter.getBookRepository();
        // Room refuses the main thread, so the removal runs on io, as the shelf manager's delete does.
        new SingleDoOnSuccess<>(Single.just(bookId), removed -> {
          repository.removeFromLibrary(bookId);
          repository.clearCache(bookId);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        return;
      }
      case 2:
        // The shelf change is pushed to the cloud shelf.
        androidx.work.impl.model.f_2.o();
        ToastUtils.showToast(context, context.getString(R.string.remove_shelf_book_hint) + dialog.book.book.name);
        dialog.dismiss();
        return;
      case 3: {
        Intent intent = new Intent(context, BookIndexActivity.class);
        intent.putExtra("book_id", ((BookAndExtension) value).book.id);
        context.startActivity(intent);
        dialog.dismiss();
        return;
      }
      default:
        BookDetailActivity.Companion.start(context, (Integer) value);
        dialog.dismiss();
    }
  }
}
