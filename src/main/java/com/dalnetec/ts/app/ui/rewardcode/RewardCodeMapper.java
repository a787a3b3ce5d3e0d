/*
 * Wraps a Kotlin function as a Function. apply passes transform and the input, along with the
 * names "$tmp0" and "p0", to f0_2.o and casts the result to ChapterContent.
 */
package com.dalnetec.ts.app.ui.rewardcode;

import androidx.work.impl.f0_2;

import content.ChapterContent;

import functions.Function;

import kotlin.jvm.functions.Function1;

public final class RewardCodeMapper implements Function {
    public RewardCodeMapper(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public final Object apply(Object obj) {
        return (ChapterContent) f0_2.o(this.transform, "$tmp0", obj, "p0", obj);
    }

    public final Function1 transform;
}
