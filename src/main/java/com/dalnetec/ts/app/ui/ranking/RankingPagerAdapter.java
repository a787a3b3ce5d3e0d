/*
 * Gives a pager one page per ranking type in the public items list. Each page is a ranking list
 * fragment built from the type's code and titled with the type's name.
 */
package com.dalnetec.ts.app.ui.ranking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import model.RankingType;

public final class RankingPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Must be set before the pager first asks for a count, since getCount reads its size directly.
     */
    public List<RankingType> items;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        RankingType tab = this.items.get(position);
        return RankingListFragment.Companion.newInstance(tab.getType());
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.items.get(position).getName();
    }

    public RankingPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
