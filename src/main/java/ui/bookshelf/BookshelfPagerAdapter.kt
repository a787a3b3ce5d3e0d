/*
 * Feeds the bookshelf ViewPager: the page count and titles come from titles, position 0 creates
 * the shelf and any other position the reading log, and no pager state is saved.
 */
package ui.bookshelf

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter as h1_2
import com.dalnetec.ts.app.ui.bookshelf.readlog.ReadLogFragment
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment

/**
 * 书架绑定的适配器如下
 */
class BookshelfPagerAdapter(fm: FragmentManager, val titles: ArrayList<String>)
  : h1_2(fm, 1) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): androidx.fragment.app.Fragment = when(position) {
      0 -> {
        ShelfFragment() // 书架组件
      }
      else -> {
        ReadLogFragment() // 阅读记录
      }
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * Returning null keeps this adapter's fragment states out of the ViewPager's saved state.
     */
    override fun saveState(): Parcelable? = null
}
