/*
 * Creates a carousel builder, applies the block, adds the resulting model to this collector and
 * returns that model.
 */
@file:JvmName("EpoxyCarouselNoSnapBuilderKt")

package com.dalnetec.ts.app.ui.payment.epoxy_helpers

import com.airbnb.epoxy.ModelCollector
import com.dalnetec.ts.app.ui.payment.epoxy_models.CarouselNoSnapModel

fun ModelCollector.carouselNoSnapBuilder(builder: EpoxyCarouselNoSnapBuilder.() -> Unit): CarouselNoSnapModel {
    val b = EpoxyCarouselNoSnapBuilder()
    b.builder()
    add(b.carouselNoSnapModel)
    return b.carouselNoSnapModel
}
