/*
 * Handles clicks on the welfare page, and the constructor's mode chooses the action. Mode 0 goes
 * back, and mode 1 shows the check-in ad and hides its card. Any other mode runs the daily
 * check-in, or opens login when the core count is not positive. The check-in result comes from the
 * user repository on an io thread and is delivered on the main thread. It is wrapped and ends up
 * in the view model's rulesSubject.
 */
package com.dalnetec.ts.app.ui.welfare

import android.view.View
import com.dalnetec.ts.app.ui.account.email.changeemail.FunctionAdapter
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.genre.list.search.SwitchCallback
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.UserDataRepository
import group.deny.ad.admob.AdDelegateFragment
import group.deny.app.reader.ReactiveUtils
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.Single
import com.elritix.domain.model.DialogRecommend
import resource.ComponentResource

class WelfareClickListener(val fragment: WelfareFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        when(mode){
            0-> {
                fragment.requireActivity().onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }1-> {
                (fragment.adsFragment.value as AdDelegateFragment).showAd("check_in")
                fragment.adsCard?.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }else-> {
                // A count of zero or less takes the login branch instead.
                if (AppStores.getCoreCount() > 0) {
                    // Daily check-in
                    val viewModel = fragment.viewModel
                    val checkIn = (viewModel.userRepository as UserDataRepository).welfareCheckIn(null)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    val mapper = FunctionAdapter(21) { result: DialogRecommend -> ReactiveUtils.wrap(result) }
                    val mapped = io.reactivex.internal.operators.single.SingleMap(checkIn, mapper)
                    val errorMapper = SwitchCallback(17)
                    // SingleOnErrorReturn replaces any error from the request or the mapping with
                    // the value errorMapper builds from the throwable, so onSuccess sees both
                    // outcomes.
                    val single: Single<Any?> = io.reactivex.internal.operators.single.SingleOnErrorReturn(mapped, errorMapper, null)
                    val onSuccess = WelfareConsumer(11) { state -> viewModel.rulesSubject.onNext(state as ComponentResource<DialogRecommend>) }
                    val onError = WelfareConsumer(12) { }
                    val observer = ConsumerSingleObserver<Any?>(onSuccess, onError)
                    single.subscribe(observer)
                    // Registering the observer with the view model ties a check-in still in flight
                    // to the view model's other subscriptions.
                    viewModel.addDisposable(observer)
                } else {
                    fragment.needsRefresh = true
                    LoginActivity.start(fragment.requireContext())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

}
