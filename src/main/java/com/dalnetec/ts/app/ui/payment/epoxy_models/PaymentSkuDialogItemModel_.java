/*
 * Models one selectable sku of the horizontal row: a required product, the item's own index, the
 * index of the selected item and a callback taking an Int. bind copies all four onto the view, the
 * product straight into its field and the rest through setters; b then calls bindData, and unbind
 * drops the callback. Because selectPos is part of equals and hashCode, an item model rebuilt with
 * a different selected index no longer equals its old one, so Epoxy's diff counts it as changed
 * and binds it again. Ids come from the caller through setStringId rather than being fixed.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.billing2.SkuWrapper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@link PaymentSkuDialogItem}, one sku of the payment dialog's horizontal row.
 */
public final class PaymentSkuDialogItemModel_ extends EpoxyModel<PaymentSkuDialogItem>
    implements GeneratedModel<PaymentSkuDialogItem> {
  /** Bit 0 marks product as assigned; addTo rejects the model without it. */
  private boolean productAssigned;

  /**
   * Required: set only by product(), which also marks it assigned.
   */
  public SkuWrapper product;

  /**
   * Defaults to 0 until realIndex() is called.
   */
  public int realIndex;

  /**
   * Defaults to 0, so with no call the item whose realIndex is 0 matches it.
   */
  public int selectPos;

  /**
   * May be null; equals and hashCode look only at whether it is set.
   */
  public Function1<? super Integer, Unit> listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Without product() the model is refused when it is added to a controller.
    if (!productAssigned) {
      throw new IllegalStateException("A value is required for product");
    }
  }

  @Override
  public void bind(PaymentSkuDialogItem object) {
    // The product is written straight to the view's field; the other props go through setters.
    object.product = product;
    object.setPosition(realIndex);
    // The view gets both indexes, so it can compare its own index with the selected one.
    object.setSelectedPosition(selectPos);
    object.setListener(listener);
  }

  /** Clears the listener so a recycled view keeps no callback from this model. */
  @Override
  public void unbind(PaymentSkuDialogItem object) {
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
    PaymentSkuDialogItem item = new PaymentSkuDialogItem(parent.getContext());
    // Unlike the full-width rows, the item wraps its width, so items sit side by side in the row.
    item.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return item;
  }

  public PaymentSkuDialogItemModel_ product(@NonNull SkuWrapper product) {
    productAssigned = true;
    // onMutation runs before the write, so a change after adding can be caught.
    onMutation();
    this.product = product;
    return this;
  }

  /** The item's index in the row, which its click reports. */
  public PaymentSkuDialogItemModel_ realIndex(int realIndex) {
    onMutation();
    this.realIndex = realIndex;
    return this;
  }

  /** The index of the selected item; the item with this index shows as selected. */
  public PaymentSkuDialogItemModel_ selectPos(int selectPos) {
    onMutation();
    this.selectPos = selectPos;
    return this;
  }

  public PaymentSkuDialogItemModel_ listener(Function1<? super Integer, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * The caller supplies the id, so each item in the row can be given its own.
   */
  public PaymentSkuDialogItemModel_ setStringId(@NonNull String id) {
    super.id(id);
    return this;
  }

  @Override
  public void a(PaymentSkuDialogItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void b(int position, PaymentSkuDialogItem object) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // bindData runs after bind has set every prop on the view.
    object.bindData();
  }

  /** Equality covers the base model state, the product, both indexes and whether a listener is set. */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentSkuDialogItemModel_)) return false;
    if (!super.equals(o)) return false;
    PaymentSkuDialogItemModel_ that = (PaymentSkuDialogItemModel_) o;
    if (product != null ? !product.equals(that.product) : that.product != null) return false;
    // Either index differing makes the models unequal, even with the same product.
    if (realIndex != that.realIndex || selectPos != that.selectPos) return false;
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    // Example: with product hash p, realIndex 1, selectPos 2 and a listener, the result is ((31 *
    // (s + p) + 1) * 31 + 2) * 31 + 1, where s is the base hash times 28629151.
    int result = super.hashCode() * 28629151;
    result = result + (product != null ? product.hashCode() : 0);
    result = 31 * result + realIndex;
    result = 31 * result + selectPos;
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out of the text; only the product and the two indexes are shown.
    return "PaymentSkuDialogItemModel_{product=" + product + ", realIndex=" + realIndex
        + ", selectPos=" + selectPos + "}" + super.toString();
  }

  @Override
  public PaymentSkuDialogItemModel_ reset() {
    // All props return to their defaults, so product() is needed again before addTo.
    productAssigned = false;
    product = null;
    realIndex = 0;
    selectPos = 0;
    listener = null;
    super.reset();
    return this;
  }
}
