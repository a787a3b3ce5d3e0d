package com.dalnetec.ts.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for {@link PaymentFooter}, the payment page's closing hint. The view is built in code
 * and has no props; its contact hint is set up after each bind.
 */
public final class PaymentFooterModel extends EpoxyModel<PaymentFooter> implements GeneratedModel<PaymentFooter> {

  @Override
  public View buildView(@NonNull ViewGroup parent) {
    PaymentFooter paymentFooter = new PaymentFooter(parent.getContext());
    paymentFooter.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return paymentFooter;
  }

  @Override
  public void a(PaymentFooter object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void b(int position, PaymentFooter object) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setupContactHint();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public PaymentFooterModel paymentFooterId() {
    super.id("paymentFooter");
    return this;
  }

  /** The view is built in code by buildView, so there is no layout resource. */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /** Always fills the whole row in a grid. */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }
}
