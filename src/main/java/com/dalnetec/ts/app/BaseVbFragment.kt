/*
 * Base page fragment that builds its view from a ViewBinding supplied by a subclass. It keeps
 * RxJava subscriptions in one container that is cleared together with the view. The three add
 * methods all feed that same container.
 */
package com.dalnetec.ts.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseVbFragment<VB : ViewBinding> : BasePageFragment() {

    var binding: VB? = null
    /**
     * Cleared in onDestroyView. That disposes everything added through the add methods but still
     * allows new additions for a later view.
     */
    val disposables = CompositeDisposable()

    fun addDisposables(vararg disposable: Disposable) {
        disposables.addAll(*disposable)
    }

    /** Holds the subscription until the view is destroyed. */
    fun autoDispose(disposable: Disposable) = addDisposables(disposable)

    fun addDisposable(disposable: Disposable) = addDisposables(disposable)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        // The binding is stored before its root is returned, so it stays non-null until
        // onDestroyView sets it back to null.
        return binding!!.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun getPageName(): String {
        // Default page name; subclasses may override it.
        return "base_vb_fragment"
    }
}
