package app.click.holder

import android.widget.TextSwitcher
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiscountExplainBinding

/**
 * The bookstore's operations row: one text switcher cycling through the operation titles.
 */
class ActOperationViewHolder(val binding: DiscountExplainBinding) : RecyclerView.ViewHolder(binding.root) {
    val switcher: TextSwitcher get() = binding.switcher
}
