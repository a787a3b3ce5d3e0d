/*
 * Keeps a reader-index row's title and VIP badge, stored as the row view's tag.
 */
package group.deny.app.reader;

import android.widget.ImageView;
import android.widget.TextView;

public final class IndexItemViewHolder {
    public TextView title;
    public ImageView vipBadge;
}
