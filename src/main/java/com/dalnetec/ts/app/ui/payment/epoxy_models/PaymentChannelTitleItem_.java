/*
 * Epoxy model layered on PaymentChannelTitleItem, bound through a ViewBindingHolder from the
 * payment_item_channel_title layout. It adds chained setters for the inherited singleChoice and
 * showClose fields, each calling onMutation before assigning, and includes both fields in equals,
 * hashCode, toString and reset, so changing either gives Epoxy a different model. State checks
 * before and after binding catch changes made once the model is added. The other overrides forward
 * to the superclass, returning this for chaining or casting the holder to ViewBindingHolder.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingHolder;

public class PaymentChannelTitleItem_ extends PaymentChannelTitleItem implements GeneratedModel<ViewBindingHolder>, PaymentChannelTitleItemMarker {

    @Override
    public final int getDefaultLayout() {
        // This resource is used by default; layout(int) forwards a replacement to EpoxyModel.
        return R.layout.payment_item_channel_title;
    }

    @Override
    public final void a(ViewBindingHolder dataBindingHolder, int position) {
        // Raises an error naming the position if a setter ran between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void b(int position, ViewBindingHolder dataBindingHolder) {
        // Repeats the state check after the bind call, with its own message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final PaymentChannelTitleItem_ singleChoice(boolean singleChoice) {
        // onMutation runs ahead of the assignment, as in showClose below; reset returns both
        // fields to false.
        onMutation();
        this.singleChoice = singleChoice;
        return this;
    }

    public final PaymentChannelTitleItem_ showClose(boolean showClose) {
        onMutation();
        this.showClose = showClose;
        return this;
    }

    public final PaymentChannelTitleItem_ idPaymentChannelTitle() {
        // Sets a fixed string id that every model given it shares.
        super.id("paymentChannelTitleItem");
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentChannelTitleItem_)) return false;
        if (!super.equals(o)) return false;
        PaymentChannelTitleItem_ that = (PaymentChannelTitleItem_) o;
        // Models equal in the superclass still differ if either boolean differs, so toggling
        // showClose alone makes the row count as changed.
        if (this.singleChoice != that.singleChoice) return false;
        if (this.showClose != that.showClose) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 887503681 is 31 to the sixth power. With a super hash of 0, singleChoice true and
        // showClose false give 1 and then 31, while false and true give 0 and then 1.
        result = 887503681 * result + (this.singleChoice ? 1 : 0);
        result = 31 * result + (this.showClose ? 1 : 0);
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
        // Casts to ViewBindingHolder before forwarding, so a holder of another type throws
        // ClassCastException.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) view);
    }

    @Override
    public final EpoxyModel reset() {
        // Both booleans are cleared before the superclass reset runs.
        this.singleChoice = false;
        this.showClose = false;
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
        // The fields are printed as singleChannel and dialogSwitch, not under their own names.
        return "PaymentChannelTitleItem_{" +
                "singleChannel=" + singleChoice +
                ", dialogSwitch=" + showClose +
                "}" + super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder view) {
        // Unlike the visibility overrides, this passes the holder on without a cast.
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
        // The typed overloads forward the same values straight to the superclass.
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
