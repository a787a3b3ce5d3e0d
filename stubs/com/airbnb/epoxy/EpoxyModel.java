// Stand-in for Epoxy's EpoxyModel: an id, a layout (or a view built in code) and the binding of one row's view.
package com.airbnb.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

/**
 * Holds a row's id, layout, shown flag and span override, and inflates and binds its view; ids
 * given as numbers or strings are hashed into one long, and the id, layout and show setters and
 * reset go through onMutation.
 */
public abstract class EpoxyModel<T> {
    private static long generatedId = -1;

    private long id;
    private int layout;
    private boolean shown = true;
    private boolean addedToAdapter;
    private EpoxyController firstControllerAddedTo;
    private int hashCodeWhenAdded;
    private SpanSizeOverrideCallback spanSizeOverride;

    protected EpoxyModel(long id) {
        this.id = id;
    }

    public EpoxyModel() {
        this(generatedId--);
    }

    // ---- id ----

    public long id() {
        return id;
    }

    /**
     * Epoxy refuses a different id once the model has been added to a controller, while this stub
     * only runs the onMutation check, which passes as long as that controller is still building.
     */
    public EpoxyModel<T> id(long id) {
        onMutation();
        this.id = id;
        return this;
    }

    public EpoxyModel<T> id(Number... ids) {
        long result = 0;
        if (ids != null) {
            for (Number number : ids) {
                result = 31 * result + hash64(number == null ? 0 : number.hashCode());
            }
        }
        return id(result);
    }

    public EpoxyModel<T> id(long id1, long id2) {
        return id(31 * hash64(id1) + hash64(id2));
    }

    public EpoxyModel<T> id(CharSequence key) {
        return id(hash64(key));
    }

    public EpoxyModel<T> id(CharSequence key, CharSequence... otherKeys) {
        long result = hash64(key);
        if (otherKeys != null) {
            for (CharSequence otherKey : otherKeys) {
                result = 31 * result + hash64(otherKey);
            }
        }
        return id(result);
    }

    public EpoxyModel<T> id(CharSequence key, long id) {
        return id(31 * hash64(key) + hash64(id));
    }

    /** FNV-1a over the characters. */
    private static long hash64(CharSequence text) {
        long hash = 0xcbf29ce484222325L;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                hash ^= text.charAt(i);
                hash *= 0x100000001b3L;
            }
        }
        return hash;
    }

    /** Mixes the bits of a number (splitmix64 finaliser). */
    private static long hash64(long value) {
        // This mixer differs from the one Epoxy uses for numbers, so ids built here from numbers
        // need not equal the ids Epoxy gives for the same input.
        value = (value ^ (value >>> 30)) * 0xbf58476d1ce4e5b9L;
        value = (value ^ (value >>> 27)) * 0x94d049bb133111ebL;
        return value ^ (value >>> 31);
    }

    // ---- layout and view ----

    protected abstract int getDefaultLayout();

    public EpoxyModel<T> layout(int layoutRes) {
        onMutation();
        layout = layoutRes;
        return this;
    }

    public final int getLayout() {
        return layout == 0 ? getDefaultLayout() : layout;
    }

    /** 0 lets the adapter give each model class a view type of its own. */
    protected int getViewType() {
        return getLayout();
    }

    public View buildView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
    }

    public void bind(T object) {}

    public void bind(T object, EpoxyModel<?> previouslyBoundModel) {
        bind(object);
    }

    public void bind(T object, List<Object> payloads) {
        bind(object);
    }

    public void unbind(T object) {}

    public void onVisibilityStateChanged(int visibilityState, T view) {}

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, T view) {}

    public void onViewAttachedToWindow(T view) {}

    public void onViewDetachedFromWindow(T view) {}

    // ---- visibility and span ----

    public EpoxyModel<T> show() {
        return show(true);
    }

    public EpoxyModel<T> show(boolean show) {
        onMutation();
        shown = show;
        return this;
    }

    public EpoxyModel<T> hide() {
        return show(false);
    }

    /** Whether the view's state (such as a scroll position) is kept across recycling; the stand-in keeps none. */
    public boolean shouldSaveViewState() {
        return false;
    }

    public boolean isShown() {
        return shown;
    }

    public EpoxyModel<T> spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        this.spanSizeOverride = spanSizeCallback;
        return this;
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return 1;
    }

    public final int spanSize(int totalSpanCount, int position, int itemCount) {
        if (spanSizeOverride != null) {
            return spanSizeOverride.getSpanSize(totalSpanCount, position, itemCount);
        }
        return getSpanSize(totalSpanCount, position, itemCount);
    }

    public EpoxyModel<T> reset() {
        onMutation();
        layout = 0;
        shown = true;
        spanSizeOverride = null;
        return this;
    }

    // ---- adding to a controller ----

    public void addTo(EpoxyController controller) {
        controller.addInternal(this);
    }

    public void addTo(ModelCollector collector) {
        if (collector instanceof EpoxyController) {
            addTo((EpoxyController) collector);
        } else {
            collector.add(this);
        }
    }

    protected final void addWithDebugValidation(EpoxyController controller) {
        if (firstControllerAddedTo == null) {
            firstControllerAddedTo = controller;
            hashCodeWhenAdded = hashCode();
        }
        addedToAdapter = true;
    }

    protected final void onMutation() {
        if (addedToAdapter && firstControllerAddedTo != null && !firstControllerAddedTo.isBuildingModels()) {
            throw new IllegalStateException("Epoxy attribute fields on a model cannot be changed once the model is added"
                    + " to a controller: " + this);
        }
    }

    protected final void validateStateHasNotChangedSinceAdded(String descriptor, int modelPosition) {
        if (firstControllerAddedTo != null && hashCodeWhenAdded != hashCode()) {
            throw new IllegalStateException(descriptor + " Position: " + modelPosition + " Model: " + this);
        }
    }

    // ---- identity ----

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpoxyModel)) {
            return false;
        }
        EpoxyModel<?> that = (EpoxyModel<?>) o;
        return id == that.id && getViewType() == that.getViewType() && shown == that.shown;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + getViewType();
        return 31 * result + (shown ? 1 : 0);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", viewType=" + getViewType() + ", shown=" + shown + '}';
    }

    public interface SpanSizeOverrideCallback {
        int getSpanSize(int totalSpanCount, int position, int itemCount);
    }
}
