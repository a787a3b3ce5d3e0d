// Stand-in for Qiyu's card message view holder and its item views (no chat is shown here).
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.widget.LinearLayout;

public class MsgViewHolderCardFloatMessage {
    public static class CardFloatButtonItemView extends LinearLayout {
        public CardFloatButtonItemView(Context context) {
            super(context);
        }
    }

    public static class CardFloatProductItemView extends LinearLayout {
        public CardFloatProductItemView(Context context) {
            super(context);
        }
    }
}
