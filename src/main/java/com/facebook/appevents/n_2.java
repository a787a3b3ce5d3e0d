package com.facebook.appevents;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The app's own debug logging switch and zip extraction step. */
public final class n_2 {

    /** Whether debug lines are written. */
    public static boolean a_3 = false;

    private n_2() {
    }

    /** A debug line under tag. */
    public static void h(String tag, String message) {
        if (a_3) {
            Log.d(tag, message);
        }
    }

    /** A debug line under tag: message followed by value. */
    public static void g(String tag, String message, Object value) {
        if (a_3) {
            Log.d(tag, message + value);
        }
    }

    /**
     * Extracts entry of zip to name under destDir (folders for folder entries) and adds the file
     * to extracted; false when it cannot be written.
     */
    public static boolean j(File destDir, List<File> extracted, ZipFile zip, ZipEntry entry, String name) {
        File target = new File(destDir, name);
        if (entry.isDirectory()) {
            return target.isDirectory() || target.mkdirs();
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return false;
        }
        extracted.add(target);
        return true;
    }
}
