package app.billing

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import app.popup.UserActionPopActionDetail
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel

/**
 * Short toasts, dp and sp conversions against the system display metrics, and a few small
 * helpers that the screens and models share.
 */
object ToastUtils {

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /** Whole pixels for a dp value, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density + 0.5f).toInt()

    /** Pixels for a dp value, not rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * density

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dpF(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPxF(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Float = dpToPx(dp)

    /** Pixels for an sp value, following the user's font scale. */
    @JvmStatic
    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)

    /** Shows a short toast; a null context or message shows nothing. */
    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) {
        if (context == null || message == null) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = showToast(context, message)

    @JvmStatic
    fun makeToast(context: Context?, message: CharSequence?) = showToast(context, message)

    /** True when the status is exactly the expected one. */
    @JvmStatic
    fun matches(status: String?, expected: String): Boolean = status == expected

    /** The pop-up action of the user action dialog, from its network model. */
    @JvmStatic
    fun toPopActionDetail(model: UserActionPopActionDetailModel): UserActionPopActionDetail =
        UserActionPopActionDetail(
            id = model.id,
            title = model.title,
            desc = model.desc,
            action = model.action,
            actionName = model.actionName,
            startTime = model.startTime,
            endTime = model.endTime,
            updateTime = model.updateTime,
            image = model.image,
            popupWeight = model.popupWeight,
            isLoop = model.isLoop,
            loopTime = model.loopTime,
            showType = model.showType,
            cancelRectF = model.cancelRectF,
            confirmRectF = model.confirmRectF,
            books = model.books,
            popPosition = model.popPosition,
            actionCondition = model.actionCondition,
            actionConditionNum = model.actionConditionNum,
            eventId = model.eventId,
            groupId = model.groupId
        )
}
