package com.dalnetec.ts.app.ui.payment.dialog

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.dalnetec.ts.app.ui.payment.epoxy_models.CarouselNoSnapModel

/**
 * Fills one CarouselNoSnapModel, the payment dialog's row of channels: the models added in the
 * block become the row's items.
 */
class CarouselNoSnapBuilder : ModelCollector {
    val model = CarouselNoSnapModel()
    private val models = ArrayList<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        this.model.modelsList = models
        this.model.bs.set(1)
    }

    fun id(key: CharSequence) {
        model.id(key)
    }

    fun paddingDp(paddingDp: Int) {
        model.paddingDpInt = paddingDp
        model.bs.set(7)
    }

    fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        model.itemDecorationItemDecoration = itemDecoration
    }
}

/** Adds the carousel once the block has filled it, and returns it. */
fun ModelCollector.carouselNoSnapBuilder(block: CarouselNoSnapBuilder.() -> Unit): CarouselNoSnapModel {
    val builder = CarouselNoSnapBuilder()
    builder.block()
    add(builder.model)
    return builder.model
}
