// Stand-in for Glide's Transformation: a change applied to a loaded resource (see BitmapTransformation).
package com.bumptech.glide.load;

public interface Transformation<T> extends Key {
}
