/*
 * Backs a three-tab comment pager. Each tab gets a new CommentListFragment whose arguments carry
 * its position as "type", along with the shared bookId.
 */
package com.dalnetec.ts.app.ui.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommentPagerAdapter(
    fm: FragmentManager,
    private val bookId: Int
) : FragmentPagerAdapter(fm, 0) {
    /**
     * The index of a title is the tab position, and so it is the "type" stored in that tab's
     * fragment.
     */
    private val titles = arrayOf("全部", "书评", "章节说")

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return CommentListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", position)
                putInt("bookId", bookId)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
