/*
 * A horizontal, non-reversed list hosted in a frame, driven by its own nested Epoxy controller.
 * The caller fills `models` and `position`, then calls `setModelsToController`, which hands the
 * list to the controller and, after a delay, scrolls back to `position`. The inner layout is
 * inflated once, on first access of `binding` in `init`, so the recycler is set up at
 * construction.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.dalnetec.ts.app.R
import app.ui.binding.EpoxyRecyclerBinding
import app.ui.layout.SpacingItemDecoration

class PaymentHorizontalScroller(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Inflates without attaching (`false`), then adds the view by hand before binding, so the
     * frame owns exactly this one child.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_sku_group_layout, this, false)
        addView(view)
        EpoxyRecyclerBinding.bind(view)
    }

    /**
     * Plain holders, read only by `setModelsToController`, so both must be assigned before that
     * call.
     */
    var position = 0
    var models: List<EpoxyModel<*>> = emptyList()

    private val controller = object : EpoxyController() {

        // Stays null until `setModels` runs, and `buildModels` force-unwraps it, so a build must
        // never be requested before the first `setModels`.
        private var currentModels: List<EpoxyModel<*>>? = null

        override fun buildModels() {
            add(currentModels!!)
        }

        fun setModels(models: List<EpoxyModel<*>>) {
            currentModels = models
            // Asks Epoxy to rebuild, which calls `buildModels` and adds the stored list.
            requestModelBuild()
        }
    }

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    com.google.android.gms.ads.internal.overlay.h_2().apply {
                        a = 8
                        b = 8
                        c = 12
                        d = 0
                    }
                )
            )
            setController(this@PaymentHorizontalScroller.controller)
        }
    }

    fun setModelsToController() {
        controller.setModels(models)
        // Go back to the saved position once the new models are laid out.
        binding.recyclerView.postDelayed({
            binding.recyclerView.scrollToPosition(position)
        }, 100)
    }
}
