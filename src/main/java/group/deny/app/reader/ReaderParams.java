/*
 * Bundles a list position, the reader activity and an enabled flag, all fixed at construction.
 */
package group.deny.app.reader;

public final class ReaderParams {
    public final ReaderActivity activity;
    public final boolean enabled;
    public final int position;

    public ReaderParams(int position, ReaderActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
        this.position = position;
    }
}
