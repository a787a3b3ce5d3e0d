// Stand-in for Audience Network's DynamicLoaderFactory: the SDK's code loader, which is absent here.
package com.facebook.ads.internal.dynamicloading;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {}
}
