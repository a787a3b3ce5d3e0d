/*
 * Lifecycle wrapper around a native express renderer. load tells the ad model's resource loader
 * that rendering has started. It then wraps this object and the holder in a TaggedHolder and
 * passes that to the renderer. onStart, onStop and release do nothing.
 */
package app.render;

import android.content.Context;

import app.util2.TaggedHolder;

public final class ExpressRenderer implements RenderLifecycle {
    public final Context context;
    public final BaseRenderer baseRenderer;
    public final AdModel adModel;

    public ExpressRenderer(Context context, AdModel adModel, com.bytedance.sdk.openadsdk.core.nativeexpress.n_2 renderer) {
        this.context = context;
        this.baseRenderer = renderer;
        this.adModel = adModel;
    }

    @Override // render.RenderLifecycle
    public final void onStart() {
    }

    @Override // render.RenderLifecycle
    public final void onStop() {
    }

    @Override // render.RenderLifecycle
    public final void release() {
    }

    @Override // render.RenderLifecycle
    public final void load(PatternHolder holder) {
        // adModel and its resourceLoader are used without checks, so both must exist before load
        // runs.
        this.adModel.resourceLoader.onRenderStart();
        TaggedHolder taggedHolder = new TaggedHolder(this, holder, 2);
        this.baseRenderer.render(taggedHolder);
    }
}
