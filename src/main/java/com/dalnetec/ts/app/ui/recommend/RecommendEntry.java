/*
 * Each call of getTitleView builds a new title view, colored #333333 normally and colorAccent when
 * selected. It asks clickListeners for the listener of that index. getIndicator returns a line
 * indicator with its default settings. getCount follows the size of titles, so the navigator
 * offers one index per title.
 */
package com.dalnetec.ts.app.ui.recommend;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalnetec.ts.app.R;

import java.util.List;
import java.util.function.IntFunction;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The channel tabs of the store page: one title per channel name, each telling the listener made
 * for its index when it is clicked, over a line indicator. Neither can change after construction.
 */
public final class RecommendEntry extends CommonNavigatorAdapter {
    public final List<String> titles;
    /**
     * Called once for each title view built, with indices 0 to titles.size() - 1, so it must
     * return a listener for every one of them.
     */
    public final IntFunction<View.OnClickListener> clickListeners;

    public RecommendEntry(List<String> titles, IntFunction<View.OnClickListener> clickListeners) {
        super();
        this.titles = titles;
        this.clickListeners = clickListeners;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setNormalColor(Color.parseColor("#333333"));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
        // A rebuilt title view gets a freshly requested listener, not the earlier one.
        titleView.setOnClickListener(clickListeners.apply(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new LinePagerIndicator(context);
    }
}
