// Stand-in for Glide's entry point: hands out a RequestManager for a context, view, activity or fragment.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import java.io.File;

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

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.requireContext());
    }

    private Context appContext;

    /** The app's image loader (the settings page clears its disk cache). */
    public static Glide get(Context context) {
        Glide glide = new Glide();
        glide.appContext = context.getApplicationContext();
        return glide;
    }

    /** Deletes the images cached on disk (Glide's default cache folder); call it off the main thread. */
    public void clearDiskCache() {
        deleteAll(new File(appContext.getCacheDir(), "image_manager_disk_cache"));
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
