/*
 * Epoxy model layered on PaymentChannelTitleDialogItem, bound through a ViewBindingHolder from the
 * payment_item_channel_dialog_title layout. It adds a chained setter for the inherited
 * singleChoice field, called after onMutation, and folds that field into equals, hashCode,
 * toString and reset, so a change to it gives Epoxy a different model. Two state checks around
 * binding catch setters called after the model was added to a controller. The remaining overrides
 * forward to the superclass, either returning this for chaining or casting the holder to
 * ViewBindingHolder first.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingHolder;

public class PaymentChannelTitleDialogItem_ extends PaymentChannelTitleDialogItem implements GeneratedModel<ViewBindingHolder>, PaymentChannelTitleDialogItemMarker {

    @Override
    public final int getDefaultLayout() {
        // This layout resource is used unless layout(int) replaces it; that override forwards to
        // EpoxyModel instead of throwing.
        return R.layout.payment_item_channel_dialog_title;
    }

    @Override
    public final void a(ViewBindingHolder dataBindingHolder, int position) {
        // Before binding, raises an error with this message and the position if the model changed
        // after being added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void b(int position, ViewBindingHolder dataBindingHolder) {
        // Runs after binding; it repeats the state check and does no view work of its own.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final PaymentChannelTitleDialogItem_ singleChoice(boolean singleChoice) {
        // onMutation runs before the field changes. reset sets the field back to false.
        onMutation();
        this.singleChoice = singleChoice;
        return this;
    }

    /** The fixed id, under the name the payment dialog's controller gives it. */
    public final PaymentChannelTitleDialogItem_ paymentChannelTitleDialogItemId() {
        // Both names end in the same call, so the id string is the same whichever one the caller
        // uses.
        return idPaymentChannelTitleDialog();
    }

    public final PaymentChannelTitleDialogItem_ idPaymentChannelTitleDialog() {
        // A fixed string id, so every model given it shares one key.
        super.id("paymentChannelTitleDialogItem");
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentChannelTitleDialogItem_)) return false;
        if (!super.equals(o)) return false;
        PaymentChannelTitleDialogItem_ that = (PaymentChannelTitleDialogItem_) o;
        // Beyond the superclass checks, only singleChoice tells two models apart, so flipping it
        // makes the item count as changed.
        if (this.singleChoice != that.singleChoice) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 is 31 to the fifth power. With a super hash of 0, singleChoice true gives 1 and
        // false gives 0.
        result = 28629151 * result + (this.singleChoice ? 1 : 0);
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
        // Unlike a model whose view is built in code, a replacement layout is accepted and
        // forwarded.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder view) {
        // The holder is cast before being passed on, so a holder of any other type throws
        // ClassCastException.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) view);
    }

    @Override
    public final EpoxyModel reset() {
        // The field is cleared before the superclass reset runs.
        this.singleChoice = false;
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
        // singleChoice is printed under the label onlyOneChannel, which matters when searching
        // logs.
        return "PaymentChannelTitleDialogItem_{" +
                "onlyOneChannel=" + singleChoice +
                "}" + super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder view) {
        // Casts the holder to ViewBindingHolder and hands it to the superclass unbind.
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
