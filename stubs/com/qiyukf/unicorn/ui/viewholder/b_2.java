// Stand-in for Qiyu's bot-template message view holder (no customer-service chat runs here).
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.qiyukf.unicorn.h.a.d.c_2;

public class b_2 {

    /** A tap on one item of the template; no chat service runs here, so nothing is sent. */
    public static void b(b_2 holder, c_2.b_2 item, View view) {
    }

    /** A tap on one item of the template's list; no chat service runs here, so nothing is sent. */
    public static void d(b_2 holder, c_2.b_2 item, c_2.a items, View view) {
    }
}
