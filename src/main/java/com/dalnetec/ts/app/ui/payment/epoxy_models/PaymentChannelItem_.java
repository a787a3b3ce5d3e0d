/*
 * An Epoxy model for one payment-channel row on the payment screen, carrying the channel, flags
 * for selected, discount display and enabled, and a click listener. Each fluent setter runs
 * onMutation first and returns this. equals, hashCode and toString read the same fields, and Epoxy
 * compares models with equals and hashCode to tell which rows must rebind. addTo, the two
 * validation hooks and reset mark a model's life: added, bound, then cleared for reuse.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.PaymentChannel;

public class PaymentChannelItem_ extends PaymentChannelItem implements GeneratedModel<Object> {
    @Override
    public final void addTo(EpoxyController controller) {
        // The base add runs first; addWithDebugValidation then links the model to the controller
        // so that checks made at bind time can spot later edits.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void b(int i, Object obj) {
        // Invoked with a position and a holder during binding. A holder that is not a
        // ViewBindingHolder fails the cast, and the check fails if the fields changed mid-bind.
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final PaymentChannelItem_ channel(PaymentChannel paymentChannel) {
        // onMutation comes before each write here, so a rejected mutation leaves the field as it
        // was.
        onMutation();
        this.paymentChannel = paymentChannel;
        return this;
    }

    public final PaymentChannelItem_ selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    public final PaymentChannelItem_ showDiscount(boolean showDiscount) {
        onMutation();
        this.showDiscount = showDiscount;
        return this;
    }

    public final PaymentChannelItem_ enabled(boolean enabled) {
        onMutation();
        this.enabled = enabled;
        return this;
    }

    public final PaymentChannelItem_ listener(Function1<PaymentChannel, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Sets the id from a string through the base id method and returns the concrete type, so row
     * setters can follow in the same chain.
     */
    public final PaymentChannelItem_ withId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public final void a(Object obj, int i) {
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentChannelItem_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Once the base comparison passes, listener and channel are compared with null-safe
        // equals, then the three flags directly.
        PaymentChannelItem paymentChannelItem_ = (PaymentChannelItem_) obj;
        Function1 function1 = this.listener;
        if (function1 == null ? paymentChannelItem_.listener != null : !function1.equals(paymentChannelItem_.listener)) {
            return false;
        }
        PaymentChannel paymentChannel = this.paymentChannel;
        if (paymentChannel == null ? paymentChannelItem_.paymentChannel != null : !paymentChannel.equals(paymentChannelItem_.paymentChannel)) {
            return false;
        }
        if (this.selected != paymentChannelItem_.selected) {
            return false;
        }
        if (this.showDiscount != paymentChannelItem_.showDiscount) {
            return false;
        }
        return this.enabled == paymentChannelItem_.enabled;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.payment_item_channel;
    }

    @Override
    public final int hashCode() {
        // The base hash is multiplied by 31 to the fifth, then listener, channel and the three
        // flags are folded in with 31, counting null and false as 0, so the base ends up weighted
        // by 31 to the ninth. Example: base 0, no listener or channel, selected and enabled true,
        // showDiscount false gives 961 + 1 = 962.
        int hashCode = super.hashCode() * 28629151;
        Function1 function1 = this.listener;
        int hashCode2 = hashCode + (function1 != null ? function1.hashCode() : 0);
        PaymentChannel paymentChannel = this.paymentChannel;
        return ((((((((hashCode2 * 31) + (paymentChannel != null ? paymentChannel.hashCode() : 0)) * 31) + (this.selected ? 1 : 0)) * 31) + (this.showDiscount ? 1 : 0)) * 31) + (this.enabled ? 1 : 0));
    }

    /**
     * Forwarding overrides like this one return the same model instance as the result of the
     * chain.
     */
    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EpoxyHolder holder) {
        // Narrows the holder to ViewBindingHolder for the typed base method; any other holder type
        // throws ClassCastException.
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int i, EpoxyHolder holder) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Clears listener and channel to null and all three flags to false before the base reset.
        this.listener = null;
        this.paymentChannel = null;
        this.selected = false;
        this.showDiscount = false;
        this.enabled = false;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: singlePurchase prints showDiscount and
        // enableSwitch prints enabled. The listener is left out.
        StringBuilder sb = new StringBuilder("PaymentChannelItem_{paymentChannel=");
        sb.append(this.paymentChannel);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", singlePurchase=");
        sb.append(this.showDiscount);
        sb.append(", enableSwitch=");
        sb.append(this.enabled);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, ViewBindingHolder obj) {
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, ViewBindingHolder obj) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder) obj);
    }

    @Override
    public final void unbind(ViewBindingHolder obj) {
        super.unbind((ViewBindingHolder) obj);
    }

    /**
     * Unlike the other id overloads, this one returns PaymentChannelItem_, so a chain can go on to
     * the row's own setters after setting the id.
     */
    @Override
    public final PaymentChannelItem_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }
}
