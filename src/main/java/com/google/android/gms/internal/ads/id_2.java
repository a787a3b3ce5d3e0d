package com.google.android.gms.internal.ads;

import android.content.Context;

/** The switches the app reads from the ads stand-in; each is off. */
public final class id_2 {
    /** Ad loads and query requests go to the background executor. */
    public static final dd_2 q9 = new dd_2("gads:load_on_background_thread", Boolean.FALSE);
    /** Ads initialise on a background thread. */
    public static final dd_2 p9 = new dd_2("gads:init_on_background_thread", Boolean.FALSE);
    /** Overlay events keep their earlier session key. */
    public static final dd_2 z9 = new dd_2("gads:keep_session_key", Boolean.FALSE);
    /** Ad web views use text zoom 100. */
    public static final dd_2 A0 = new dd_2("gads:webview_text_zoom", Boolean.FALSE);

    private id_2() {
    }

    /** Prepares the switches for context; the stand-in keeps every switch at its default. */
    public static void a(Context context) {
    }
}
