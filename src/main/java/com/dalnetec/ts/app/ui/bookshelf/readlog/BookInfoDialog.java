/*
 * Shows one read-log book in a bottom-anchored dialog (cover, name, category and author, last
 * chapter, intro) with delete, index and detail buttons. Callers open it through showBook, which
 * stores the book in readLog before showing; plain show throws while readLog is null. onCreate
 * runs on the first show: it finds the views, builds a ReadLogViewModel and wires each button as
 * an RxJava chain. The filter, map and side-effect steps of each chain are BookInfoAction
 * instances keyed by type code. Each chain reads readLog at click time, so it acts on the book
 * most recently passed to showBook.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import io.reactivex.Observable;
import com.dalnetec.ts.app.R;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.widget.ShadowLayout;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableFilter;

import app.events.ClickObservable;
import app.model.BookAndExtension;
import graphics.CoverTransformer;

public final class BookInfoDialog extends Dialog {

  public TextView categoryText;
  public TextView chapterText;
  public ImageView coverView;
  public Button deleteButton;
  public TextView introText;
  public TextView nameText;
  public Button detailButton;
  public Button indexButton;

  /**
   * Created in onCreate; the delete step reads its repository to remove the book's read log and
   * read record.
   */
  public ReadLogViewModel presenter;
  /**
   * The book on display, assigned only in showBook and read by every button chain when a click
   * arrives.
   */
  public BookAndExtension readLog;

  public BookInfoDialog(Context context, @StyleRes int themeResId) {
    super(context, themeResId);
  }

  public final void showBook(BookAndExtension readLog) {
    this.readLog = readLog;
    // super.show() must come first because Dialog.show() runs onCreate on first display, and
    // onCreate is where the view fields are assigned; filling them earlier would hit null fields.
    super.show();

    nameText.setText(readLog.book.name);
    // Category and author are joined by one space, so category "Fantasy" and author "Anon" give
    // "Fantasy Anon".
    categoryText.setText(String.format("%s %s", readLog.book.category, readLog.book.getAuthorName()));
    // An empty or null chapter title means no reading progress and shows the fixed hint; otherwise
    // the title fills the last-read string.
    String readHint = TextUtils.isEmpty(readLog.extension.readChapterTitle) ? getContext().getString(
        R.string.read_no_progress_hint)
        : String.format(getContext().getString(R.string.read_last_read),
            readLog.extension.readChapterTitle);
    chapterText.setText(readHint);
    introText.setText(readLog.book.intro);

    coverView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    com.bumptech.glide.Glide.with(getContext()).load(readLog.book.cover.vert)
        .transform(new CoverTransformer(getContext()))
        .into(coverView);
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_book_info);
    categoryText = (TextView) findViewById(R.id.dialog_book_info_category);
    chapterText = (TextView) findViewById(R.id.dialog_book_info_chapter);
    coverView = (ImageView) findViewById(R.id.dialog_book_info_cover);
    ShadowLayout coverWrapper = (ShadowLayout) findViewById(R.id.dialog_book_info_cover_wrapper);
    deleteButton = (Button) findViewById(R.id.dialog_book_info_delete);
    introText = (TextView) findViewById(R.id.dialog_book_info_intro);
    nameText = (TextView) findViewById(R.id.dialog_book_info_name);
    detailButton = (Button) findViewById(R.id.dialog_book_info_view_detail);
    indexButton = (Button) findViewById(R.id.dialog_book_info_view_index);
    setCanceledOnTouchOutside(true);

    if (getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
      getWindow().getDecorView().setBackgroundColor(0x00000000);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width, content-height panel
      // pinned to the bottom over a transparent background.
      getWindow().setLayout(-1, -2);
      getWindow().setGravity(Gravity.BOTTOM);
    }

    presenter = new ReadLogViewModel(RepositoryProvider.INSTANCE.provideBookRepository(),
        RepositoryProvider.INSTANCE.provideSyncRepository());

    // Delete button: remove the book, then show a hint and close the dialog
    ObservableObserveOn deleteClicks = com.google.android.play.core.appupdate.c_2.a(deleteButton)
        .e(io.reactivex.schedulers.Schedulers.io());
    // Delete chain: type 0 drops clicks while no book is set, type 1 maps each click to the book
    // id, and type-0 accept then deletes both the read log and the read record. deleteClicks is an
    // ObservableObserveOn built with the io scheduler, so these steps run there.
    BookInfoAction deleteFilter = new BookInfoAction(this, 0);
    ObservableFilter filteredDeletes = new ObservableFilter(deleteClicks, deleteFilter);
    BookInfoAction deleteMapper = new BookInfoAction(this, 1);
    ObservableMap deleteIds = new ObservableMap(filteredDeletes, deleteMapper);
    BookInfoAction deleteBook = new BookInfoAction(this, 0);
    // The same no-op error and completion callbacks are reused by every doOnEach step below.
    io.reactivex.functions.Consumer<Object> onError = io.reactivex.internal.functions.Functions.emptyConsumer();
    io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
    // The stream moves to the MainThread scheduler only after deletion, because the next step
    // shows a toast and dismisses the dialog.
    Observable deleted = new ObservableDoOnEach(deleteIds, deleteBook, onError, onComplete, Functions.EMPTY_ACTION)
        .observeOn(app.ui.MainThread.scheduler());
    // Type-1 accept toasts the removal hint followed by the book name, then dismisses; it ignores
    // the id it receives.
    BookInfoAction showRemoved = new BookInfoAction(this, 1);
    new ObservableDoOnEach(deleted, showRemoved, onError, onComplete, Functions.EMPTY_ACTION).subscribe();

    // Index button: open the chapter index of the book
    ClickObservable indexClicks = com.google.android.play.core.appupdate.c_2.a(indexButton);
    // Index chain: type 2 filters on readLog, type 3 maps to the whole BookAndExtension, and
    // type-2 accept starts BookIndexActivity with its id under "book_id", then dismisses.
    BookInfoAction indexFilter = new BookInfoAction(this, 2);
    ObservableFilter filteredIndexClicks = new ObservableFilter(indexClicks, indexFilter);
    BookInfoAction indexMapper = new BookInfoAction(this, 3);
    ObservableMap indexBooks = new ObservableMap(filteredIndexClicks, indexMapper);
    BookInfoAction openIndex = new BookInfoAction(this, 2);
    new ObservableDoOnEach(indexBooks, openIndex, onError, onComplete, Functions.EMPTY_ACTION).subscribe();

    // Detail button: open the book detail page
    ClickObservable detailClicks = com.google.android.play.core.appupdate.c_2.a(detailButton);
    // Detail chain: types 4 and 5 fall into the default branches, so clicks are filtered on
    // readLog and mapped to the book id; type-3 accept then opens BookDetailActivity for that id
    // and dismisses.
    BookInfoAction detailFilter = new BookInfoAction(this, 4);
    ObservableFilter filteredDetailClicks = new ObservableFilter(detailClicks, detailFilter);
    BookInfoAction detailMapper = new BookInfoAction(this, 5);
    ObservableMap detailIds = new ObservableMap(filteredDetailClicks, detailMapper);
    BookInfoAction openDetail = new BookInfoAction(this, 3);
    new ObservableDoOnEach(detailIds, openDetail, onError, onComplete, Functions.EMPTY_ACTION).subscribe();
  }

  @Override public final void show() {
    // Showing without a book would leave the views empty, and every button filter would drop its
    // clicks.
    if (readLog == null) {
      throw new NullPointerException("please use the method show(Book).");
    }

    super.show();
  }
}
