/*
 * Builds the pages of a ViewPager carousel on demand. instantiateItem makes a cropped ImageView,
 * loads the image of the item's model into it, adds it to the container and returns the view
 * itself as the page key. isViewFromObject matches that key by identity, and destroyItem removes
 * it from the container.
 */
package banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.ui.bookstore.StoreModelHolder

/**
 * Pages of the banner carousel. The page count is endless, so position maps onto items by its
 * remainder; each page is an image of its banner.
 */
class BannerPagerAdapter : PagerAdapter() {
    val items: MutableList<Any> = ArrayList()
    var listener: OnBannerItemClickListener? = null
    var placeholderRes = 0
    var errorRes = 0

    override fun getCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val index = position % items.size
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setOnClickListener { listener?.onBannerClick(index) }
        // Each item must be a StoreModelHolder or the cast throws; a null model passes a null
        // image to Glide.
        val banner = (items[index] as StoreModelHolder).model
        var request = Glide.with(container.context).load(banner?.image)
        // A resource id of 0 means none was set, so that drawable is left off the request.
        if (placeholderRes != 0) request = request.placeholder(placeholderRes)
        if (errorRes != 0) request = request.error(errorRes)
        request.into(image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
