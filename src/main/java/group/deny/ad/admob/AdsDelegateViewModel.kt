package group.deny.ad.admob

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.impl.f0_2
import app.model.AdConfig
import group.deny.ad.core.AdsRepository
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import model.AdReward

class AdsDelegateViewModel(
  val pages: List<String>,
  val adRepository: AdsRepository
) : ViewModel() {

  val configSubject: BehaviorSubject<AdConfig> = f0_2.m("create(...)")
  val stateSubject: BehaviorSubject<AdReward> = f0_2.m("create(...)")
  private val mDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

  init {
    // 逐项展开配置，只把本页关心的广告位送到 configSubject
    val inPages = AdsDelegateViewModelGetAdConfigDisposable2(this)
    val emit = AdsDelegateViewModelGetAdConfigDisposable3(this)
    val disposable = adRepository.getAllConfigFlow()
      .flatMap { configs: List<AdConfig> -> AdsDelegateViewModelGetAdConfigDisposable1(configs) }
      .filter { config: AdConfig -> inPages(config) }
      .subscribe { config: AdConfig -> emit(config) }
    mDisposable.add(disposable)
  }

  /** Counts one show of the page's ad in the stored config, off the main thread. */
  fun decrementAdConfigShowNum(page: String) {
    viewModelScope.launch {
      AdsDelegateViewModelDecrementAdConfigShowNum(this@AdsDelegateViewModel, page)()
    }
  }

  /** Claims the reward of the ad config adId; the reward goes out on stateSubject. */
  fun getRewardByAd(adId: Int, advertisPage: Int) {
    val emit = AdsDelegateViewModelGetRewardByAdDisposable1(this)
    mDisposable.add(
      adRepository.getRewardByAd(adId, advertisPage)
        .subscribe { reward: AdReward -> emit(reward) }
    )
  }

  override fun onCleared() {
    // Disposes the subscriptions added above.
    mDisposable.dispose()
  }
}
