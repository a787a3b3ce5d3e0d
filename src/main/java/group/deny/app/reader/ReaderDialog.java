/*
 * Presents the reader activity as a DialogInterface. dismiss passes the window's decor view to
 * c_2.I, and cancel does nothing.
 */
package group.deny.app.reader;

import android.content.DialogInterface;

public final class ReaderDialog implements DialogInterface {
    public final ReaderActivity activity;

    public ReaderDialog(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        com.bumptech.glide.c_2.I(this.activity.getWindow().getDecorView());
    }

    @Override
    public final void cancel() {
    }
}
