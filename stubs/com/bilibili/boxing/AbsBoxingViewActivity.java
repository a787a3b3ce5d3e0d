// Stand-in for Boxing's AbsBoxingViewActivity: the base of the screen that previews picked media.
package com.bilibili.boxing;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AbsBoxingViewActivity extends AppCompatActivity {
}
