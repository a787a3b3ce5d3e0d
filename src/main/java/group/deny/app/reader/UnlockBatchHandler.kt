/*
 * Shows or hides the batch-buy view to match each boolean it receives.
 */
package group.deny.app.reader

import androidx.core.view.isVisible

/**
 * 批量解锁按钮显示隐藏控制
 */
class UnlockBatchHandler(private val activity: ReaderActivity) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        activity.mBuyView.isVisible = visible
    }
}
