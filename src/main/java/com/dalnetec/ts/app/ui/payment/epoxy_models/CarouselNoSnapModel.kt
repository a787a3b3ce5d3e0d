/*
 * Describes one horizontal CarouselNoSnap row for an Epoxy list. It holds the child models and
 * layout options, builds the view in code at full width, and pushes those values onto the view
 * when it is bound. A BitSet records which padding and sizing options were chosen, and both bind
 * paths use it to pick exactly one padding setter and one sizing setter. Binding against a
 * previous model compares field by field and calls only the setters whose value changed. The model
 * must have its models flagged as set before it is added, or addTo throws.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

class CarouselNoSnapModel : EpoxyModel<CarouselNoSnap>(), GeneratedModel<CarouselNoSnap>, PaymentModelMarker {

    /**
     * Only whether this is null counts in equals, hashCode and the diffing bind; which decoration
     * object it is does not.
     */
    var itemDecorationItemDecoration: RecyclerView.ItemDecoration? = null
    var modelsList: List<EpoxyModel<*>>? = null
    var hasFixedSizeBoolean = false
    var numViewsToShowOnScreenFloat = 0.0f
    var initialPrefetchItemCountInt = 0
    var paddingResInt = 0
    /**
     * The default of -1 is what setPaddingDp receives whenever no padding option bit is set.
     */
    var paddingDpInt = -1

    // Set attributes: 1 models, 2 padding, 4 numViewsToShowOnScreen,
    // 5 initialPrefetchItemCount, 6 paddingRes, 7 paddingDp
    val bs = BitSet(8)

    override fun handlePostBind(view: CarouselNoSnap, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePreBind(position: Int, view: CarouselNoSnap) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Drop the current item decorations and attach the model's one
        val itemDecorationCount = view.itemDecorationCount
        // Removing from the last index down keeps the remaining indices valid; counting up would
        // skip a decoration after each shift.
        for (index in itemDecorationCount - 1 downTo 0) {
            view.removeItemDecorationAt(index)
        }
        val decoration = itemDecorationItemDecoration
        if (decoration != null) {
            view.addItemDecoration(decoration)
        }
    }

    /**
     * No layout resource is involved: the view is created in code with full width and content
     * height, which is why getDefaultLayout and layout throw.
     */
    override fun buildView(parent: ViewGroup): View {
        return CarouselNoSnap(parent.context).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
    }

    override fun bind(view: CarouselNoSnap) {
        bindAllProps(view)
    }

    /**
     * Padding takes bit 2 first, then 6, then 7, and with none set falls back to setPaddingDp with
     * the default -1. Sizing takes bit 4 before 5 and otherwise sets numViewsToShowOnScreen to its
     * default 0. The models list and the decoration are always set.
     */
    fun bindAllProps(view: CarouselNoSnap) {
        if (bs.get(2)) {
            view.setPadding(null)
        } else if (bs.get(6)) {
            view.setPaddingRes(paddingResInt)
        } else if (bs.get(7)) {
            view.setPaddingDp(paddingDpInt)
        } else {
            view.setPaddingDp(paddingDpInt)
        }
        view.setHasFixedSize(hasFixedSizeBoolean)
        if (bs.get(4)) {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreenFloat)
        } else if (bs.get(5)) {
            view.setInitialPrefetchItemCount(initialPrefetchItemCountInt)
        } else {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreenFloat)
        }
        view.setModels(modelsList)
        view.itemDecoration = itemDecorationItemDecoration
    }

    override fun bind(view: CarouselNoSnap, previousModel: EpoxyModel<*>) {
        // A previous model of another type gives nothing to diff against, so everything is bound.
        if (previousModel !is CarouselNoSnapModel) {
            bindAllProps(view)
            return
        }
        if (bs.get(2)) {
            if (!previousModel.bs.get(2)) {
                view.setPadding(null)
            }
        } else if (bs.get(6)) {
            if (paddingResInt != previousModel.paddingResInt) {
                view.setPaddingRes(paddingResInt)
            }
        } else if (bs.get(7)) {
            if (paddingDpInt != previousModel.paddingDpInt) {
                view.setPaddingDp(paddingDpInt)
            }
        } else if (!previousModel.bs.get(2)) {
            if (previousModel.bs.get(6) || previousModel.bs.get(7)) {
                view.setPaddingDp(paddingDpInt)
            }
        } else {
            // The previous model used the padding object and this one chose nothing, so the
            // default dp padding is applied.
            view.setPaddingDp(paddingDpInt)
        }
        if (hasFixedSizeBoolean != previousModel.hasFixedSizeBoolean) {
            view.setHasFixedSize(hasFixedSizeBoolean)
        }
        if (bs.get(4)) {
            // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
            if (previousModel.numViewsToShowOnScreenFloat.compareTo(numViewsToShowOnScreenFloat) != 0) {
                view.setNumViewsToShowOnScreen(numViewsToShowOnScreenFloat)
            }
        } else if (bs.get(5)) {
            if (initialPrefetchItemCountInt != previousModel.initialPrefetchItemCountInt) {
                view.setInitialPrefetchItemCount(initialPrefetchItemCountInt)
            }
        } else if (previousModel.bs.get(4) || previousModel.bs.get(5)) {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreenFloat)
        }
        if (modelsList != previousModel.modelsList) {
            view.setModels(modelsList)
        }
        // Only a switch between null and non-null reassigns the decoration. A swap between two
        // non-null decorations is covered by handlePreBind, which attaches the current one on each
        // bind.
        if (itemDecorationItemDecoration == null != (previousModel.itemDecorationItemDecoration == null)) {
            view.itemDecoration = itemDecorationItemDecoration
        }
    }

    /**
     * Drops the decoration and clears the view, so a recycled view carries nothing over from this
     * model.
     */
    override fun unbind(view: CarouselNoSnap) {
        view.itemDecoration = null
        view.clear()
    }

    /**
     * Takes every span, so in a grid the carousel fills the whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    /**
     * Returns every field to its declared default and clears all option bits before the base
     * reset, so a reused instance starts in the same state as a new one.
     */
    override fun reset(): CarouselNoSnapModel {
        bs.clear()
        itemDecorationItemDecoration = null
        modelsList = null
        hasFixedSizeBoolean = false
        numViewsToShowOnScreenFloat = 0.0f
        initialPrefetchItemCountInt = 0
        paddingResInt = 0
        paddingDpInt = -1
        super.reset()
        return this
    }

    /**
     * These assignId overloads set the id just like id() but return nothing, so they cannot be
     * chained.
     */
    fun assignId(id: Long) {
        super.id(id)
    }

    fun assignId(id1: Long, id2: Long) {
        super.id(id1, id2)
    }

    fun assignId(key: CharSequence) {
        super.id(key)
    }

    fun assignId(key: CharSequence, suffix: Long) {
        super.id(key, suffix)
    }

    fun assignId(key: CharSequence, vararg suffixes: CharSequence) {
        super.id(key, *suffixes)
    }

    fun assignId(vararg ids: Number) {
        super.id(*ids)
    }

    fun clearSpanSizeOverride() {
        super.spanSizeOverride(null)
    }

    /**
     * The id overrides return this so calls can be chained on the concrete type.
     */
    override fun id(vararg _ids: Number): CarouselNoSnapModel {
        super.id(*_ids)
        return this
    }

    override fun id(_key: CharSequence): CarouselNoSnapModel {
        super.id(_key)
        return this
    }

    override fun id(_key: CharSequence, vararg _suffixes: CharSequence): CarouselNoSnapModel {
        super.id(_key, *_suffixes)
        return this
    }

    override fun id(_key: CharSequence, _suffix: Long): CarouselNoSnapModel {
        super.id(_key, _suffix)
        return this
    }

    override fun id(_id: Long): CarouselNoSnapModel {
        super.id(_id)
        return this
    }

    override fun id(_id1: Long, _id2: Long): CarouselNoSnapModel {
        super.id(_id1, _id2)
        return this
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun layout(@LayoutRes _layoutRes: Int): CarouselNoSnapModel {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    /**
     * Lets Epoxy save and restore this view's state across recycling.
     */
    override fun shouldSaveViewState() = true

    public override fun getViewType() = 0

    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): CarouselNoSnapModel {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }

    override fun hide(): CarouselNoSnapModel {
        super.hide()
        return this
    }

    override fun show(): CarouselNoSnapModel {
        super.show()
        return this
    }

    override fun show(show: Boolean): CarouselNoSnapModel {
        super.show(show)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CarouselNoSnapModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        // Comparing by null-ness matches hashCode, so two models with different non-null
        // decorations are equal.
        if (itemDecorationItemDecoration == null != (other.itemDecorationItemDecoration == null)) {
            return false
        }
        if (modelsList != other.modelsList) {
            return false
        }
        if (hasFixedSizeBoolean != other.hasFixedSizeBoolean) {
            return false
        }
        if (other.numViewsToShowOnScreenFloat.compareTo(numViewsToShowOnScreenFloat) != 0) {
            return false
        }
        if (initialPrefetchItemCountInt != other.initialPrefetchItemCountInt) {
            return false
        }
        if (paddingResInt != other.paddingResInt) {
            return false
        }
        return paddingDpInt == other.paddingDpInt
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5 and 961 is 31^2
        var result = super.hashCode() * 28629151 + (if (itemDecorationItemDecoration == null) 0 else 1)
        result = 31 * result + (modelsList?.hashCode() ?: 0)
        result = 961 * result + if (hasFixedSizeBoolean) 1 else 0
        // 0f and -0f both add 0, because != on floats treats them as equal; any other value adds
        // its IEEE bit pattern.
        result = 31 * result + (if (numViewsToShowOnScreenFloat != 0f) java.lang.Float.floatToIntBits(
            numViewsToShowOnScreenFloat
        ) else 0)
        result = 31 * result + initialPrefetchItemCountInt
        result = 31 * result + paddingResInt
        result = 31 * result + paddingDpInt
        return result
    }

    override fun toString(): String {
        // The padding object is always printed as null, whatever its bit says.
        return "CarouselNoSnapModel_{" +
                "itemDecoration_ItemDecoration=" + itemDecorationItemDecoration +
                ", models_List=" + modelsList +
                ", padding_Padding=null" +
                ", hasFixedSize_Boolean=" + hasFixedSizeBoolean +
                ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreenFloat +
                ", initialPrefetchItemCount_Int=" + initialPrefetchItemCountInt +
                ", paddingRes_Int=" + paddingResInt +
                ", paddingDp_Int=" + paddingDpInt +
                "}" +
                super.toString()
    }

    override fun addTo(modelCollector: EpoxyController) {
        super.addTo(modelCollector)
        addWithDebugValidation(modelCollector)
        // Base registration and debug validation run first. If bit 1 (models) was never set, the
        // add fails with IllegalStateException.
        if (!bs[1]) {
            throw IllegalStateException("A value is required for setModels")
        }
    }
}
