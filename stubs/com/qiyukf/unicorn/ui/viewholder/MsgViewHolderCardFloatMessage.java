// Stand-in for Qiyu's card message view holder and its item views (no chat is shown here).
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MsgViewHolderCardFloatMessage {
    public static class CardFloatButtonItemView extends LinearLayout {
        public CardFloatButtonItemView(Context context) {
            super(context);
        }

        /** A tap on the item; no chat service runs here, so nothing is sent. */
        public static void a(CardFloatButtonItemView view, com.qiyukf.unicorn.h.a.d.c_2.b_2 item, View clicked) {
        }
    }

    public static class CardFloatProductItemView extends LinearLayout {
        public CardFloatProductItemView(Context context) {
            super(context);
        }

        /** A tap on the item; no chat service runs here, so nothing is sent. */
        public static void a(CardFloatProductItemView view, com.qiyukf.unicorn.h.a.d.c_2.b_2 item, View clicked) {
        }
    }
}
