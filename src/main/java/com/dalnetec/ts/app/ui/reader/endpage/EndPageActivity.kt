/*
 * Shows the end page for a book and lets the user step through recommended end-page books one page
 * at a time. onCreate builds an EndPageViewModel from the intent's book id and wires the list and
 * click listeners. loadBook then connects the view model's subjects: page indexes go in, results
 * come out through endPageBookSubject, and each success is stored in books and drawn by bindBook.
 * advanceToNext either requests the next page or, once every page has been seen, cycles through
 * the books already loaded. onDestroy disposes both the view model's and the activity's
 * subscriptions.
 */
package com.dalnetec.ts.app.ui.reader.endpage

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.widget.NewStatusLayout
import mapping.MessageMappers
import v5.GlideRequestOptions
import io.reactivex.disposables.CompositeDisposable
import app.model.EndPageBook
import resource.SuccessState
import ui.status.StatusPresenter
import app.billing.ToastUtils
import java.util.ArrayList

class EndPageActivity : BaseActivity() {

    companion object {
        /** Opens the end page of bookId (the Int extra "book_id" that onCreate reads). */
        @JvmStatic
        fun start(context: android.content.Context, bookId: Int) {
            context.startActivity(android.content.Intent(context, EndPageActivity::class.java).putExtra("book_id", bookId))
        }
    }

    private val toolbar by lazy { findViewById<Toolbar>(R.id.end_page_toolbar) }
    private val bookContentList by lazy { findViewById<RecyclerView>(R.id.end_page_book_content_list) }
    private val commentButton by lazy { findViewById<AppCompatImageView>(R.id.end_page_comment) }
    private val priseButton by lazy { findViewById<AppCompatImageView>(R.id.end_page_prise) }
    private val toStoreLayout by lazy { findViewById<LinearLayoutCompat>(R.id.end_page_to_store) }
    private val addShelfText by lazy { findViewById<TextView>(R.id.end_page_add_shelf) }
    private val changeLayout by lazy { findViewById<LinearLayoutCompat>(R.id.end_page_change) }
    private val changeImage by lazy { findViewById<AppCompatImageView>(R.id.end_page_change_img) }
    private val bookReadNumText by lazy { findViewById<TextView>(R.id.end_page_book_read_num) }
    private val bookNameText by lazy { findViewById<TextView>(R.id.end_page_book_name) }
    private val bookSubclassText by lazy { findViewById<TextView>(R.id.end_page_book_subclass) }
    private val recommendText by lazy { findViewById<TextView>(R.id.end_page_recommend_text) }
    private val bookBadgeText by lazy { findViewById<TextView>(R.id.end_page_book_badge) }
    private val bookCover by lazy { findViewById<AppCompatImageView>(R.id.end_page_book_cover) }
    private val listStatus by lazy { findViewById<NewStatusLayout>(R.id.end_page_list_status) }
    private val bookStatusText by lazy { findViewById<TextView>(R.id.end_page_book_status) }

    /**
     * Stays -1 when the launching intent carries no "book_id" extra.
     */
    var bookId = -1

    /**
     * Holds the successfully loaded end-page books in arrival order. advanceToNext cycles through
     * this list once all pages are fetched.
     */
    private var books = ArrayList<EndPageBook>()

    // 当前显示在View上的EndPageBook
    var currentBook: EndPageBook? = null

    // 当前EndPageBook的index,相对与books 的index
    private var currentIndex = 0

    lateinit var viewModel: EndPageViewModel

    private lateinit var stateHelper: StatusPresenter

    private lateinit var contentAdapter: EndPageContentListAdapter

    private val disposables = CompositeDisposable()


    /**
     * The view model must exist before loadBook, and stateHelper must be assigned before it too.
     * The subscribers created there call stateHelper, and reading a lateinit before assignment
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.end_page_act)
        bookId = intent.getIntExtra("book_id", -1)
        viewModel = EndPageViewModel(bookId, AppStores.bookRepository(), AppStores.storeRepository())
        contentAdapter = EndPageContentListAdapter(this)
        bookContentList.layoutManager = LinearLayoutManager(this)
        bookContentList.isFocusable = false
        bookContentList.isNestedScrollingEnabled = false
        bookContentList.addItemDecoration(StoreMoreItemDecoration(11))
        bookContentList.adapter = contentAdapter
        setUpListener()
        stateHelper = StatusPresenter(listStatus)
        // Every control gets an EndPageClickListener with a distinct Int code: 0 to 5 in
        // setUpListener and 6 for error retry.
        stateHelper.setErrorRetryListener(EndPageClickListener(this, 6))
        loadBook()
    }

    private fun setUpListener() {
        toolbar.setNavigationOnClickListener(EndPageClickListener(this, 0))
        commentButton.setOnClickListener(EndPageClickListener(this, 1))
        priseButton.setOnClickListener(EndPageClickListener(this, 2))
        toStoreLayout.setOnClickListener(EndPageClickListener(this, 3))
        addShelfText.setOnClickListener(EndPageClickListener(this, 4))
        changeLayout.setOnClickListener(EndPageClickListener(this, 5))
    }

    /**
     * 加载书籍
     */
    private fun loadBook() {
        // The error handler is empty, so a failed lookup leaves the toolbar title and status text
        // unchanged.
        viewModel.addDisposable(MessageMappers.getBookWithChapter(viewModel.bookRepository, viewModel.bookId).subscribe(
                { viewModel.bookSubject.onNext(it) },
                { }))
        // 页码变化时请求对应的完结页书籍
        viewModel.addDisposable(viewModel.pageIndexSubject
                .flatMapSingle { viewModel.requestEndPageBook(it) }
                .doOnNext { viewModel.endPageBookSubject.onNext(it) }
                .subscribe())
        // Seeds page 0 so the first end-page book is requested immediately.
        viewModel.pageIndexSubject.onNext(0)
        disposables.add(viewModel.bookSubject.hide().subscribe { book ->
            toolbar.title = book.name
            bookStatusText.text = getString(
                    if (book.status == 2) R.string.text_book_completed else R.string.text_book_in_progress)
        }) // 书籍信息
        disposables.add(viewModel.endPageBookSubject.hide().subscribe {
            // On success, null data does nothing, and an id of 0 or less shows the empty state.
            // Any other book is appended to books and bound. Every non-success state hides the
            // add-shelf text and shows the error view.
            when (it.state) {
                is SuccessState -> {
                    it.data?.let { endPageBook ->
                        if (endPageBook.id <= 0) {
                            addShelfText.visibility = View.GONE
                            stateHelper.showEmpty()
                        } else {
                            stateHelper.showContent()
                            books.add(endPageBook)
                            bindBook(endPageBook)
                        }
                    }
                }
                else -> {
                    addShelfText.visibility = View.GONE
                    stateHelper.showError()
                }
            }
        }) // 书籍列表
        disposables.add(viewModel.messageSubject.hide().subscribe {
            ToastUtils.showToast(this, it)
        }) // 错误消息
    }

    /**
     * 恢复循环动画，推进下一本书籍
     */
    fun advanceToNext() {
        // Spins from 359° back to 0° around the view's center, once per second, with no end.
        // bindBook's clearAnimation is what stops it.
        val rotate = RotateAnimation(359.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F)
        val lir = LinearInterpolator()
        rotate.interpolator = lir
        rotate.duration = 1000L
        rotate.repeatCount = Animation.INFINITE
        rotate.fillAfter = false
        changeImage.animation = rotate
        changeImage.startAnimation(rotate)
        // 先遍历 endpagebooks 如果不超过 total数量，就请求
        // 如果超过就循环显示已加载的书籍
        if (currentIndex < (currentBook?.total ?: 0) - 1) {
            // Add-shelf stays disabled while the next page loads. bindBook re-enables it.
            addShelfText.isEnabled = false
            viewModel.pageIndexSubject.onNext(++currentIndex)
        } else {
            // If nothing has loaded yet, no book is bound and the spinner keeps running.
            if (books.isNotEmpty())
                bindBook(books[(++currentIndex % books.size)])
        }
    }

    /**
     * 绑定book
     */
    fun bindBook(book: EndPageBook) {
        // With at most one book there is nothing to switch to, so the change control is hidden.
        if (book.total <= 1) {
            changeLayout.visibility = View.GONE
        } else {
            changeLayout.visibility = View.VISIBLE
        }
        changeImage.clearAnimation()
        this.currentBook = book
        addShelfText.isEnabled = true
        contentAdapter.setNewData(book.contentList)
        // The localized template is read first and then filled with readNum.
        bookReadNumText.text = getString(R.string.end_page_read_num).format(book.readNum)
        bookNameText.text = book.name
        bookSubclassText.text = book.subclassName
        recommendText.text = book.recommendText
        val badge = book.badge
        // An empty badge hides the label instead of showing a blank one.
        if (badge.isEmpty()) {
            bookBadgeText.visibility = View.GONE
        } else {
            bookBadgeText.text = badge
            bookBadgeText.visibility = View.VISIBLE
        }
        // 封面
        book.cover?.let {
            // A null cover skips loading, so bookCover keeps whatever it showed before. Otherwise
            // the placeholder shows while loading and default_cover shows on failure.
            Glide.with(this)
                    .load(it.url)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .transition(GlideRequestOptions.defaultTransition())
                    .into(bookCover)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the requests added through viewModel.addDisposable, while clear drops the UI
        // subscribers so none touch views after destruction.
        viewModel.dispose()
        disposables.clear()
    }
}
