/*
 * Shows all comments of one book, with a cover and name header, a toolbar that closes the
 * activity, a tabbed pager of comment pages and a button that opens the comment editor. The book
 * id comes in as the "bookId" argument and is read in onAttach, before the lazy view model and
 * pager adapter first use it. onViewCreated fetches the book once and pushes it into the view
 * model's dataSubject, and a second subscription to that subject fills the header. The fetch
 * subscription is held by the view model and cleared in onDestroyView, while the header and click
 * subscriptions go through autoDispose.
 */
package com.dalnetec.ts.app.ui.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.CommentEditDialog
import com.dalnetec.ts.app.ui.bookstore.TaggedConsumer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AppPreferences
import app.ui.binding.CommentAllBinding
import v5.GlideRequestOptions
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import app.model.Book
import requests.BookRequests
import router.LoginRouter

class CommentFragment : BaseVbFragment<CommentAllBinding>() {

    /**
     * Lazy, so bookId is captured on first access; touching this before onAttach has run would
     * build the view model with 0.
     */
    val mViewModel by lazy { CommentViewModel(bookId, AppStores.provideBookRepository()) }
    var bookId: Int = 0
    /**
     * Also captures bookId lazily, so it has the same ordering rule as the view model.
     */
    val mCommentAdapter by lazy { CommentPagerAdapter(childFragmentManager, bookId) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentAllBinding = CommentAllBinding.bind(inflater.inflate(R.layout.comment_frag, container, false))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments bookId stays 0.
        arguments?.let { bookId = it.getInt("bookId") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the book fetch with the view, so a late result is not pushed into dataSubject
        // afterwards.
        mViewModel.clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load the book and publish it to the view model's subject
        val viewModel = mViewModel
        val bookSingle = BookRequests.fetchBook(viewModel.repository, viewModel.bookId)
        val loadObserver = ConsumerSingleObserver<Book>(
                TaggedConsumer(18) { book: Book -> viewModel.dataSubject.onNext(book) },
                TaggedConsumer(19) { _: Throwable -> })
        bookSingle.subscribe(loadObserver)
        viewModel.addDisposable(loadObserver)

        val bookObserver = LambdaObserver<Book>(TaggedConsumer(8, this::ensureHeaderView), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // hide() gives the fragment a plain Observable. Every book pushed into the subject, not
        // just the first, redraws the header.
        mViewModel.dataSubject.hide().subscribe(bookObserver)
        autoDispose(bookObserver)

        binding!!.toolbar.title = getString(R.string.comment_all_toolbar_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // Keeps up to 3 pages on each side of the current one alive.
        binding!!.commentAllPager.offscreenPageLimit = 3
        binding!!.commentAllPager.setScroll(true)
        binding!!.commentAllTab.k(binding!!.commentAllPager, true, false)
        binding!!.commentAllPager.adapter = mCommentAdapter
        binding!!.commentAllTab.a(CommentTabListener(this))

        val issueClicks = com.google.android.play.core.appupdate.c_2.a(binding!!.listIssue)
        val issueObserver = LambdaObserver<Any>(TaggedConsumer(9) { _: Any ->
            if (AppStores.provideCoreCount() > 0) {
                CommentEditDialog(requireContext()).apply {
                    maxLength = 500
                    minLength = 0
                    this.viewModel.bookId = bookId
                }.show()
            } else LoginRouter.startLogin(requireActivity())
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        issueClicks.subscribe(issueObserver)
        autoDispose(issueObserver)

        // Clears this preference flag each time the view is built. apply() writes it in the
        // background.
        AppPreferences.mPreferences.edit().putBoolean("act.page.ACTION_PAGE_DATA_CHANGE", false).apply()
    }

    /**
     * Draws the header from the book: the vert cover, centre-cropped with the default transition,
     * plus the book name.
     */
    private fun ensureHeaderView(book: Book) {
        com.bumptech.glide.Glide.with(this)
                .load(book.cover?.vert)
                .apply(RequestOptions().centerCrop())
                .transition(GlideRequestOptions.defaultTransition())
                .into(binding!!.subscribeRecordCover)
        binding!!.bookName.text = book.name
    }

    companion object {
        /**
         * Stores the id under "bookId", the key onAttach reads.
         */
        fun newInstance(bookId: Int): CommentFragment = CommentFragment().apply {
            arguments = Bundle().apply { putInt("bookId", bookId) }
        }
    }
}
