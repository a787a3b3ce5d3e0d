/*
 * Hosts the album picker screen. onCreateBoxingView finds or creates an AlbumPopupHost fragment
 * and stores it in the fragment field, and onCreate then wires the toolbar and the album title
 * text to that fragment. In video mode the title is a fixed string with no drawables; otherwise
 * the text view is handed to the fragment and its clicks go to an AlbumButtonClickListener bound
 * to it. When picking finishes, the incoming intent becomes the OK result and the activity closes.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.photo.album.AlbumButtonClickListener;
import app.photo.album.AlbumPopupHost;

import com.bilibili.boxing.AbsBoxingActivity;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener;

import java.util.ArrayList;

public class SubmitBoxingActivity extends AbsBoxingActivity {

    public static final int DEFAULT_INDEX = 0;
    private static final String ALBUM_FRAGMENT_TAG = "com.bilibili.boxing_impl.ui.BoxingViewFragment";
    /**
     * Set only by onCreateBoxingView; onCreate's non-video branch dereferences it, so that method
     * must already have run.
     */
    public AlbumPopupHost fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_boxing);

        Toolbar toolbar = findViewById(R.id.nav_top_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new SwitchClickListener(this, 25));

        BoxingConfig config = com.bilibili.boxing.model.BoxingManager.getInstance().getBoxingConfig();
        TextView textView = findViewById(R.id.pick_album_txt);
        if (config.getMode() == BoxingConfig.Mode.VIDEO) {
            textView.setText(R.string.boxing_video_title);
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            fragment.albumText = textView;
            textView.setOnClickListener(new AlbumButtonClickListener(fragment));
        }
    }

    @Override
    public final androidx.fragment.app.Fragment onCreateBoxingView(ArrayList medias) {
        // A fragment already kept under this tag, such as after the activity is recreated, is
        // reused as is, and its arguments are not rebuilt.
        fragment = (AlbumPopupHost) getSupportFragmentManager()
                .findFragmentByTag(ALBUM_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new AlbumPopupHost();
            Bundle bundle = new Bundle();
            // A null or empty list leaves the bundle without a selection entry rather than storing
            // an empty one.
            if (medias != null && !medias.isEmpty()) {
                bundle.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", medias);
            }
            fragment.setArguments(bundle);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.content_layout, fragment, ALBUM_FRAGMENT_TAG);
            transaction.commit();
        }
        return fragment;
    }

    @Override
    public final void onBoxingFinish(Intent intent, java.util.List medias) {
        // The medias list is not read; the result carries only what the intent already holds.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
