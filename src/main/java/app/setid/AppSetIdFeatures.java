package app.setid;

import com.google.android.gms.common.Feature;

/**
 * List of Feature objects representing feature availability
 */
public abstract class AppSetIdFeatures {

    public static final Feature APP_SET_ID = new Feature("app_set_id");

    /**
     * Holds the same instance as APP_SET_ID, so both compare identical.
     */
    public static final Feature[] FEATURES = new Feature[]{APP_SET_ID};
}
