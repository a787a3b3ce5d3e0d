/*
 * Epoxy-generated row view that shows a payment operation's banner image and reports taps on it.
 * Epoxy sets the act and listener props and then calls bindContent, which loads the image with
 * Glide and wires the click. The layout is inflated lazily on the first access to binding, so it
 * first exists when bindContent runs.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.ts.app.R
import com.elritix.domain.model.ActOperation
import app.ui.binding.PaymentOperationBannerBinding
import graphics.RoundedTransformer as ImageTransformation

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentBanner(context: Context) : FrameLayout(context) {

    /**
     * Inflated once, on first access, and added as this view's child; every later access reuses
     * the same binding.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_header_new, this, false)
        addView(view)
        PaymentOperationBannerBinding.bind(view)
    }

    companion object {
        @JvmField
        val NONE = 0
    }


    @ModelProp
    lateinit var act: ActOperation

    @ModelProp
    var visibleChangeListener: ((Boolean) -> Unit)? = null

    @CallbackProp
    var listener: ((op: ActOperation) -> Unit)? = null

    @AfterPropsSet
    fun bindContent() {
        Glide.with(binding.bannerImage)
            .load(act.image)
            .apply(
                RequestOptions().placeholder(R.drawable.banner_place_holder_cover)
                    .error(R.drawable.banner_place_holder_cover)
                    .transform(ImageTransformation(6))
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bannerImage)

        binding.bannerImage.setOnClickListener {
            // The lambda reads act at tap time, so it passes whichever operation was bound last.
            listener?.invoke(act)
        }
    }
}
