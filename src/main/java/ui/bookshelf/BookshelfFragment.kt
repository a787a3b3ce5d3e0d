/*
 * Bookshelf page holding the shelf and reading-log tabs in a ViewPager linked to a TabLayout, plus
 * a toolbar menu. onCreateView inflates the layout, enqueues unique work named
 * BookshelfPullWorker, builds the pager adapter from two titles and gives each tab a styled custom
 * view. onDestroyView detaches and drops the root view, so every view creation repeats this setup.
 */
package ui.bookshelf

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import androidx.work.ExistingWorkPolicy
import androidx.work.impl.model.f_2
import com.dalnetec.ts.app.BasePageFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.google.android.material.tabs.TabLayout

/**
 * 书架绑定的  [ViewPager]
 */
class BookshelfFragment : BasePageFragment() {

  private lateinit var pagerAdapter: BookshelfPagerAdapter

  private var rootView: View? = null

  private lateinit var viewPager: ViewPager

  private lateinit var tabLayout: TabLayout

  private lateinit var mToolbar: Toolbar

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    if (rootView == null) {
      val view = inflater.inflate(R.layout.ts_bookshelf_frag, container, false)
      tabLayout = view.findViewById(R.id.shelf_tab)!!
      viewPager = view.findViewById(R.id.bookshelf_shelf_viewpager)!!
      mToolbar = view.findViewById(R.id.toolbar)!!
      // REPLACE cancels any pending or running work under this name, so repeated view creations
      // leave only one such job.
      val workRequest = f_2.f("BookshelfPullWorker", null)
      f_2.d.beginUniqueWork("BookshelfPullWorker", ExistingWorkPolicy.REPLACE, workRequest).enqueue()
      // Passing false stops the tabs from being rebuilt on later adapter data changes; the tabs
      // appear once the adapter is set below, so the styling comes after that.
      tabLayout.setupWithViewPager(viewPager, false)
      val titles = arrayListOf(
        getString(R.string.page_shelf_title),
        getString(R.string.page_read_log_title)
      )
      pagerAdapter = BookshelfPagerAdapter(childFragmentManager, titles)
      viewPager.adapter = pagerAdapter
      // This is above the page count, so both pages stay alive across tab switches.
      viewPager.offscreenPageLimit = 3
      // Page 0 shows first, so its tab starts in the selected style (18sp, bold, darker) and the
      // rest start in the normal style (14sp, regular, lighter).
      pagerAdapter.titles.indices.forEach { index ->
        val tab = tabLayout.getTabAt(index)
        tab?.run {
          setCustomView(R.layout.ts_item_shelf_tab)
          this.customView?.apply {
            val tabTextView = this.requireViewById<TextView>(R.id.tab_text)
            if (index == 0) {
              tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
              tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
              tabTextView.setTextColor(Color.parseColor("#333333"))
            } else {
              tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
              tabTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
              tabTextView.setTextColor(Color.parseColor("#666666"))
            }
            tabTextView.text = pagerAdapter.titles[index]
          }
        }
      }
      // Tab 切换监听
      tabLayout.addOnTabSelectedListener(SubmitFeedBackImageListener())
      mToolbar.inflateMenu(R.menu.book_shelf)
      mToolbar.setOnMenuItemClickListener(BookshelfManager(this, 9))
      rootView = view
    }
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    val parent = rootView!!.parent
    if (parent != null) {
      val viewGroup = parent as ViewGroup
      viewGroup.removeView(rootView)
    }
    // Cleared so the next onCreateView inflates a fresh view.
    rootView = null
  }

  override fun getPageName(): String = "bookshelf"

  companion object {

    const val DEFAULT_INDEX: Int = 0
  }
}
