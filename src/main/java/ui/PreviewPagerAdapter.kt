/*
 * Supplies the preview pager with one PreviewFragment per URL, in list order; the 1 is
 * FragmentPagerAdapter's flag for resuming only the current fragment.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PreviewPagerAdapter(fm: FragmentManager, private val urls: ArrayList<String>) : FragmentPagerAdapter(fm, 1) {

    override fun getCount(): Int {
        return this.urls.size
    }


    override fun getItem(position: Int): Fragment {
        val item: String = this.urls.get(position)
        return PreviewFragment.newInstance(item)
    }
}
