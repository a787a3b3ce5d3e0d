/*
 * Epoxy model layered on PaymentSkuListTitleItem, bound through a ViewBindingHolder from the
 * payment_item_sku_list_title layout. It adds no fields of its own, so equality, hashing and reset
 * rest entirely on the superclass, and a fixed string id is the only setter it provides. State
 * checks before and after binding catch changes made once the model is added to a controller. The
 * remaining overrides forward to the superclass, returning this for chaining or casting the holder
 * to ViewBindingHolder.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingHolder;

public class PaymentSkuListTitleItem_ extends PaymentSkuListTitleItem implements GeneratedModel<ViewBindingHolder>, PaymentSkuItemListener {

    @Override
    public final int getDefaultLayout() {
        // The default layout; layout(int) forwards any replacement to EpoxyModel.
        return R.layout.payment_item_sku_list_title;
    }

    @Override
    public final void a(ViewBindingHolder dataBindingHolder, int position) {
        // Raises an error naming the position if the model changed between being added and being
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void b(int position, ViewBindingHolder dataBindingHolder) {
        // The same check after the bind call, with a different message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final PaymentSkuListTitleItem_ idPaymentSkuListTitle() {
        // Every model given this id shares the same key.
        super.id("paymentSkuListTitleItem");
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentSkuListTitleItem_)) return false;
        // With no fields of its own, two models are equal exactly when the superclass says so.
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power, so a super hash of 2 gives 1847042. The multiplication
        // wraps on overflow.
        int result = 923521 * super.hashCode();
        return result;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder view) {
        // Casts to ViewBindingHolder before forwarding, so another holder type throws
        // ClassCastException.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) view);
    }

    @Override
    public final EpoxyModel reset() {
        // There are no fields here to clear, so only the superclass reset runs.
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public final String toString() {
        // Prints PaymentSkuListTitleItem_{} followed by the superclass string.
        return "PaymentSkuListTitleItem_{"
                + "}" + super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder view) {
        // Passes the holder on without a cast, unlike the visibility overrides.
        super.unbind(view);
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        // The typed visibility and unbind overloads forward the same values straight to the
        // superclass.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) object);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) object);
    }

    @Override
    public final void unbind(ViewBindingHolder object) {
        super.unbind((ViewBindingHolder) object);
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }
}
