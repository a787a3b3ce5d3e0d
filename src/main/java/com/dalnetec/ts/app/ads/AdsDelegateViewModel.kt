/*
 * Holds ad configs and reward results for the given screen positions, drawn from an AdRepository.
 * Construction calls subscribeAdConfig, which hands the repository's config lists to toObservable,
 * isAdInPositions and emitAdConfig, while requestReward hands reward results to emitAdReward,
 * whose stream observeAdReward exposes. Every subscription lands in mDisposable, which onCleared
 * clears, and show-count decrements run on the IO dispatcher.
 */
package com.dalnetec.ts.app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import injection.AppConfigHolder
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.AdConfig
import model.AdReward
import org.reactivestreams.Publisher
import repository.AdRepository

class AdsDelegateViewModel(
    private val positions: List<String>,
    private val adRepository: AdRepository
) : ViewModel() {

    private val adConfigSubject = io.reactivex.subjects.a_2.create<AdConfig>()
    private val adRewardSubject = io.reactivex.subjects.a_2.create<AdReward>()
    /**
     * Although lazy, it is created during construction, because init calls subscribeAdConfig,
     * which adds to it.
     */
    private val mDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    class Factory(private val positions: MutableList<String>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any requested class that AdsDelegateViewModel cannot be assigned to, which
            // makes the unchecked cast below hold.
            if (!modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) throw ClassCastException(
                "not BaseFragmentViewModel class"
            )
            @Suppress("UNCHECKED_CAST")
            return AdsDelegateViewModel(
                positions,
                AppConfigHolder.getRepository()
            ) as T
        }
    }

    /**
     * This block runs after the property initializers above, so both subjects and mDisposable
     * exist before subscribeAdConfig uses them.
     */
    init {
        subscribeAdConfig()
    }

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }

    fun observeAdReward(): Observable<AdReward> {
        return adRewardSubject.hide()
    }

    fun decrementAdConfigShowNum(page: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                adRepository.decrementShowNum(page)
            }
        }
    }

    fun subscribeAdConfig() {
        val composite = adRepository.getAdConfigs()
            .t(this::toObservable)
            .r(this::isAdInPositions)
            .n(this::emitAdConfig)
            .O()
        mDisposable.add(composite)
    }

    private fun toObservable(list: List<AdConfig>): Publisher<AdConfig> {
        return Flowable.fromIterable(list)
    }

    private fun isAdInPositions(config: AdConfig): Boolean {
        // The match uses exact equals, so with positions [home, detail] a config at home passes
        // and one at Home does not.
        return positions.contains(config.position)
    }

    private fun emitAdConfig(config: AdConfig) {
        adConfigSubject.onNext(config)
    }

    private fun emitAdReward(adReward: AdReward) {
        adRewardSubject.onNext(adReward)
    }

    fun requestReward(id: Int, type: Int) {
        val disposable = adRepository.getRewardByAd(id, type)
            .l(this::emitAdReward)
            .z()
        this.mDisposable.add(disposable)
    }
}
