/*
 * Keeps a fixed reference to a PendingOrderFragment under the LayoutMarker type and declares no
 * methods of its own.
 */
package com.dalnetec.ts.app.ui.payment;

import com.evbetor.app.widget.LayoutMarker;

public final class PendingOrderFragmentListener implements LayoutMarker {

    public final PendingOrderFragment fragment;

    public PendingOrderFragmentListener(PendingOrderFragment pendingOrderFragment) {
        this.fragment = pendingOrderFragment;
    }
}
