/*
 * Dialog fragment that lists the user's login history in a RecyclerView. onCreateView creates the
 * view model lazily, subscribes it to the repository's history list and sets up the adapter.
 * onViewCreated then subscribes to the view model's loginSubject and hands each list it receives
 * to the adapter. onStart sizes the window, and onDestroyView releases both the view model's and
 * the fragment's subscriptions.
 */
package com.dalnetec.ts.app.ui.authorization

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.UserDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class LoginHistoryDialog : DialogFragment() {

    var historyList: RecyclerView? = null
    /**
     * Assigned in onCreateView; the loginSubject subscriber in onViewCreated relies on that having
     * happened first.
     */
    lateinit var mAdapter: LoginHistoryAdapter
    /**
     * Built on first access, which happens in onCreateView, and kept for the fragment's lifetime
     * rather than the view's.
     */
    val mViewModel by lazy {
        LoginHistoryViewModel(AppStores.provideSyncRepository())
    }

    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_login_history, container, false)
        // The cast throws ClassCastException unless the sync repository is a UserDataRepository.
        // The view model holds this subscription until onDestroyView. The list is delivered on the
        // main thread, so it reaches loginSubject only after onViewCreated has subscribed to it.
        val disposable = (mViewModel.repository as UserDataRepository).listUserHistory()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mViewModel.loginSubject::onNext)
        mViewModel.addDisposable(disposable)
        historyList = root.findViewById(R.id.login_history_list)
        historyList?.layoutManager = LinearLayoutManager(requireContext())
        historyList?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        mAdapter = LoginHistoryAdapter(requireContext())
        historyList?.adapter = mAdapter
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
        // clear() rather than dispose() keeps the container usable, so a recreated view can add a
        // new subscription to it.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val metrics = resources.displayMetrics
            // This is 80% of the screen width, truncated to whole pixels, so 1080 px gives 864;
            // the height follows the content.
            val width = (metrics.widthPixels * 0.8f)
            dialog.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val disposable = mViewModel.loginSubject.hide().subscribe {
            mAdapter.setNewData(it)
        }
        disposables.add(disposable)
    }

    companion object {
        @Suppress("unused")
        const val DEFAULT_FLAG = 0
    }
}
