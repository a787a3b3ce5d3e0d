package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that a keyboard commits to an editor: its URI, description and link, with the permission
 * to read it asked for (j) and given up (e).
 */
public interface ContentInfoProvider {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void j();

    void e();
}
