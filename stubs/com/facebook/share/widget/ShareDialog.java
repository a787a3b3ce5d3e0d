// Stand-in for the Facebook SDK's ShareDialog: no Facebook app or web dialog here, so show() posts nothing.
package com.facebook.share.widget;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    public enum Mode {
        AUTOMATIC,
        NATIVE,
        WEB,
        FEED
    }

    public ShareDialog(Activity activity) {}

    public ShareDialog(Fragment fragment) {}

    public void show(ShareContent content) {
        show(content, Mode.AUTOMATIC);
    }

    public void show(ShareContent content, Mode mode) {}
}
