package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A row of checkable children of which at most one is checked (the reader's theme, page-turn,
 * line-spacing and language choices). A click on a checkable child checks it.
 */
class RadioGroupLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnClickListener {

    /** Told the id of the child that became checked. */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGroupLayout?, checkedId: Int)
    }

    /** The checked child's id, -1 while none is checked. */
    var checkedId = -1
        private set

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        if (v is Checkable) {
            setChecked(v.id)
        }
    }

    fun setChecked(id: Int) {
        // Checking the child already checked tells the listener nothing new.
        if (id == checkedId) return
        val child = findViewById<View>(id) as? Checkable ?: return
        child.isChecked = true
        if (checkedId != -1) {
            (findViewById<View>(checkedId) as? Checkable)?.isChecked = false
        }
        checkedId = id
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }
}
