/*
 * Builds a PaymentSkuItem view in code and pushes a product, a channel string and a click listener
 * into it for an Epoxy list. The product and channel setters record bits in assignedFields, and
 * addTo checks those bits, so both must be set before the model is added to a controller. The
 * two-argument bind copies only the fields that differ from the previous model. equals and
 * hashCode compare product and channel by value but the listener only by whether it is null. The a
 * and b hooks check that the model was not mutated after being added, and b then calls bindData on
 * the view.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.billing2.SkuWrapper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@link PaymentSkuItem}
 */
public final class PaymentSkuItemModel
    extends com.airbnb.epoxy.EpoxyModel<PaymentSkuItem>
    implements GeneratedModel<PaymentSkuItem> {
  /**
   * Bit 0 marks product and bit 1 marks channel; the clickListener setter sets no bit, so the
   * listener stays optional.
   */
  public final BitSet assignedFields = new BitSet(3);

  public SkuWrapper product;

  public String channel;

  public Function1 clickListener;

  public PaymentSkuItemModel() {
    super();
    this.clickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-field checks run after the model is already handed to the controller, so a
    // missing product or channel surfaces as an IllegalStateException here.
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for product");
    }
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for channel");
    }
  }

  @Override
  public void bind(PaymentSkuItem object) {
    object.product = product;
    object.channel = channel;
    // The listener is set even when null, which clears any listener left from an earlier binding.
    object.setListener(clickListener);
  }

  @Override
  public void bind(PaymentSkuItem object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for comparison, so every field is bound.
    if (!(previousModel instanceof PaymentSkuItemModel)) {
      bind(object);
      return;
    }
    PaymentSkuItemModel that = (PaymentSkuItemModel) previousModel;
    if (product != null ? !product.equals(that.product) : that.product != null) {
      object.product = product;
    }
    if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
      object.channel = channel;
    }
    // Only a change between null and non-null re-sets the listener; replacing one non-null
    // listener with another leaves the old one on the view.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setListener(clickListener);
    }
  }

  @Override
  public void unbind(PaymentSkuItem object) {
    // Clearing the listener keeps a recycled view from calling back with this model's product.
    object.setListener(null);
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(@NonNull ViewGroup parent) {
    PaymentSkuItem paymentSkuItem = new PaymentSkuItem(parent.getContext());
    // Full width and content height, so each item spans the list row.
    paymentSkuItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return paymentSkuItem;
  }

  /** Marks product as set (bit 0), as addTo requires. */
  public PaymentSkuItemModel product(@NonNull SkuWrapper product) {
    assignedFields.set(0);
    // onMutation runs before the field changes, so Epoxy can detect edits made after the model was
    // added.
    onMutation();
    this.product = product;
    return this;
  }

  /** Marks channel as set (bit 1), as addTo requires. */
  public PaymentSkuItemModel channel(@NonNull String channel) {
    assignedFields.set(1);
    onMutation();
    this.channel = channel;
    return this;
  }

  public PaymentSkuItemModel clickListener(Function1<? super SkuWrapper, Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public PaymentSkuItemModel withId(@NonNull String id) {
    super.id(id);
    return this;
  }

  @Override
  public void a(PaymentSkuItem object, int position) {
    // Runs before binding and fails if the state changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void b(int position, PaymentSkuItem object) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // bindData runs only after bind has assigned product, channel and listener, so the view
    // renders the current values.
    object.bindData();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentSkuItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentSkuItemModel that = (PaymentSkuItemModel) o;
    {
      if (product != null ? !product.equals(that.product) : that.product != null) {
        return false;
      }
    }
    {
      if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
        return false;
      }
    }
    {
      // Null-ness matches hashCode, which adds 1 for any listener, so equal models hash equally.
      if ((clickListener == null) != (that.clickListener == null)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // product is added without a multiplier because the base hash was already scaled.
    result = result + (product != null ? product.hashCode() : 0);
    result = 31 * result + (channel != null ? channel.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentSkuItemModel_{"
        + "product_SkuWrapper=" + product
        + ", channel_String=" + channel
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the item take a whole row in a grid, e.g. 3 of 3 spans.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public PaymentSkuItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentSkuItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentSkuItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentSkuItemModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PaymentSkuItemModel id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PaymentSkuItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentSkuItemModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PaymentSkuItemModel reset() {
    // Clearing the bits means addTo will throw again until product and channel are set anew.
    assignedFields.clear();
    product=null;
    channel=null;
    clickListener=null;
    super.reset();
    return this;
  }

  @Override
  public PaymentSkuItemModel show() {
    super.show();
    return this;
  }

  @Override
  public PaymentSkuItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentSkuItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentSkuItemModel layout(int layoutRes) {
    // Any layout resource is rejected because the view is always built programmatically.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }
}
