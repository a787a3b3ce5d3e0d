/*
 * Builds a CarouselNoSnapModel through a collector-style DSL. Setters that write a field call the
 * model's onMutation first, then return the model typed as PaymentModelMarker. Child models passed
 * to add collect in a private list that the carousel model holds by reference. Settings that
 * exclude one another are tracked in the model's assignedAttributes bit set. Choosing one sets its
 * bit, clears its rivals' bits and resets their fields to defaults, so the last call in a group
 * wins.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_helpers

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentModelMarker
import com.dalnetec.ts.app.ui.payment.epoxy_models.CarouselNoSnapModel

/**
 * The model defaults to a fresh instance, and passing one in lets the block configure an existing
 * model; the property is internal so the extension in this module can read the model after the
 * block runs.
 */
class EpoxyCarouselNoSnapBuilder(internal val carouselNoSnapModel: CarouselNoSnapModel = CarouselNoSnapModel()) :
    PaymentModelMarker, ModelCollector {
    /**
     * The same list object is assigned to the model on every add, so the model always holds this
     * builder's list.
     */
    private val models = arrayListOf<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        // Bit 1 marks models as assigned. Setting it and reassigning on each call points the model
        // back at this list even after models() replaced it: models(listOf(a)) then add(b) leaves
        // the model with [b].
        carouselNoSnapModel.assignedAttributes.set(1)
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.models = models
    }

    // region
    override fun hasFixedSize(hasFixedSize: Boolean): PaymentModelMarker {
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.hasFixedSize = hasFixedSize
        // Returns the model rather than this builder, so a chained call goes to the model and not
        // to the builder.
        return carouselNoSnapModel
    }

    override fun id(id: Long): PaymentModelMarker {
        carouselNoSnapModel.id(id)
        return carouselNoSnapModel
    }

    // initialPrefetchItemCount and numViewsToShowOnScreen exclude one another
    override fun initialPrefetchItemCount(initialPrefetchItemCount: Int): PaymentModelMarker {
        val assignedAttributes = carouselNoSnapModel.assignedAttributes
        assignedAttributes.set(5)
        assignedAttributes.clear(4)
        // Example: numViewsToShowOnScreen(2.5f) then initialPrefetchItemCount(3) ends with bit 5
        // set, bit 4 clear, 2.5f reset to 0.0f and a count of 3.
        carouselNoSnapModel.numViewsToShowOnScreen = 0.0f
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.initialPrefetchItemCount = initialPrefetchItemCount
        return carouselNoSnapModel
    }

    override fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?): PaymentModelMarker {
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.itemDecoration = itemDecoration
        return carouselNoSnapModel
    }

    override fun models(models: MutableList<out EpoxyModel<*>>): PaymentModelMarker {
        carouselNoSnapModel.assignedAttributes.set(1)
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.models = models
        return carouselNoSnapModel
    }

    override fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): PaymentModelMarker {
        val assignedAttributes = carouselNoSnapModel.assignedAttributes
        assignedAttributes.set(4)
        assignedAttributes.clear(5)
        // Mirror of initialPrefetchItemCount: the count resets to 0 and bit 5 drops.
        carouselNoSnapModel.initialPrefetchItemCount = 0
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.numViewsToShowOnScreen = numViewsToShowOnScreen
        return carouselNoSnapModel
    }

    override fun onBind(onModelBoundListener: OnModelBoundListener<CarouselNoSnapModel, Carousel>?): PaymentModelMarker {
        carouselNoSnapModel.onMutation()
        return carouselNoSnapModel
    }

    override fun onUnbind(onModelUnboundListener: OnModelUnboundListener<CarouselNoSnapModel, Carousel>?): PaymentModelMarker {
        carouselNoSnapModel.onMutation()
        return carouselNoSnapModel
    }

    override fun onVisibilityChanged(onModelVisibilityChangedListener: OnModelVisibilityChangedListener<CarouselNoSnapModel, Carousel>?): PaymentModelMarker {
        carouselNoSnapModel.onMutation()
        return carouselNoSnapModel
    }

    override fun onVisibilityStateChanged(onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<CarouselNoSnapModel, Carousel>?): PaymentModelMarker {
        carouselNoSnapModel.onMutation()
        return carouselNoSnapModel
    }

    // padding, paddingRes and paddingDp exclude one another
    override fun padding(padding: Carousel.Padding?): PaymentModelMarker {
        val assignedAttributes = carouselNoSnapModel.assignedAttributes
        assignedAttributes.set(2)
        assignedAttributes.clear(6)
        // Clearing bits 6 and 7 and resetting their fields to 0 and -1 leaves bit 2 as the only
        // padding source.
        carouselNoSnapModel.paddingRes = 0
        assignedAttributes.clear(7)
        carouselNoSnapModel.paddingDp = -1
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.padding = padding
        return carouselNoSnapModel
    }

    override fun paddingDp(paddingDp: Int): PaymentModelMarker {
        val assignedAttributes = carouselNoSnapModel.assignedAttributes
        assignedAttributes.set(7)
        assignedAttributes.clear(2)
        assignedAttributes.clear(6)
        // Example: paddingRes(r) then paddingDp(8) leaves bits 6 and 2 clear, paddingRes 0 and
        // paddingDp 8. The padding field keeps its earlier object even though its bit is cleared.
        carouselNoSnapModel.paddingRes = 0
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.paddingDp = paddingDp
        return carouselNoSnapModel
    }

    override fun paddingRes(paddingRes: Int): PaymentModelMarker {
        val assignedAttributes = carouselNoSnapModel.assignedAttributes
        assignedAttributes.set(6)
        assignedAttributes.clear(2)
        assignedAttributes.clear(7)
        // paddingDp resets to -1 here, while paddingRes resets to 0 in the other two padding
        // setters.
        carouselNoSnapModel.paddingDp = -1
        carouselNoSnapModel.onMutation()
        carouselNoSnapModel.paddingRes = paddingRes
        return carouselNoSnapModel
    }

    override fun id(id1: Long, id2: Long): PaymentModelMarker {
        // The id overloads and spanSizeOverride forward straight to the model without calling
        // onMutation here.
        carouselNoSnapModel.id(id1, id2)
        return carouselNoSnapModel
    }

    override fun id(key: CharSequence?): PaymentModelMarker {
        carouselNoSnapModel.id(key)
        return carouselNoSnapModel
    }

    override fun id(key: CharSequence?, id: Long): PaymentModelMarker {
        carouselNoSnapModel.id(key, id)
        return carouselNoSnapModel
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): PaymentModelMarker {
        carouselNoSnapModel.id(key, *otherKeys)
        return carouselNoSnapModel
    }

    override fun id(vararg ids: Number?): PaymentModelMarker {
        carouselNoSnapModel.id(*ids)
        return carouselNoSnapModel
    }

    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): PaymentModelMarker {
        carouselNoSnapModel.spanSizeOverride(spanSizeOverride)
        return carouselNoSnapModel
    }
    // endregion
}
