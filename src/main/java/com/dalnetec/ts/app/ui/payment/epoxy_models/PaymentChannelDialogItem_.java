/*
 * An Epoxy model for one payment-channel row in the channel dialog, holding the channel, an order
 * type, three display flags and a click listener. Each fluent setter calls onMutation before
 * writing and returns this for chaining. equals and hashCode cover every field, listener included,
 * and Epoxy diffs models on them to decide whether a row rebinds. The validation hooks recheck
 * that state around binding, and reset clears it for reuse.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingHolder;

import kotlin.jvm.functions.Function1;

import app.model.PaymentChannel;

public class PaymentChannelDialogItem_ extends PaymentChannelDialogItem implements GeneratedModel<Object> {
    @Override
    public final void addTo(EpoxyController controller) {
        // The base add comes first; addWithDebugValidation then ties the model to the controller,
        // so the later validateStateHasNotChangedSinceAdded checks have the state at add time to
        // compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void b(int i, Object obj) {
        // Runs during binding at position i. The cast throws ClassCastException for any holder
        // that is not a ViewBindingHolder, and the check fails if a setter changed the model while
        // it was being bound.
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final PaymentChannelDialogItem_ idString(String str) {
        return withId(str);
    }

    public final PaymentChannelDialogItem_ paymentChannel(PaymentChannel paymentChannel) {
        // onMutation runs before the write, so if it rejects the change the field keeps its old
        // value.
        onMutation();
        this.paymentChannel = paymentChannel;
        return this;
    }

    /** The order type the row is shown for (4: a fuel bag, which shows no channel discount). */
    public final PaymentChannelDialogItem_ channelType(int orderType) {
        onMutation();
        this.orderType = orderType;
        return this;
    }

    public final PaymentChannelDialogItem_ selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    /** With only one channel the check mark is hidden. */
    public final PaymentChannelDialogItem_ hideCheck(boolean onlyOneChannel) {
        onMutation();
        this.onlyOneChannel = onlyOneChannel;
        return this;
    }

    /** The discount shows only while there are skus to choose between. */
    public final PaymentChannelDialogItem_ showDiscount(boolean skusIsSelect) {
        // Stored as skusIsSelect, the field that equals, hashCode and toString read.
        onMutation();
        this.skusIsSelect = skusIsSelect;
        return this;
    }

    public final PaymentChannelDialogItem_ listener(Function1<PaymentChannel, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final PaymentChannelDialogItem_ withId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public final void a(Object obj, int i) {
        // Runs before binding at position i and fails with this message if a setter ran after the
        // model was added.
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity, then type, then the base model's fields are checked before any of this row's
        // own fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentChannelDialogItem_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PaymentChannelDialogItem paymentChannelDialogItem_ = (PaymentChannelDialogItem_) obj;
        Function1 function1 = this.listener;
        // A null listener matches only a null one. Otherwise the listener's own equals decides,
        // which for a lambda without an override means reference identity, so a fresh lambda on
        // each build makes the row differ.
        if (function1 == null ? paymentChannelDialogItem_.listener != null : !function1.equals(paymentChannelDialogItem_.listener)) {
            return false;
        }
        PaymentChannel paymentChannel = this.paymentChannel;
        if (paymentChannel == null ? paymentChannelDialogItem_.paymentChannel != null : !paymentChannel.equals(paymentChannelDialogItem_.paymentChannel)) {
            return false;
        }
        // Primitive fields compare directly, in the same order in which hashCode folds them.
        if (this.orderType != paymentChannelDialogItem_.orderType) {
            return false;
        }
        if (this.selected != paymentChannelDialogItem_.selected) {
            return false;
        }
        if (this.onlyOneChannel != paymentChannelDialogItem_.onlyOneChannel) {
            return false;
        }
        return this.skusIsSelect == paymentChannelDialogItem_.skusIsSelect;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.payment_item_channel_dialog;
    }

    @Override
    public final int hashCode() {
        // Folds the base hash, listener, channel, orderType and the three flags with multiplier
        // 31, counting null and false as 0. 28629151 is 31 to the fifth, so the base hash ends up
        // weighted by 31 to the tenth. Example: base 0, no listener or channel, orderType 4,
        // selected true and the other flags false gives 4*29791 + 961 = 120125. Overflow wraps.
        int hashCode = super.hashCode() * 28629151;
        Function1 function1 = this.listener;
        int hashCode2 = hashCode + (function1 != null ? function1.hashCode() : 0);
        PaymentChannel paymentChannel = this.paymentChannel;
        return ((((((((((hashCode2 * 31) + (paymentChannel != null ? paymentChannel.hashCode() : 0)) * 31) + this.orderType) * 31) + (this.selected ? 1 : 0)) * 31) + (this.onlyOneChannel ? 1 : 0)) * 31) + (this.skusIsSelect ? 1 : 0));
    }

    /**
     * Like the other forwarding overrides below, this defers to the base class and returns the
     * same instance so calls can be chained.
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
        // Narrows the general holder to ViewBindingHolder for the typed base method; any other
        // holder type throws ClassCastException.
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int i, EpoxyHolder holder) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Every row field goes back to its default, null, 0 or false, before the base reset, so a
        // reused model carries nothing over from its last use.
        this.listener = null;
        this.paymentChannel = null;
        this.orderType = 0;
        this.selected = false;
        this.onlyOneChannel = false;
        this.skusIsSelect = false;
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
        // Prints every field except the listener, then appends the base model's own string after
        // the closing brace.
        StringBuilder sb = new StringBuilder("PaymentChannelDialogItem_{paymentChannel=");
        sb.append(this.paymentChannel);
        sb.append(", orderType=");
        sb.append(this.orderType);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", onlyOneChannel=");
        sb.append(this.onlyOneChannel);
        sb.append(", skusIsSelect=");
        sb.append(this.skusIsSelect);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        super.unbind((ViewBindingHolder) holder);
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

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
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
