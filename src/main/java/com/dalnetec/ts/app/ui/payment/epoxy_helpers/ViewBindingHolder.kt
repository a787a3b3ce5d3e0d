package com.dalnetec.ts.app.ui.payment.epoxy_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.ParameterizedType

/**
 * The holder of a ViewBindingEpoxyModelWithHolder: binds the item view with the ViewBinding class
 * that the model names as its type argument, through that class's static bind(View).
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {

    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = bindingClass().getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }

    private fun bindingClass(): Class<*> {
        var type: Class<*>? = epoxyModelClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == ViewBindingEpoxyModelWithHolder::class.java) {
                return superType.actualTypeArguments[0] as Class<*>
            }
            type = type.superclass
        }
        throw IllegalStateException("$epoxyModelClass names no ViewBinding class")
    }
}
