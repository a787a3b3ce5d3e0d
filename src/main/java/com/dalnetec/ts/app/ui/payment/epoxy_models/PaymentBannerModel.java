/*
 * Epoxy model that builds a PaymentBanner view in code and pushes an ActOperation and two
 * callbacks into it. A controller sets act, which addTo requires, and may set listener and
 * visibleChangeListener, all through chained setters that call onMutation before storing the
 * value. Binding either copies all three values onto the view or, given a previous
 * PaymentBannerModel, copies only those that differ under the same rules equals and hashCode use,
 * so Epoxy's diffing and the partial bind agree. unbind then strips the callbacks. The banner
 * always spans the full grid width, and layout resources are refused because the view is built in
 * code.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.elritix.domain.model.ActOperation;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentBannerModel extends EpoxyModel<PaymentBanner> implements GeneratedModel<PaymentBanner> {
    // Bit 0 marks that act has been set.
    public final BitSet requiredFlags = new BitSet(3);
    public ActOperation act;
    public Function1 listener = null;
    public Function1 visibleChangeListener = null;

    @Override
    public final View buildView(ViewGroup parent) {
        // The view is built in code rather than inflated. Its margin-aware layout params fill the
        // parent's width and wrap the content's height, so the banner takes a full row at its
        // natural height.
        PaymentBanner v = new PaymentBanner(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void a(PaymentBanner object, int position) {
        // Before binding, checks that no setter ran after the model was added to the controller. A
        // change in between raises an error carrying this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a 4-column grid the banner takes all 4 columns and
        // sits on its own row.
        return totalSpanCount;
    }

    /**
     * @throws IllegalStateException if no act has been set.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        // Adds the model through EpoxyModel first, then runs Epoxy's debug validation against the
        // same controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for act");
        }
    }

    @Override
    public final void b(int position, PaymentBanner object) {
        // The same state check runs again after the bind call, and only then does the view render
        // its content from the values bind pushed in.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindContent();
    }

    /** Marks act as set, as addTo requires. */
    public final PaymentBannerModel act(ActOperation act) {
        // The flag is set and onMutation runs before the new value is stored, as in each setter
        // here. reset clears this flag, so act must be set again after a reset.
        requiredFlags.set(0);
        onMutation();
        this.act = act;
        return this;
    }

    public final PaymentBannerModel listener(Function1<? super ActOperation, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final PaymentBannerModel visibleChangeListener(Function1<? super Boolean, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public final PaymentBannerModel idPaymentBanner() {
        super.id("paymentBanner");
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(PaymentBanner object) {
        // With no earlier model to compare against, act goes straight onto the view's field and
        // both callbacks go through their setters, even when they are null.
        object.act = this.act;
        object.setVisibleChangeListener(visibleChangeListener);
        object.setListener(listener);
    }

    @Override
    public final void bind(PaymentBanner object, EpoxyModel previousModelNotCast) {
        // A previous model of another type gives nothing to compare, so this falls back to the
        // same full copy that bind(PaymentBanner) makes.
        if (!(previousModelNotCast instanceof PaymentBannerModel)) {
            object.act = this.act;
            object.setVisibleChangeListener(visibleChangeListener);
            object.setListener(listener);
            return;
        }
        PaymentBannerModel that = (PaymentBannerModel) previousModelNotCast;
        // act is compared with equals, and null on both sides counts as equal. For example, null
        // followed by null pushes nothing, while null followed by a value pushes the value.
        if (this.act != null ? !this.act.equals(that.act) : that.act != null) {
            object.act = this.act;
        }
        // A listener counts as changed only when one side is null and the other is not. A model
        // that carries a different non-null lambda therefore leaves the view's current listener in
        // place.
        if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(visibleChangeListener);
        }
        if ((this.listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource; layout(int) throws for
        // the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentBannerModel)) return false;
        if (!super.equals(o)) return false;
        PaymentBannerModel that = (PaymentBannerModel) o;
        // Uses the same tests as the diff bind: act by value and each listener only by null-ness.
        // Two models that differ only in which non-null callback they hold compare equal.
        if (this.act != null ? !this.act.equals(that.act) : that.act != null) return false;
        if ((this.listener == null) != (that.listener == null)) return false;
        if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 is 31 to the fifth power. With a super hash of 0, a null act and both listeners
        // set, the steps give 0, then 1, then 32, and int products wrap on overflow.
        result = 28629151 * result + (act != null ? act.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        // This override and the other id, show, hide and span overrides only forward to EpoxyModel
        // and hand back this model, so calls can chain.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags resets bit 0 too, so a reused model fails addTo until act is set
        // again.
        this.requiredFlags.clear();
        this.act = null;
        listener = null;
        visibleChangeListener = null;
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
        // Only act is printed here; both listeners are left out.
        return "PaymentBannerModel_{" +
                "act_ActOperation=" + act +
                "}" + super.toString();
    }

    @Override
    public final void unbind(PaymentBanner object) {
        // Drops both callbacks from a view that is being unbound. act stays on the view until the
        // next bind overwrites it.
        object.setListener(null);
        object.setVisibleChangeListener(null);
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
