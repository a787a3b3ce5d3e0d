// Stand-in for Boxing's default preview screen (the app uses its own preview; this one shows nothing of its own).
package com.bilibili.boxing_impl.ui;

import com.bilibili.boxing.AbsBoxingViewActivity;

public class BoxingViewActivity extends AbsBoxingViewActivity {
}
