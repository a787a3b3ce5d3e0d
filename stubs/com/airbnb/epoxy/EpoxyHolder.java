// Stand-in for Epoxy's EpoxyHolder: keeps the views of one row for an EpoxyModelWithHolder.
package com.airbnb.epoxy;

import android.view.View;

public abstract class EpoxyHolder {
    protected abstract void bindView(View itemView);
}
