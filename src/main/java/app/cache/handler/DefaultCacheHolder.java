/*
 * Holds one shared helper built with type 0, so its first field holds a MultiHolder.
 */
package app.cache.handler;

public abstract class DefaultCacheHolder {
    public static final EncodeDecodeHelper instance = new EncodeDecodeHelper(0);
}
