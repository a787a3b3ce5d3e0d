/*
 * A ConstraintLayout that makes its Checkable children act as a single-choice group. Each child
 * present when inflation finishes gets this layout as its click listener. A click on a Checkable
 * child checks it, unchecks the previous one and passes the new id to the listener.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout

class RadioGroupConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * -1 means that no child is checked yet.
     */
    private var checkedId = -1
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(v: RadioGroupConstraintLayout, checkedId: Int)
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = l
    }

    override fun addView(child: View) {
        super.addView(child)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = this.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                val id = childAt.id;
                childAt.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View) {
        if (v is Checkable) {
            setChecked(v.id)
        }
    }

    fun setChecked(id: Int) {
        if (id == checkedId) return
        // A repeated click on the checked view, or an id without a Checkable view, is ignored. The
        // listener runs only after both views are updated.
        val checkViewById: Checkable = findViewById<View>(id) as? Checkable ?: return
        checkViewById.isChecked = true
        if (checkedId != -1) {
            val oldCheckViewById = findViewById<View>(checkedId) as Checkable
            oldCheckViewById.isChecked = false
        }
        checkedId = id
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }
}
