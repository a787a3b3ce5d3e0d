/*
 * Pages through the activity's tabs. The page count follows tabTitles, and each page is the view
 * pager's existing child at that index, which isViewFromObject then matches by identity.
 */
package group.deny.app.reader

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ReaderPagerAdapter(
    private val activity: ReaderActivity
) : PagerAdapter() {

    override fun getCount(): Int {
        return activity.tabTitles.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return activity.mViewPager.getChildAt(position)
    }
}
