package com.google.android.datatransport.runtime.dagger.internal;

/** Something that hands out an instance on request. */
public interface b_2<T> {
    T get();
}
