/*
 * Base for Epoxy models whose holder carries a ViewBinding. Subclasses write bind as an extension
 * on their binding type, which runs after the holder's binding is cast.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_helpers

import android.view.ViewParent

import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract fun T.bind()

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder {
        return ViewBindingHolder(javaClass)
    }

    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).bind()
    }
}
