/*
 * Shows a non-cancelable dialog with a horizontal list of books from the UserActionPopActionDetail
 * given through setData, each with a button to add it to the bookshelf. On attach, the view model
 * built from that detail starts two Rx chains. One sends the ids of a book list produced through
 * CallbackDispatcher to the repository's batch shelf call. The other reads the library and
 * publishes its book ids on the view model's subject. Once the view exists, each subject emission
 * replaces the adapter's id set, so rows already on the shelf show a disabled button.
 */
package com.evbetor.app.view.manager

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.f0_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.DispatchClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.email.changeemail.FunctionAdapter
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.dalnetec.ts.app.ui.setting.CallbackDispatcher
import com.dalnetec.ts.app.ui.welfare.WelfareConsumer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.widget.RecyclerSnapHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.model.Book
import app.popup.UserActionPopActionDetail
import app.ui.binding.RecommendBookBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.maybe.MaybeFilterSingle
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.single.SingleCreate
import v5.GlideRequestOptions

class DialogType6 : DialogFragment(), DialogController {
    override fun setDialog(dialog: DispatchClickListener) {
    }

    override fun setParentDialog(dialog: DispatchClickListener) {
        // The close button forwards its click to this listener after dismissing; if it was never
        // set, the forward is skipped.
        clickListener = dialog
    }

    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var mBinding: RecommendBookBinding
    /**
     * Holds only the view-scoped subject subscription made in onViewCreated, so it is cleared in
     * onDestroyView.
     */
    val disposables = CompositeDisposable()
    var clickListener: View.OnClickListener? = null
    var adapter: BookListAdapter? = null

    /**
     * setData must assign this before onAttach, because the lazy view model reads it there;
     * onViewCreated also reads its title and books.
     */
    lateinit var mActionDetail: UserActionPopActionDetail

    class BookListAdapter(val title: String, bookIds: LinkedHashSet<Int>) :
        BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_user_action_dialog_book) {
        /**
         * This one set instance is shared: the subject observer mutates it in place, and convert
         * reads it for every row.
         */
        val bookIds: MutableSet<Int> = bookIds

        override fun convert(helper: BaseViewHolder, item: Book?) {
            // For example, if the set holds 42, the row for book 42 shows already_bookshelf with
            // its button disabled; any other book shows add_to_bookshelf with the button enabled.
            val isInLibrary = bookIds.contains(item?.id)
            helper.setText(R.id.tv_title, title)
                .setText(R.id.book_name, item?.name)
                .setText(
                    R.id.btn_add_library,
                    if (isInLibrary) R.string.already_bookshelf else R.string.add_to_bookshelf
                )
                .setEnabled(R.id.btn_add_library, !isInLibrary)
                .addOnClickListener(R.id.btn_add_library)

            // default_cover is shown when the cover load fails.
            Glide.with(helper.itemView.context)
                .load(item?.cover?.vert)
                .apply(
                    f0_2.f(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                )
                .transition(GlideRequestOptions.transitionOptions())
                .into(helper.getView<View>(R.id.book_cover) as AppCompatImageView)
        }

        override fun getItemId(position: Int): Long {
            // Uses the book id as the stable row id; the !! throws if there is no item at
            // position.
            return getItem(position)!!.id.toLong()
        }
    }

    internal val mViewModel
            by lazy { BookActionViewModel(AppStores.provideBookRepository(), mActionDetail) }

    companion object {
        const val KIND_DEFAULT = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val viewModel = mViewModel
        // Puts the books on the shelf when the list isn't empty
        val pendingBooks = SingleCreate<List<Book>>(CallbackDispatcher(viewModel, 12))
        // An empty list stops the chain here, so no shelf request is sent.
        val nonEmptyBooks = MaybeFilterSingle(pendingBooks, FunctionAdapter(23, SaveBooksNotEmptyFilter))
        val pendingIds = MaybeMap<List<Book>, List<Int>>(nonEmptyBooks, FunctionAdapter(24, SaveBooksIdMapper))
        // For books with ids 3 and 7, this calls getBookBatchShelf(intArrayOf(3, 7), true); the
        // subscription goes to the view model, not to this fragment's disposables.
        viewModel.addDisposable(MaybeFlatMapSingle(pendingIds, FunctionAdapter(25, SaveBooksFetchBooks(viewModel))).subscribe())
        // Pushes the ids of the books on the shelf to the subject
        viewModel.addDisposable(
            viewModel.bookRepository.getBookLibrary().subscribe(
                WelfareConsumer(16, RequestBookshelfSubscriber(viewModel)),
                WelfareConsumer(17, RequestBookshelfErrorHandler)
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Neither the back key nor an outside touch cancels the dialog; within this class only the
        // close button calls dismiss.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is not attached to container, because the DialogFragment places the
        // returned root itself.
        mBinding = RecommendBookBinding.bind(
            inflater.inflate(
                R.layout.dialog_user_action_type6,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The chains started in onAttach were handed to the view model, so they are released here
        // rather than in onDestroyView.
        mViewModel.clear()
    }

    override fun onDestroyView() {
        // CompositeDisposable.clear disposes the current subscriptions but keeps the container
        // usable, so a recreated view can add its own subscription.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so this takes effect: full width, height wrapping
        // the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    var page: String = ""

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id set starts empty, so every button is enabled until the subject emits.
        adapter = BookListAdapter(mActionDetail.title, LinkedHashSet())
        mBinding.rvRecommendBookList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The qualifier is needed because a plain adapter inside run resolves to the
            // RecyclerView's own property.
            adapter = this@DialogType6.adapter

            addItemDecoration(StoreMoreItemDecoration(13))
            RecyclerSnapHelper().attachToRecyclerView(mBinding.rvRecommendBookList)
        }
        // Each book is cast to Book; any other element type throws ClassCastException.
        adapter?.setNewData(this.mActionDetail.books.map { it as Book })
        // Row taps and add-button taps both go to a BookListItemClickListener that holds this
        // fragment.
        adapter?.setOnItemClickListener(BookListItemClickListener(this))
        adapter?.setOnItemChildClickListener(BookListItemClickListener(this))

        // The dialog is dismissed first, then the click is forwarded to the listener from
        // setParentDialog.
        mBinding.btnClose.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }

        // hide() exposes the subject only as an Observable, so subscribers cannot push values into
        // it.
        val bookIdsSource = f0_2.l(mViewModel.subject.hide(), "hide(...)")
        val subscription = ObservableDoOnEach(
            bookIdsSource,
            WelfareConsumer(15) { ids ->
                adapter?.run {
                    // For example, if the set holds {1, 2} and the emission is [2, 5], the set
                    // becomes {2, 5} and every row is rebound.
                    val newSet = (ids as List<*>).map { it as Int }.toSet()
                    // The set is replaced in place because the adapter's bookIds is a val shared
                    // with convert.
                    bookIds.clear()
                    bookIds.addAll(newSet)
                    notifyDataSetChanged()
                }
            },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        ).subscribe()
        // Kept in the fragment's disposables, so it is disposed with the view.
        disposables.add(subscription)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun show() {
    }

    override fun setData(detail: UserActionPopActionDetail) {
        // Must be called before the fragment attaches.
        mActionDetail = detail
    }

    override fun setLogTag(tag: String) {
        page = tag
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
    }
}
