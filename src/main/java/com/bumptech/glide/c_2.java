package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dalnetec.ts.app.ui.dynamicmodel.Event;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import app.click.ItemClickListener;

/**
 * The app's own small helpers: view lookup, keyboard and system bars, install info, list JSON,
 * and word arithmetic on little-endian int arrays.
 */
public final class c_2 {

    /** Install id, "" until {@link #N(Context)} has run. */
    public static String e = "";
    /** Channel sent as X-App-Channel. */
    public static String d = "";
    /** Version name sent as X-App-Version. */
    public static String c = "";
    /** Base folder of the app's caches. */
    public static String a_3 = "";

    private c_2() {
    }

    /** Finds the child of view (not view itself) that has the id, or null. */
    public static View B(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Reports an item click with no extra value. */
    public static void W(ItemClickListener listener, Event event, int position) {
        listener.onItemClick(event, position, null);
    }

    /** Hides the status and navigation bars of the window that holds view. */
    public static void I(View view) {
        if (view == null) {
            return;
        }
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Shows (show true, after taking focus) or hides the soft keyboard for view. */
    public static void f0(View view, boolean show) {
        if (view == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reads the install info: the install id (made once and kept in preferences), the channel
     * from the manifest's "channel" meta-data, the version name and the cache folder.
     */
    public static void N(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences("app_install", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        e = id;
        try {
            PackageManager pm = app.getPackageManager();
            c = String.valueOf(pm.getPackageInfo(app.getPackageName(), 0).versionName);
            ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("channel") != null) {
                d = String.valueOf(meta.get("channel"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // keeps the earlier values
        }
        a_3 = app.getCacheDir().getAbsolutePath();
    }

    /** Keeps the first attribution value recorded under code (for example "11000", "12000"). */
    public static void e0(Context context, String code, String value) {
        SharedPreferences prefs = context.getSharedPreferences("app_install", Context.MODE_PRIVATE);
        if (!prefs.contains("attribution_" + code)) {
            prefs.edit().putString("attribution_" + code, value).apply();
        }
    }

    /** A list of type as JSON. */
    public static <T> String y(Moshi moshi, Class<T> type, List<T> list) {
        JsonAdapter<List<T>> adapter = moshi.adapter(Types.newParameterizedType(List.class, type));
        return adapter.toJson(list);
    }

    /** A JSON array read as a list of type. */
    public static <T> List<T> v(Moshi moshi, Class<T> type, String json) throws IOException {
        JsonAdapter<List<T>> adapter = moshi.adapter(Types.newParameterizedType(List.class, type));
        return adapter.fromJson(json);
    }

    /** Adds word to the len-word number z; returns the carry out (0 or 1). */
    public static int m(int[] z, int len, int word) {
        long c = (word & 0xffffffffL) + (z[0] & 0xffffffffL);
        z[0] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : M(z, len, 1);
    }

    /** Adds one to the len-word number z from word start on; returns the carry out. */
    public static int M(int[] z, int len, int start) {
        for (int i = start; i < len; ++i) {
            if (++z[i] != 0) {
                return 0;
            }
        }
        return 1;
    }

    /** Subtracts one from the len-word number z from word start on; returns the borrow (0 or -1). */
    public static int u(int[] z, int len, int start) {
        for (int i = start; i < len; ++i) {
            if (--z[i] != -1) {
                return 0;
            }
        }
        return -1;
    }

    /** z = x shifted up one bit, the top bit of carry coming in at the bottom; returns the bit shifted out. */
    public static int g0(int len, int carry, int[] x, int[] z) {
        for (int i = 0; i < len; ++i) {
            int next = x[i];
            z[i] = (next << 1) | (carry >>> 31);
            carry = next;
        }
        return carry >>> 31;
    }

    /** z = x + 1 over len words; returns the carry out. */
    public static int J(int len, int[] x, int[] z) {
        for (int i = 0; i < len; ++i) {
            int next = x[i] + 1;
            z[i] = next;
            if (next != 0) {
                System.arraycopy(x, i + 1, z, i + 1, len - i - 1);
                return 0;
            }
        }
        return 1;
    }

    /** Product of a and b as polynomials over GF(2), reduced modulo the polynomial modulus. */
    public static int T(int a, int b, int modulus) {
        int degree = 31 - Integer.numberOfLeadingZeros(modulus);
        a = reduce(a, modulus, degree);
        b = reduce(b, modulus, degree);
        int result = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            b >>>= 1;
            a <<= 1;
            if (degree >= 0 && ((a >>> degree) & 1) != 0) {
                a ^= modulus;
            }
        }
        return result;
    }

    private static int reduce(int a, int modulus, int degree) {
        if (degree < 0) {
            return a;
        }
        for (int bit = 31; bit >= degree; bit--) {
            if (((a >>> bit) & 1) != 0) {
                a ^= modulus << (bit - degree);
            }
        }
        return a;
    }
}
