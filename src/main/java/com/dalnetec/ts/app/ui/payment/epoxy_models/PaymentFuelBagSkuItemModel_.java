/*
 * Holds the props of the confirm-and-pay row, a required SkuWrapper and an optional click
 * listener, and hands them to a view built in code. Each setter calls onMutation before it writes,
 * and the shown a and b bodies re-check through validateStateHasNotChangedSinceAdded that nothing
 * changed since the model was added. bind copies both props onto the view, b then calls
 * bindProduct, and unbind clears the listener. equals and hashCode compare the product by value
 * but the listener only by whether one is set, so swapping one non-null listener for another
 * leaves the model equal.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.billing2.SkuWrapper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for {@link PaymentFuelBagSkuItem}, the payment dialog's confirm-and-pay row.
 */
public final class PaymentFuelBagSkuItemModel_ extends EpoxyModel<PaymentFuelBagSkuItem>
    implements GeneratedModel<PaymentFuelBagSkuItem> {
  /**
   * Set only by product(), cleared by reset(); addTo throws while it is false.
   */
  private boolean productAssigned;

  public SkuWrapper product;

  public View.OnClickListener listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model added to a controller without product() is rejected here with an
    // IllegalStateException.
    if (!productAssigned) {
      throw new IllegalStateException("A value is required for product");
    }
  }

  @Override
  public void bind(PaymentFuelBagSkuItem object) {
    // Both props reach the view before b calls bindProduct, so the row draws with the listener
    // already in place.
    object.setProduct(product);
    object.setListener(listener);
  }

  @Override
  public void unbind(PaymentFuelBagSkuItem object) {
    // Only the listener is cleared; the product stays on the view until the next bind replaces it.
    object.setListener(null);
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public View buildView(@NonNull ViewGroup parent) {
    // A new view per call, with no layout resource, which is why getDefaultLayout throws.
    PaymentFuelBagSkuItem item = new PaymentFuelBagSkuItem(parent.getContext());
    // MATCH_WIDTH_WRAP_HEIGHT, as the view's @ModelView asks.
    item.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return item;
  }

  public PaymentFuelBagSkuItemModel_ product(@NonNull SkuWrapper product) {
    productAssigned = true;
    // onMutation runs before the field changes, so Epoxy can flag a model altered after it was
    // added.
    onMutation();
    this.product = product;
    return this;
  }

  public PaymentFuelBagSkuItemModel_ listener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public PaymentFuelBagSkuItemModel_ paymentFuelBagSkuItemId() {
    // A fixed id, so two of these rows in one controller would share it.
    super.id("paymentFuelBagSkuItem");
    return this;
  }

  @Override
  public void a(PaymentFuelBagSkuItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /** @AfterPropsSet: the row is drawn once every prop is set. */
  @Override
  public void b(int position, PaymentFuelBagSkuItem object) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bindProduct();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentFuelBagSkuItemModel_)) return false;
    if (!super.equals(o)) return false;
    PaymentFuelBagSkuItemModel_ that = (PaymentFuelBagSkuItemModel_) o;
    if (product != null ? !product.equals(that.product) : that.product != null) return false;
    // Listeners count only as present or absent: two models with different non-null listeners are
    // equal.
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (product != null ? product.hashCode() : 0);
    // Matches equals: the listener adds 1 if set and 0 if not, never its own hash.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentFuelBagSkuItemModel_{product=" + product + "}" + super.toString();
  }

  @Override
  public PaymentFuelBagSkuItemModel_ reset() {
    // After reset, product() must be called again or addTo throws.
    productAssigned = false;
    product = null;
    listener = null;
    super.reset();
    return this;
  }
}
