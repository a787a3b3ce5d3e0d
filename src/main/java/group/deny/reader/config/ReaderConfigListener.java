/*
 * Single-method callback that receives three boolean flags through onConfigChanged.
 */
package group.deny.reader.config;

public interface ReaderConfigListener {
    void onConfigChanged(boolean first, boolean second, boolean third);
}
