package group.deny.app.reader

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dalnetec.ts.app.R

/** The cover page's decoration frame, which the cover renderer loads on first use. */
class CoverItemMDecorationImage2(private val context: Context) : () -> Drawable {
    override fun invoke(): Drawable = ContextCompat.getDrawable(context, R.drawable.reader_cover_bg_default)!!
}
