/*
 * Shows one topic: a header with its title, book count, update date, read count and description,
 * followed by its books. The topic id arrives in the arguments and is read in onAttach, before the
 * lazily built view model is first touched, because the view model captures topicId on creation.
 * onAttach then pushes 0 into refreshSubject to start the first load. onCreateView subscribes to
 * resultSubject, which drives header, list, spinner and empty or error views, and to
 * positionSubject, which marks a book as shelved. Both subscriptions are cleared, and the view
 * model disposed, in onDestroyView.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.b0_2
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeChildClickListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.evbetor.app.injection.RepositoryProvider as AppStores
import app.ui.binding.TopicBinding
import systembar.SystemBarUtils
import io.reactivex.disposables.CompositeDisposable
import app.model.BookTopic
import app.model.TopicBook
import app.book.dao.DateFormatUtil
import v6.LoadingDialog

class TopicFragment : Fragment() {
    /**
     * Lazy, so it reads topicId at first access; onAttach sets topicId before calling
     * getViewModel.
     */
    private val mViewModel: TopicViewModel by lazy {
        TopicViewModel(topicId,
                AppStores.provideBookRepository(),
                AppStores.provideChapterRepository())
    }

    private val mDisposables by lazy { CompositeDisposable() }

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var topicId = 0
    private val mAdapter by lazy {
        TopicAdapter()
    }
    private var binding : TopicBinding? = null
    /**
     * Created in onViewCreated; the shelf handler dismisses it, so it must exist before
     * positionSubject emits.
     */
    lateinit var mLoadingDialog: LoadingDialog

    fun getViewModel(): TopicViewModel  {
        return mViewModel
    }

    private fun getAdapter() = mAdapter

    /** The view model and the list's adapter, under the names the row click listener reads. */
    @get:JvmName("topicViewModel")
    val viewModel: TopicViewModel get() = mViewModel
    @get:JvmName("topicAdapter")
    val adapter: TopicAdapter get() = mAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            topicId = it.getInt(EXTRA_KEY_ID, 0)
        }
        getViewModel().refreshSubject.onNext(0)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val disposable = getViewModel().resultSubject.hide()
            .hide()
            .doOnNext { value ->
                when(value) {
                    is SuccessResult -> {
                        val item = value.item
                        val bookTopic = item.bookTopic
                        if (bookTopic != null) {
                            binding!!.toolbar.title = bookTopic.title
                            // The header is inflated and added only once; later results rebind the
                            // existing header, the first child of headerLayout.
                            if (getAdapter().headerLayoutCount == 0) {
                                val header = LayoutInflater.from(requireContext())
                                    .inflate(R.layout.book_topic_item_header, binding!!.topicList, false)
                                bindHeader(header, bookTopic)
                                getAdapter().addHeaderView(header)
                            } else {
                                val header = getAdapter().headerLayout.getChildAt(0)
                                bindHeader(header, bookTopic)
                            }
                        }
                        // While a load-more is in progress, the page is appended; otherwise it is
                        // a refresh, which replaces the data and stops the spinner.
                        if (getAdapter().isLoading) {
                            getAdapter().addData(item.bookList)
                        } else {
                            getAdapter().setNewData(item.bookList)
                            binding!!.topicRefresh.isRefreshing = false
                        }
                        // An empty page tells the adapter there is nothing more to load; a
                        // non-empty page lets it request the next one.
                        if (item.bookList.isEmpty()) {
                            getAdapter().loadMoreEnd()
                        } else {
                            getAdapter().loadMoreComplete()
                        }
                    }
                    is ErrorResult -> {
                        // A failed load-more only marks that load as failed and keeps the rows
                        // already shown; a failed refresh swaps in the common error layout.
                        if (getAdapter().isLoading) {
                            getAdapter().loadMoreFail()
                        } else {
                            binding!!.topicRefresh.isRefreshing = false
                            getAdapter().isUseEmpty(true)
                            getAdapter().setEmptyView(com.dalnetec.ts.app.R.layout.layout_error_common,
                                binding!!.topicList)
                        }
                    }
                    TopicListRefreshEvent.LOAD_MORE -> {
                        binding!!.topicRefresh.isRefreshing = true
                    }
                    TopicListRefreshEvent.REFRESH -> {
                        binding!!.topicRefresh.isRefreshing = false
                        getAdapter().isUseEmpty(true)
                        getAdapter().setEmptyView(com.dalnetec.ts.app.R.layout.layout_empty_common,
                            binding!!.topicList)
                    }
                }
            }
            .subscribe()
        mDisposables.add(disposable)

        // The value is an index into the adapter's data list, not an adapter position.
        val addShelf = getViewModel().positionSubject.hide()
            .hide()
            .doOnNext { value ->
                mLoadingDialog.dismiss()
                (getAdapter().data[value] as TopicBook).onShelf = true
                // Adapter positions are shifted by the header views
                val index = if (getAdapter().headerLayoutCount > 0) value + getAdapter().headerLayoutCount else value
                // With one header, data index 3 becomes adapter position 4.
                getAdapter().notifyItemChanged(index)
            }
            .doOnError {
                mLoadingDialog.dismiss()
            }
            .subscribe()
        mDisposables.add(addShelf)

        // The handlers above dereference binding, which is assigned only here, so they assume
        // results arrive after this method returns.
        binding = TopicBinding.bind(inflater.inflate(R.layout.topic_frag, group, false))
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().dispose()
        // clear rather than dispose keeps the container usable for the new subscriptions made if
        // the view is created again.
        mDisposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        SystemBarUtils.setStatusBarLightMode(requireActivity().window, true)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding!!.toolbar.setNavigationOnClickListener(BackButtonListener(this))
        mLoadingDialog = LoadingDialog(requireContext())
        binding!!.topicList.layoutManager = LinearLayoutManager(requireContext())
        // The empty view stays off until a result explicitly enables it, so nothing flashes before
        // the first load.
        getAdapter().isUseEmpty(false)
        binding!!.topicList.adapter = getAdapter()
        getAdapter().setEnableLoadMore(false)
        binding!!.topicRefresh.setOnRefreshListener(RefreshListener(this))
        binding!!.topicList.addOnItemTouchListener(SubscribeItemClickListener(this, 7))
        binding!!.topicList.addOnItemTouchListener(SubscribeChildClickListener(this, 1))
        binding!!.topicList.addItemDecoration(StoreMoreItemDecoration(2))
    }

    /**
     * The non-null assertions throw if the header layout lacks any of these views.
     */
    private fun bindHeader(header: View, item: BookTopic) {
        val title = header.findViewById<TextView>(R.id.book_topic_header_item_title)!!
        val bookNum = header.findViewById<TextView>(R.id.book_topic_header_item_book_num)!!
        val readNum = header.findViewById<TextView>(R.id.book_topic_header_item_read_num)!!
        val subContent = header.findViewById<TextView>(R.id.book_topic_header_item_sub_content)!!
        title.text = item.title
        // updateTime is treated as seconds and scaled to milliseconds; the Long literal makes the
        // product a Long before formatting.
        bookNum.text = String.format(
            requireContext().getString(R.string.book_topic_header_book_num),
            item.bookNum,
            DateFormatUtil.format(item.updateTime * 1000L, "yyyy-MM-dd")
        )
        readNum.text = String.format(requireContext().getString(R.string.book_topic_header_read_num), b0_2.g(item.readNum))
        subContent.text = item.desc
    }
    companion object {
        private const val EXTRA_KEY_ID = "id"

        /**
         * Stores the id under the key that onAttach reads back.
         */
        fun newInstance(id: Int): TopicFragment {
            val fragment = TopicFragment()
            val args = Bundle()
            args.putInt(EXTRA_KEY_ID, id)
            fragment.arguments = args
            return fragment
        }
    }

}
