/*
 * Fills each of ShelfBookInfoDialog's nine view fields by finding its id under a root view and
 * checking its type. The one-argument constructor searches the dialog window's decor view, so the
 * content view must already be set. Each id here matches the one on the dialog's @BindView field,
 * and the quoted string names that field.
 */
package com.dalnetec.ts.app.ui.bookshelf.shelf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evbetor.app.widget.ShadowLayout;

import v1.PurchaseResult;

public class ShelfBookInfoDialog_ViewBinding implements Unbinder {
  public ShelfBookInfoDialog_ViewBinding(ShelfBookInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShelfBookInfoDialog_ViewBinding(ShelfBookInfoDialog target, View source) {
    // Changing a view id in the dialog means changing it here too, since these lookups do not read
    // the annotations.
    target.mCategory = PurchaseResult.findRequiredViewAsType(source, 2131296829, "field 'mCategory'", TextView.class);
    target.mChapter = PurchaseResult.findRequiredViewAsType(source, 2131296830, "field 'mChapter'", TextView.class);
    target.mCover = PurchaseResult.findRequiredViewAsType(source, 2131296831, "field 'mCover'", ImageView.class);
    target.mShadowLayout = PurchaseResult.findRequiredViewAsType(source, 2131296832, "field 'mShadowLayout'", ShadowLayout.class);
    target.mDelete = PurchaseResult.findRequiredViewAsType(source, 2131296833, "field 'mDelete'", Button.class);
    target.mIntro = PurchaseResult.findRequiredViewAsType(source, 2131296834, "field 'mIntro'", TextView.class);
    target.mName = PurchaseResult.findRequiredViewAsType(source, 2131296836, "field 'mName'", TextView.class);
    target.mViewDetail = PurchaseResult.findRequiredViewAsType(source, 2131296837, "field 'mViewDetail'", Button.class);
    target.mViewIndex = PurchaseResult.findRequiredViewAsType(source, 2131296838, "field 'mViewIndex'", Button.class);
  }
}
