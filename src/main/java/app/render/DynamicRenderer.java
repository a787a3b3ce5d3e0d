/*
 * Render lifecycle step that drives a DynamicRender view. load reports the render start, with
 * renderState, to the ad model's resource loader. It then wraps this object and the holder in a
 * Dispatcher and asks the view to render with it. getRootView and release forward to the view only
 * when one is set, and onStart and onStop do nothing.
 */
package app.render;

import android.content.Context;

import app.dispatch.Dispatcher;
import dynamic.DynamicRender;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;

public final class DynamicRenderer implements RenderLifecycle {
    public AdModel adModel;
    public Context context;
    public DynamicRender viewHolder;
    public int renderState;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public final DynamicRootView getRootView() {
        DynamicRender listener = viewHolder;
        if (listener != null) {
            return listener.getRootView();
        }
        return null;
    }

    @Override
    public final void release() {
        DynamicRender listener = viewHolder;
        if (listener != null) {
            listener.destroy();
        }
    }

    @Override
    public final void load(PatternHolder holder) {
        // Neither adModel nor viewHolder is null-checked here, so both must be set before load is
        // called.
        adModel.resourceLoader.onRenderStart(renderState);
        Dispatcher helper = new Dispatcher(this, holder, 2);
        viewHolder.render(helper);
    }
}
