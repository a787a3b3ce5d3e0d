// Stand-in for androidx.core.graphics.drawable.IconCompat (AndroidX core): an icon from a bitmap or resource, as a platform Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_BITMAP = Icon.TYPE_BITMAP;
    public static final int TYPE_RESOURCE = Icon.TYPE_RESOURCE;

    private final int mType;
    private Bitmap mBitmap;
    private Context mContext;
    private int mResId;

    private IconCompat(int type) {
        mType = type;
    }

    /**
     * A null bitmap is stored as given here, while AndroidX rejects a null bitmap by throwing.
     */
    public static IconCompat createWithBitmap(Bitmap bits) {
        IconCompat icon = new IconCompat(TYPE_BITMAP);
        icon.mBitmap = bits;
        return icon;
    }

    public static IconCompat createWithResource(Context context, int resId) {
        IconCompat icon = new IconCompat(TYPE_RESOURCE);
        icon.mContext = context;
        icon.mResId = resId;
        return icon;
    }

    public int getType() {
        return mType;
    }

    public Icon toIcon() {
        return toIcon(mContext);
    }

    public Icon toIcon(Context context) {
        if (mType == TYPE_BITMAP) {
            return Icon.createWithBitmap(mBitmap);
        }
        return Icon.createWithResource(mContext != null ? mContext : context, mResId);
    }
}
