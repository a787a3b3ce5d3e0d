/*
 * Carries a list of child models and a selected position to a horizontal scroller built in code.
 * bind passes the models first, then the position; b, after the state check, has the view hand the
 * models to its own controller. models starts as an empty list and reset restores it, so equals,
 * hashCode and toString use it without a null check, and its setter takes a @NonNull list.
 * Equality rests on selectPos and on list equality, so a freshly built list whose child models are
 * equal in order counts as unchanged.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Collections;
import java.util.List;

/**
 * Epoxy model for {@link PaymentHorizontalScroller}, the payment dialog's horizontal row of skus.
 */
public final class PaymentHorizontalScrollerModel_ extends EpoxyModel<PaymentHorizontalScroller>
    implements GeneratedModel<PaymentHorizontalScroller>, PaymentHorizontalScrollerModel {
  /**
   * Never null here: the default and reset both use an empty list.
   */
  public List<? extends EpoxyModel<?>> models = Collections.emptyList();

  /**
   * Defaults to 0, and reset sets it back to 0.
   */
  public int selectPos;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(PaymentHorizontalScroller object) {
    // Models go in before the position, so the position applies to the list just set.
    object.setModels(models);
    object.setPosition(selectPos);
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
    PaymentHorizontalScroller scroller = new PaymentHorizontalScroller(parent.getContext());
    // The row takes the full width and wraps its height to the items.
    scroller.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return scroller;
  }

  /** The row's sku models. */
  public PaymentHorizontalScrollerModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    onMutation();
    this.models = models;
    return this;
  }

  /** The position the row scrolls back to once its models are laid out. */
  public PaymentHorizontalScrollerModel_ selectPos(int selectPos) {
    onMutation();
    this.selectPos = selectPos;
    return this;
  }

  /**
   * A fixed id, so one controller can hold only one such row without a shared id.
   */
  public PaymentHorizontalScrollerModel_ paymentHorizontalScrollerId() {
    super.id("paymentHorizontalScroller");
    return this;
  }

  @Override
  public void a(PaymentHorizontalScroller object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /** The row's own controller takes the models once both props are set. */
  @Override
  public void b(int position, PaymentHorizontalScroller object) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setModelsToController();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentHorizontalScrollerModel_)) return false;
    if (!super.equals(o)) return false;
    PaymentHorizontalScrollerModel_ that = (PaymentHorizontalScrollerModel_) o;
    // List equality compares the child models pair by pair in order, each by its own equals.
    return selectPos == that.selectPos && models.equals(that.models);
  }

  @Override
  public int hashCode() {
    // Example: base hash h, list hash m, selectPos 3 gives 31 * (h * 28629151 + m) + 3, with int
    // overflow wrapping.
    int result = super.hashCode() * 28629151;
    result = result + models.hashCode();
    result = 31 * result + selectPos;
    return result;
  }

  @Override
  public String toString() {
    return "PaymentHorizontalScrollerModel_{models=" + models + ", selectPos=" + selectPos + "}" + super.toString();
  }

  @Override
  public PaymentHorizontalScrollerModel_ reset() {
    // reset returns both props to their defaults before the base state is cleared.
    models = Collections.emptyList();
    selectPos = 0;
    super.reset();
    return this;
  }
}
