/*
 * A cache Key that can transform a Glide resource to a target width and height.
 */
package app.codec;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer extends Key {
    Resource transform(com.bumptech.glide.f_2 glideContext, Resource resource, int outWidth, int outHeight);
}
