package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnetec.ts.app.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * A page frame that shows either its own content (the children given in the layout) or one of
 * the shared loading, empty and error views, inflated the first time they are needed.
 */
public class NewStatusLayout extends FrameLayout {

    public enum State {
        LOADING, EMPTY, ERROR, CONTENT, EMPTY_RECOMMEND
    }

    private final Map<State, View> stateViews = new EnumMap<>(State.class);
    private State state = State.CONTENT;

    public NewStatusLayout(Context context) {
        super(context);
    }

    public NewStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public State getState() {
        return state;
    }

    /** Shows state: its view, or the content for CONTENT. animate fades the shown view in. */
    public void b(State state, boolean animate) {
        this.state = state;
        View shown = state == State.CONTENT ? null : stateView(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = stateViews.containsValue(child);
            boolean visible = shown == null ? !isStateView : child == shown;
            child.setVisibility(visible ? VISIBLE : GONE);
            if (visible && animate) {
                child.setAlpha(0f);
                child.animate().alpha(1f).setDuration(200L).start();
            }
        }
    }

    /** The view with id inside the view of state (CONTENT looks in the whole layout). */
    public View a(State state, int id) {
        if (state == State.CONTENT) {
            return findViewById(id);
        }
        return stateView(state).findViewById(id);
    }

    private View stateView(State state) {
        View view = stateViews.get(state);
        if (view == null) {
            int layout;
            switch (state) {
                case LOADING:
                    layout = R.layout.layout_loading_common;
                    break;
                case ERROR:
                    layout = R.layout.layout_error_common;
                    break;
                default:
                    layout = R.layout.layout_empty_common;
                    break;
            }
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            view.setVisibility(GONE);
            stateViews.put(state, view);
            addView(view);
        }
        return view;
    }
}
