// Stand-in for datatransport's repackaged dagger Factory: provides an instance.
package com.google.android.datatransport.runtime.dagger.internal;

public interface Factory<T> {
    T get();
}
