/*
 * A LinearLayout that shows one keyword in a text view and carries a delete view and a click
 * listener meant for it; its child views are public fields assigned from outside.
 */
package com.dalnetec.ts.app.ui.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchHistoryView extends LinearLayout {
    public TextView keywordView;
    public View deleteView;
    public OnClickListener deleteClickListener;

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * keywordView is never looked up in this class, so it must be assigned before this is called
     * or the call throws.
     */
    public void setKeyword(String kwd) {
        keywordView.setText(kwd);
    }

    public void setOnDeleteClickListener(OnClickListener listener) {
        deleteClickListener = listener;
    }
}
