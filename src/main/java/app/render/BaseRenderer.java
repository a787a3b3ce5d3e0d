/*
 * Base for renderables that report priority 1 and draw into a RenderContext passed in by the
 * caller.
 */
package app.render;

public abstract class BaseRenderer implements Renderable {

    @Override
    public int getPriority() {
        return 1;
    }

    public abstract void render(RenderContext renderContext);
}
