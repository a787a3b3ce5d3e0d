// Stand-in for Glide's entry point: hands out a RequestManager for a context, view, activity or fragment.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    /** A fragment (framework or androidx): its context is read through its getContext(). */
    public static RequestManager with(Object fragment) {
        if (fragment instanceof Context) {
            return with((Context) fragment);
        }
        if (fragment instanceof View) {
            return with((View) fragment);
        }
        try {
            return new RequestManager((Context) fragment.getClass().getMethod("getContext").invoke(fragment));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot load images for " + fragment, e);
        }
    }
}
