package group.deny.reader.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ReaderThemeConfig {
    int getBackgroundColor();

    /**
     * selected lets an implementation return a different icon for the active theme.
     */
    Drawable getIcon(Context context, boolean selected);

    String getName();

    int getTextColor();

    boolean isNightMode();
}
