// Stand-in for Glide's Poolable (package-private in Glide; public here, as the app uses it): a key that
// goes back to its pool once used; offer hands it back.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface Poolable {
    void offer();
}
