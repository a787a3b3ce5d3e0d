/*
 * Shows a dialog pinned to the bottom of the screen that describes one shelf book: its name,
 * category, last-read chapter, intro and cover, with delete, index and detail buttons. Callers
 * must use bind. It stores the book and the ShelfDialogArgs, then shows the dialog so that
 * onCreate inflates the layout and wires the buttons, and only then fills the views. The plain
 * show override refuses to run until a book is set. onCreate also builds a ShelfViewModel and
 * turns each button's clicks into an RxJava chain whose filter, map and per-item stages are
 * ShelfActionHandler instances bound to this dialog.
 */
package com.dalnetec.ts.app.ui.bookshelf.shelf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.i_2;

import com.dalnetec.ts.app.R;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableFilter;

import app.events.ViewRefreshObservable;
import app.model.BookAndExtension;
import app.model.BookExtension;

public final class BookInfoDialog extends Dialog {

  /**
   * Used as the color value 0, which in ARGB is fully transparent, for the window background and
   * the decor view below.
   */
  public static final int DEFAULT_FLAG = 0;
  public TextView categoryView;
  public TextView chapterView;
  public ImageView coverView;
  public Button deleteButton;
  public TextView introView;
  public TextView nameView;
  public Button detailButton;
  public Button indexButton;
  public TextView labelView;
  /**
   * Built in onCreate from four repositories, so it stays null until the dialog is first shown.
   */
  public ShelfViewModel presenter;
  public BookAndExtension book;
  /**
   * Assigned by bind alongside book, before the dialog is shown.
   */
  public ShelfDialogArgs listener;

  /**
   * Stores the arguments first and shows the dialog before touching any view. The first show runs
   * onCreate, which looks up the views and reads book.extension. Reversing either step would leave
   * book or the view fields null when they are used.
   */
  public final void bind(@NonNull BookAndExtension bookAndExtension, @NonNull ShelfDialogArgs shelfDialogArgs) {
    book = bookAndExtension;
    listener = shelfDialogArgs;
    super.show();

    nameView.setText(bookAndExtension.book.name);
    categoryView.setText(String.format("%s %S", bookAndExtension.book.category, bookAndExtension.book.getSubCategory()));
    BookExtension extension = bookAndExtension.extension;
    // A null or empty read chapter title falls back to the no-progress hint; otherwise the title
    // fills the last-read format string.
    String chapterText = TextUtils.isEmpty(extension.readChapterTitle) ? getContext().getString(R.string.read_no_progress_hint) : String.format(this.getContext().getString(R.string.read_last_read), extension.readChapterTitle);
    chapterView.setText(chapterText);
    introView.setText(bookAndExtension.book.intro);
    this.coverView.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);

    // A missing cover passes an empty string instead of null. The default cover is both the
    // placeholder and the error image, and CoverTransformer is applied to whatever loads.
    com.bumptech.glide.Glide.with(this.getContext()).load(bookAndExtension.book.cover == null ? "" : bookAndExtension.book.cover.vert)
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover)
                    .transform(new graphics.CoverTransformer(getContext()))
                    .into(this.coverView);
  }

  /**
   * Runs once, on the first show triggered by bind. book must already be set because the recommend
   * check below reads it.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_book_info);
    categoryView = findViewById(R.id.dialog_book_info_category);
    chapterView = findViewById(R.id.dialog_book_info_chapter);
    coverView = findViewById(R.id.dialog_book_info_cover);
    findViewById(R.id.dialog_book_info_cover_wrapper);
    deleteButton = findViewById(R.id.dialog_book_info_delete);
    introView = findViewById(R.id.dialog_book_info_intro);
    nameView = findViewById(R.id.dialog_book_info_name);
    detailButton = findViewById(R.id.dialog_book_info_view_detail);
    indexButton = findViewById(R.id.dialog_book_info_view_index);
    labelView = findViewById(R.id.dialog_book_info_label);
    // Recommended entries hide category, chapter, label and intro with INVISIBLE, so they keep
    // their layout space, and the delete button is relabelled with the recommend tip.
    if (book.extension.recommend) {
      categoryView.setVisibility(View.INVISIBLE);
      chapterView.setVisibility(View.INVISIBLE);
      labelView.setVisibility(View.INVISIBLE);
      introView.setVisibility(View.INVISIBLE);
      deleteButton.setText(getContext().getString(R.string.desc_lib_recommend_tip));
    }

    // Tapping outside dismisses the dialog. The window gets a transparent background, spans the
    // full width, wraps its content height and sits at the bottom of the screen.
    setCanceledOnTouchOutside(true);
    getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_FLAG));
    getWindow().getDecorView().setBackgroundColor(DEFAULT_FLAG);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.BOTTOM);

    presenter = new ShelfViewModel(RepositoryProvider.INSTANCE.provideSyncRepository(), RepositoryProvider.INSTANCE.provideBookRepository(), RepositoryProvider.INSTANCE.provideReaderRepository(), RepositoryProvider.INSTANCE.provideChapterRepository());

    // Delete button clicks
    ViewRefreshObservable deleteViewObservable = com.google.android.play.core.appupdate.c_2.a(deleteButton);

    // Delete chain: click events pass a filter, are mapped, then go through two per-item actions.
    // Each stage is a ShelfActionHandler on this dialog with its own int argument.
    ShelfActionHandler deleteActionHandler = new ShelfActionHandler(this, 0);
    ObservableFilter deleteObservable = new ObservableFilter(deleteViewObservable, deleteActionHandler);

    deleteActionHandler = new ShelfActionHandler(this, 1);
    ObservableMap deleteFiltered = new ObservableMap(deleteObservable, deleteActionHandler);

    deleteActionHandler = new ShelfActionHandler(this, 1);
    // Only the onNext slot does work; the error, completion and after-terminate slots are RxJava's
    // empty consumer and actions.
    ObservableDoOnEach deleteHandled = new ObservableDoOnEach<>(deleteFiltered, deleteActionHandler, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    i_2 deleteCheck = new i_2(21);
    ObservableMap deleteChecked = new ObservableMap(deleteHandled, deleteCheck);

    deleteActionHandler = new ShelfActionHandler(this, 2);
    ObservableDoOnEach deleteSubscription = new ObservableDoOnEach<>(deleteChecked, deleteActionHandler, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    // Subscribing with no observer starts the chain, so click events flow only after this call.
    deleteSubscription.subscribe();

    // Index button clicks
    ViewRefreshObservable buttonClicks = com.google.android.play.core.appupdate.c_2.a(this.indexButton);
    // Index chain, with the same filter, map and per-item shape, using handler arguments 2, 3 and
    // 3.
    deleteActionHandler = new ShelfActionHandler(this, 2);
    ObservableFilter buttonObservable = new ObservableFilter(buttonClicks, deleteActionHandler);

    deleteActionHandler = new ShelfActionHandler(this, 3);
    ObservableMap buttonFiltered = new ObservableMap(buttonObservable, deleteActionHandler);

    deleteActionHandler = new ShelfActionHandler(this, 3);
    ObservableDoOnEach<BookAndExtension> buttonSubscription = new ObservableDoOnEach<>(buttonFiltered, deleteActionHandler, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    buttonSubscription.subscribe();

    // Detail button clicks
    buttonClicks = com.google.android.play.core.appupdate.c_2.a(this.detailButton);
    // Detail chain, using handler arguments 4, 5 and 0.
    deleteActionHandler = new ShelfActionHandler(this, 4);
    buttonObservable = new ObservableFilter(buttonClicks, deleteActionHandler);

    deleteActionHandler = new ShelfActionHandler(this, 5);
    buttonFiltered = new ObservableMap(buttonObservable, deleteActionHandler);

    deleteActionHandler = new ShelfActionHandler(this, 0);
    buttonSubscription = new ObservableDoOnEach<>(buttonFiltered, deleteActionHandler, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    buttonSubscription.subscribe();
  }

  /**
   * Guards direct show calls. book is set only through bind and onCreate needs it, so showing
   * without it throws NullPointerException.
   */
  @Override public final void show() {
    if (this.book == null) {
      throw new NullPointerException("please use the method show(Book).");
    }

    super.show();
  }

  public BookInfoDialog(@NonNull Context context, int theme) {
    super(context, theme);
  }
}
