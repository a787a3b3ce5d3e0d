package group.deny.ad.admob

import model.AdReward

/**
 * Forwards each received AdReward to the view model's stateSubject as its next value.
 */
class AdsDelegateViewModelGetRewardByAdDisposable1(
    private val viewModel: AdsDelegateViewModel
) : (AdReward) -> Unit {
    override fun invoke(reward: AdReward) {
        viewModel.stateSubject.onNext(reward)
    }
}
