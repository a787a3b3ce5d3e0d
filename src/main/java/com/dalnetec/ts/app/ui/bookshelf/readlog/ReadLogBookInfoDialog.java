/*
 * Shows one read-log book in a bottom-sheet dialog with its name, category and author, last
 * chapter, intro and cover. It has three buttons: one deletes the book's read log, one opens the
 * book index and one opens the book detail. Callers must use showBook, which stores the book
 * before showing. The plain show() throws while the book is unset. The click streams are built
 * once in onCreate. Each one checks that the book is non-null and reads its id or the book itself
 * at click time.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b8.ReadLogService;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.evbetor.app.data.work.WorkManagerHelper;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ShadowLayout;

import java.util.Objects;

import kotlin.Unit;

import qj.Book;

import zg.BookCoverTransformation;

import ah.AppConfigHolder;

import cg.RxView;

import mk.Schedulers;

import vk.ThreadSchedulers;

import ro.ImageLoader;

public class ReadLogBookInfoDialog extends Dialog {
    public Book book;
    @BindView
    public TextView mCategory;
    @BindView
    public TextView mChapter;
    @BindView
    public ImageView mCover;
    @BindView
    public Button mDelete;
    @BindView
    public TextView mIntro;
    @BindView
    public TextView mName;
    @BindView
    public ShadowLayout mShadowLayout;
    @BindView
    public Button mViewDetail;
    @BindView
    public Button mViewIndex;
    /**
     * Created in onCreate from the shared remote and local repositories, and used only on the io
     * scheduler.
     */
    public ReadLogService readLogService;

    @Override
    public void show() {
        // Throws NullPointerException with this message unless showBook has set the book first.
        // showBook calls super.show() and so skips this check.
        Objects.requireNonNull(this.book, "please use the method show(Book).");
        super.show();
    }

    public ReadLogBookInfoDialog(Context context) {
        super(context, R.style.BottomSheet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_log_book_info);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Transparent background, full width and wrap-content height (-1 and -2), and gravity 80,
        // which is Gravity.BOTTOM, so the sheet sits at the bottom of the screen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackgroundColor(0);
            getWindow().setLayout(-1, -2);
            getWindow().setGravity(80);
        }
        this.readLogService = new ReadLogService(AppConfigHolder.getRepository(), AppConfigHolder.getLocalRepository());
        // The read log is deleted off the main thread; the result is shown on the main thread.
        RxView.clicks(this.mDelete).observeOn(ThreadSchedulers.io())
                .filter(this::canDelete)
                .map(this::deleteBookId)
                .doOnNext(this::deleteReadLog)
                .observeOn(Schedulers.mainThread())
                .doOnNext(this::onReadLogDeleted)
                .subscribe();
        // There is no scheduler switch here, so the index and detail streams run on the click's
        // thread, which is where startActivity and dismiss are called.
        RxView.clicks(this.mViewIndex)
                .filter(this::canViewIndex)
                .map(this::indexBook)
                .doOnNext(this::openIndex)
                .subscribe();
        RxView.clicks(this.mViewDetail)
                .filter(this::canViewDetail)
                .map(this::detailBookId)
                .doOnNext(this::openDetail)
                .subscribe();
    }

    private boolean canDelete(Unit unit) throws Exception {
        return this.book != null;
    }

    /**
     * Runs on the io scheduler, where the book id is read for the delete that follows.
     */
    private Integer deleteBookId(Unit unit) throws Exception {
        return this.book.getBookInfo().getId();
    }

    private void deleteReadLog(Integer bookId) throws Exception {
        this.readLogService.delete(bookId);
    }

    /**
     * Runs on the main thread after the delete. It calls WorkManagerHelper.cancel, shows the
     * deleted text followed by the book's name, and then closes the dialog.
     */
    private void onReadLogDeleted(Integer bookId) throws Exception {
        WorkManagerHelper.cancel();
        ToastUtil.show(getContext(), getContext().getString(R.string.read_log_deleted) + this.book.getBookInfo().getName());
        dismiss();
    }

    private boolean canViewIndex(Unit unit) throws Exception {
        return this.book != null;
    }

    /**
     * Passes the whole Book along, and openIndex reads its id.
     */
    private Book indexBook(Unit unit) throws Exception {
        return this.book;
    }

    private void openIndex(Book book) throws Exception {
        BookIndexActivity.start(getContext(), book.getBookInfo().getId());
        dismiss();
    }

    private boolean canViewDetail(Unit unit) throws Exception {
        return this.book != null;
    }

    private Integer detailBookId(Unit unit) throws Exception {
        return this.book.getBookInfo().getId();
    }

    private void openDetail(Integer bookId) throws Exception {
        BookDetailActivity.Companion.start(getContext(), bookId);
        dismiss();
    }

    /**
     * The book is stored before super.show(). On the first show, Dialog runs onCreate, which binds
     * the views, so the setText calls below find bound fields.
     */
    public void showBook(Book book, IntResultListener listener) {
        this.book = book;
        super.show();
        this.mName.setText(book.getBookInfo().getName());
        this.mCategory.setText(String.format("%s %s", book.getBookInfo().getCategory(), book.getBookInfo().getAuthor()));
        // An empty or null chapter name shows the "start when first enter" text. Otherwise the
        // chapter name is formatted into the "read when last" text.
        String chapter = TextUtils.isEmpty(book.getLastRead().getChapterName()) ? getContext().getString(R.string.read_log_start_when_first_enter) : String.format(getContext().getString(R.string.read_log_read_when_last), book.getLastRead().getChapterName());
        this.mChapter.setText(chapter);
        this.mIntro.setText(book.getBookInfo().getIntro());
        // Layer type 1 is LAYER_TYPE_SOFTWARE. The cover is then loaded from its URL through
        // BookCoverTransformation.
        this.mCover.setLayerType(1, null);
        ImageLoader.with(getContext()).load(book.getBookInfo().getCover().getUrl()).transform(new BookCoverTransformation(getContext())).into(this.mCover);
    }

    /**
     * Callback that takes a single int result. showBook accepts one as its second argument.
     */
    public interface IntResultListener {
        void onResult(int i);
    }
}
