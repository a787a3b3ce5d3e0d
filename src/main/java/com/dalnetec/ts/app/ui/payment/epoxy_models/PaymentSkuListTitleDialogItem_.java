/*
 * Epoxy model layered on PaymentSkuListTitleDialogItem, bound through a ViewBindingHolder from the
 * payment_item_sku_list_dialog_title layout. It adds chained setters for the inherited maxCount
 * and topUpFirst fields, each calling onMutation before assigning, and includes both fields in
 * equals, hashCode, toString and reset, so Epoxy's diffing sees a change in either. State checks
 * around binding catch setters called after the model was added. A second id method delegates to
 * the first, and the remaining overrides forward to the superclass, returning this or casting the
 * holder to ViewBindingHolder.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingHolder;

public class PaymentSkuListTitleDialogItem_ extends PaymentSkuListTitleDialogItem implements GeneratedModel<ViewBindingHolder>, PaymentSkuItemMarker {

    @Override
    public final int getDefaultLayout() {
        // This is the default layout; layout(int) can replace it, as that override forwards rather
        // than throws.
        return R.layout.payment_item_sku_list_dialog_title;
    }

    @Override
    public final void a(ViewBindingHolder dataBindingHolder, int position) {
        // Raises an error with this message and the position if the model changed after being
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void b(int position, ViewBindingHolder dataBindingHolder) {
        // Runs after binding and only repeats the state check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final PaymentSkuListTitleDialogItem_ maxCount(int maxCount) {
        // onMutation runs before the new count is stored. Any int is accepted here, including 0
        // and negative values.
        onMutation();
        this.maxCount = maxCount;
        return this;
    }

    public final PaymentSkuListTitleDialogItem_ topUpFirst(boolean topUpFirst) {
        // As with maxCount, onMutation comes first; reset puts this back to false.
        onMutation();
        this.topUpFirst = topUpFirst;
        return this;
    }

    /** The fixed id, under the name the payment dialog's controller gives it. */
    public final PaymentSkuListTitleDialogItem_ paymentSkuListTitleDialogItemId() {
        // Delegates, so both method names set the identical id string.
        return idPaymentSkuListTitleDialog();
    }

    public final PaymentSkuListTitleDialogItem_ idPaymentSkuListTitleDialog() {
        // A fixed string id that every model given it shares.
        super.id("paymentSkuListTitleDialogItem");
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentSkuListTitleDialogItem_)) return false;
        if (!super.equals(o)) return false;
        PaymentSkuListTitleDialogItem_ that = (PaymentSkuListTitleDialogItem_) o;
        // maxCount is compared as a plain int and topUpFirst as a boolean, so a count going from 3
        // to 4 makes a different model.
        if (this.maxCount != that.maxCount) return false;
        if (this.topUpFirst != that.topUpFirst) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 is 31 to the fifth power. With a super hash of 0, a maxCount of 3 and
        // topUpFirst true, the steps give 3 and then 31*3+1 = 94; a negative count lowers the sum,
        // and overflow wraps.
        result = 28629151 * result + maxCount;
        result = 31 * result + (this.topUpFirst ? 1 : 0);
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
        // The holder is cast before being forwarded, so any other holder type throws
        // ClassCastException.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) view);
    }

    @Override
    public final EpoxyModel reset() {
        // Both fields go back to their defaults, 0 and false, before the superclass reset.
        this.maxCount = 0;
        topUpFirst = false;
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
        // maxCount is printed as upPercent and topUpFirst as first.
        return "PaymentSkuListTitleDialogItem_{" +
                "upPercent=" + maxCount +
                ", first=" + topUpFirst +
                "}" + super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder view) {
        // Casts the holder to ViewBindingHolder for the superclass unbind.
        super.unbind((ViewBindingHolder) view);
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
