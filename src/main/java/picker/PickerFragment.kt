package picker

import androidx.fragment.app.Fragment
import com.bilibili.boxing.model.entity.BaseMedia

/** The picker's grid: at most maxCount media may be selected. */
open class PickerFragment : Fragment() {
    @JvmField
    var maxCount: Int = 9

    @JvmField
    val adapter = MediaAdapter()

    /** Told each time the selection changes. */
    open fun onSelectionChanged(selected: List<BaseMedia>) {
    }

    class MediaAdapter {
        @JvmField
        val selectedMedias = ArrayList<BaseMedia>()
    }
}
