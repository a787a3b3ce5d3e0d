/*
 * Combines a sign list and a benefits result into one SignBenefits, wrapped by ReactiveUtils, as
 * the zip function for the welfare page request.
 */
package com.dalnetec.ts.app.ui.welfare

import app.model.Benefits
import app.model.SignBenefits
import app.model.WelfareSign
import dc.RxCombiner
import group.deny.app.reader.ReactiveUtils
import io.reactivex.functions.BiFunction

class SignBenefitsCombiner : BiFunction<WelfareSign, Benefits, Any>, RxCombiner {
    override fun apply(signList: WelfareSign, benefits: Benefits): Any {
        return ReactiveUtils.wrap(SignBenefits(benefits, signList))
    }

}
