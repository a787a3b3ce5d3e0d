/*
 * An image button that implements Checkable with a plain boolean flag; setting or toggling it only
 * updates that flag and does not refresh drawable state.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

class CheckableImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs), Checkable {

    private var checked = false

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun toggle() {
        isChecked = !isChecked
    }

}
