/*
 * Epoxy Carousel variant whose items scroll freely instead of snapping into place.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselNoSnap(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    Carousel(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Carousel attaches a snap helper only when this factory is non-null.
     */
    override fun getSnapHelperFactory(): Nothing? {
        return null
    }
}
