package app.click.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.StoreRecommend
import app.ui.binding.StoreItemTitleBinding

/**
 * A store section's title row: the title, a "more" entry when the section has an action, and a
 * countdown when the section is limited in time.
 */
class HeaderViewHolder(val binding: StoreItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(recommend: StoreRecommend?, title: String? = recommend?.name) {
        binding.storeItemTitleName.text = title
        val action = recommend?.action
        binding.storeItemTitleMore.visibility = if (action.isNullOrEmpty()) View.GONE else View.VISIBLE
        recommend?.actionName?.takeIf { it.isNotEmpty() }?.let { binding.storeItemTitleMore.text = it }
        val limitTime = recommend?.limitTime ?: 0L
        binding.storeItemTitleChronometer.visibility = if (limitTime > 0) View.VISIBLE else View.GONE
        binding.storeItemTitleChronometer.setElapseTime(limitTime)
    }
}
