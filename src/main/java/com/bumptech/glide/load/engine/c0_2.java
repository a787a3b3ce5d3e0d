package com.bumptech.glide.load.engine;

/** A loaded resource, under the name the app's image code gives Glide's Resource. */
public interface c0_2<Z> extends Resource<Z> {
}
