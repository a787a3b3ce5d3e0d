package app.res;

import com.dalnetec.ts.app.R;

/**
 * The drawable ids that the reader themes and the age-rating badges name.
 */
public final class AppDrawables {
    public static final int ic_age_class_10 = R.drawable.ic_age_class_10;
    public static final int ic_age_class_13 = R.drawable.ic_age_class_13;
    public static final int ic_age_class_17 = R.drawable.ic_age_class_17;
    public static final int ic_age_class_18 = R.drawable.ic_age_class_18;

    private AppDrawables() {
    }
}
