/*
 * Shows a bottom-anchored dialog for one shelved book, with its title, category and status,
 * last-read chapter, intro and cover, plus three actions: remove it from the shelf, open its
 * chapter index, or open its detail page. Callers set the book through showBook, which stores the
 * book and an optional read-log listener, shows the dialog and then fills the views. Each button's
 * click stream in onCreate drops clicks while no book is set, takes the book or its id, runs the
 * action and dismisses the dialog. Removal first passes the id to the read-log listener, then
 * wraps it in a one-item BookIdList for ShelfModel.
 */
package com.dalnetec.ts.app.ui.bookshelf.shelf;

import ah.AppConfigHolder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.dalnetec.ts.app.ui.bookshelf.readlog.ReadLogBookInfoDialog;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ShadowLayout;
import com.elritix.xm.analysis.EventTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import q.BookIdList;

import qj.BookWithChapter;

import zg.RoundedCornersTransform;

import cg.RxViews;

import ro.ImageLoader;

public class ShelfBookInfoDialog extends Dialog {

    /**
     * View fields are set by ButterKnife.bind in onCreate and stay null until the dialog is first
     * shown.
     */
    @BindView(2131296829)
    public TextView mCategory;
    @BindView(2131296830)
    public TextView mChapter;
    @BindView(2131296831)
    public ImageView mCover;
    @BindView(2131296832)
    public ShadowLayout mShadowLayout;
    @BindView(2131296833)
    public Button mDelete;
    @BindView(2131296834)
    public TextView mIntro;
    @BindView(2131296836)
    public TextView mName;
    @BindView(2131296837)
    public Button mViewDetail;
    @BindView(2131296838)
    public Button mViewIndex;

    /**
     * Built in onCreate, so removeFromShelf depends on the dialog having been created first.
     */
    public ShelfModel model;
    /**
     * Set only by showBook; all three click filters test it for null before any action reads it.
     */
    public BookWithChapter book;
    /**
     * Optional; notifyReadLog skips the call when it is null.
     */
    public ReadLogBookInfoDialog.IntResultListener readLogListener;

    public ShelfBookInfoDialog(Context context) {
        super(context, 2131886323);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492981);
        ButterKnife.bind(this);

        // The window's own backgrounds are made transparent so only the inflated layout is drawn;
        // the window spans the full width, wraps its content's height and sits at the bottom of
        // the screen.
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        model = new ShelfModel(AppConfigHolder.getBookService(), AppConfigHolder.getBookDao(), AppConfigHolder.getShelfDao(), AppConfigHolder.getApiService());

        /*书籍删除*/
        final ShelfBookInfoDialog dialog = this;

        // Order matters: the read-log listener hears about the id before the book is removed and
        // the dialog dismissed.
        RxViews.clicks(mDelete)
                .filter(click -> dialog.hasBook(click))
                .map(click -> dialog.loadBookId(click))
                .doOnNext(integer -> dialog.notifyReadLog(integer))
                .map(integer -> ShelfBookInfoDialog.toBookIdList(integer))
                .doOnNext(dialog::removeFromShelf)
                .subscribe();

        /*查看目录*/
        RxViews.clicks(mViewIndex)
                .filter(click -> dialog.hasBookForIndex(click))
                .map(click -> dialog.loadBookForIndex(click))
                .doOnNext(dialog::openIndex)
                .subscribe();

        /*查看详情*/
        RxViews.clicks(mViewDetail)
                .filter(click -> dialog.hasBookForDetail(click))
                .map(click -> dialog.loadDetailBookId(click))
                .doOnNext(dialog::openBookDetail)
                .subscribe();
    }

    @Override
    public void show() {
        // A plain show() fails fast without a book; showBook sets the book and calls super.show()
        // directly, so it never reaches this check.
        Objects.requireNonNull(book, "please use the method show(Book).");
        super.show();
    }

    public void showBook(BookWithChapter book, ReadLogBookInfoDialog.IntResultListener readLogListener) {
        this.book = book;
        this.readLogListener = readLogListener;
        // Must come before the view updates: the first show runs onCreate, which binds the views
        // these lines write to.
        super.show();
        mName.setText(book.getBook().getTitle());
        // %S upper-cases the status, so category "Fantasy" with status "ongoing" gives "Fantasy
        // ONGOING".
        mCategory.setText(String.format("%s %S", book.getBook().getCategory(), book.getBook().getStatus()));
        String chapter;
        // An empty or null chapter name selects a fixed fallback string; otherwise the name is
        // formatted into a template string.
        if (TextUtils.isEmpty(book.getChapter().getName())) {
            chapter = getContext().getString(2131821177);
        } else {
            chapter = String.format(getContext().getString(2131821175), book.getChapter().getName());
        }
        mChapter.setText(chapter);
        mIntro.setText(book.getBook().getIntro());
        mCover.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The same drawable serves as placeholder and error image, and the cover is drawn with
        // rounded corners.
        ImageLoader.with(getContext())
                .load(book.getBook().getCover().getUrl())
                .placeholder(2131231001)
                .error(2131231001)
                .transform(new RoundedCornersTransform(getContext()))
                .into(mCover);
    }

    private boolean hasBook(Unit v) throws Exception {
        return book != null;
    }

    private Integer loadBookId(Unit v) throws Exception {
        return book.getBook().getId();
    }

    /**
     * Wraps a single id, so 42 becomes a list holding only 42.
     */
    public static BookIdList toBookIdList(Integer bookId) throws Exception {
        BookIdList bookIds = new BookIdList<>();
        bookIds.add(bookId);
        return bookIds;
    }

    /**
     * The toast is a fixed prefix string followed by the book's title.
     */
    private void removeFromShelf(BookIdList bookIds) throws Exception {
        model.removeBooks(bookIds);
        ToastUtil.show(getContext(), getContext().getString(2131821206) + book.getBook().getTitle());
        dismiss();
    }

    private boolean hasBookForIndex(Unit v) throws Exception {
        return book != null;
    }

    private BookWithChapter loadBookForIndex(Unit v) throws Exception {
        return book;
    }

    /**
     * Opens the index by book id only, then closes the dialog.
     */
    private void openIndex(BookWithChapter book) throws Exception {
        BookIndexActivity.start(getContext(), book.getBook().getId());
        dismiss();
    }

    private boolean hasBookForDetail(Unit v) throws Exception {
        return book != null;
    }

    private Integer loadDetailBookId(Unit v) throws Exception {
        return book.getBook().getId();
    }

    /**
     * Opens the detail page, logs a "bookshelf_book_detail" event with the current user id and the
     * id as a string, for example "42", then closes the dialog.
     */
    private void openBookDetail(Integer bookId) throws Exception {
        BookDetailActivity.NAVIGATOR.start(getContext(), bookId);
        Map<String, String> properties = new HashMap<>();
        properties.put("book_id", bookId.toString());
        EventTracker.track("bookshelf_book_detail",
                AppConfigHolder.getCurrentUserId(),
                properties);
        dismiss();
    }

    private void notifyReadLog(Integer bookId) throws Exception {
        if (readLogListener != null) {
            readLogListener.onResult(bookId);
        }
    }
}
