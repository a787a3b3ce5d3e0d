/*
 * Finds the read-log dialog's nine views, from the category and chapter text to the three buttons
 * and the shadow layout, and writes each into the matching dialog field. The views must already be
 * inflated: the dialog's onCreate calls setContentView before ButterKnife.bind.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.ShadowLayout;

import v1.PurchaseResult;

public class ReadLogBookInfoDialog_ViewBinding implements Unbinder {
    public ReadLogBookInfoDialog_ViewBinding(ReadLogBookInfoDialog readLogBookInfoDialog) {
        // Uses the dialog window's decor view as the root, which holds the content view set in
        // onCreate.
        this(readLogBookInfoDialog, readLogBookInfoDialog.getWindow().getDecorView());
    }

    public ReadLogBookInfoDialog_ViewBinding(ReadLogBookInfoDialog readLogBookInfoDialog, View view) {
        // Each lookup is given the field name as a label and the class that the field is declared
        // with.
        readLogBookInfoDialog.mCategory = PurchaseResult.findRequiredViewAsType(view, R.id.category, "field 'mCategory'", TextView.class);
        readLogBookInfoDialog.mChapter = PurchaseResult.findRequiredViewAsType(view, R.id.chapter, "field 'mChapter'", TextView.class);
        readLogBookInfoDialog.mCover = PurchaseResult.findRequiredViewAsType(view, R.id.cover, "field 'mCover'", ImageView.class);
        readLogBookInfoDialog.mShadowLayout = PurchaseResult.findRequiredViewAsType(view, R.id.shadow_layout, "field 'mShadowLayout'", ShadowLayout.class);
        // The three buttons are bound as Button, and the dialog builds its delete, index and
        // detail click streams on them.
        readLogBookInfoDialog.mDelete = PurchaseResult.findRequiredViewAsType(view, R.id.delete, "field 'mDelete'", Button.class);
        readLogBookInfoDialog.mIntro = PurchaseResult.findRequiredViewAsType(view, R.id.intro, "field 'mIntro'", TextView.class);
        readLogBookInfoDialog.mName = PurchaseResult.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        readLogBookInfoDialog.mViewDetail = PurchaseResult.findRequiredViewAsType(view, R.id.view_detail, "field 'mViewDetail'", Button.class);
        readLogBookInfoDialog.mViewIndex = PurchaseResult.findRequiredViewAsType(view, R.id.view_index, "field 'mViewIndex'", Button.class);
    }
}
