/*
 * Full-screen image pager for previewing images and toggling picks against a limit. onCreate reads
 * the starting selection, album id and index, then either shows the selected list directly or, in
 * edit mode, starts with an empty pager and calls e.b with loadRound and albumId. h appends each
 * batch it receives, jumps to the start index once that index is loaded, and calls e.b again with
 * the next round. The menu toggles the current image in selectedMedia, keeping its d flag in step,
 * and updateOkButton and updateSelectIcon redraw the count and the check icon after each change.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit.boxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.photo.album.PreviewClickListener;
import app.preview.PagePreviewListener;
import app.preview.PreviewPagerAdapter;

import com.bilibili.boxing.AbsBoxingViewActivity;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.view.HackyViewPager;
import com.dalnetec.ts.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import h5.b_2;

import i5.c_2;

import java.util.ArrayList;
import java.util.List;

public class BoxingPreViewActivity extends AbsBoxingViewActivity {

    public static final int DEFAULT_POSITION = 0;
    public Toolbar toolbar;
    public MenuItem selectMenuItem;
    public Button okButton;
    public HackyViewPager viewPager;
    public ProgressBar loadingView;
    /**
     * True when the view mode is EDIT; the pager is then filled by h instead of from the
     * selection.
     */
    public boolean isEditMode;
    /**
     * False only in PREVIEW mode, which hides the choose bar and skips the OK button and the menu.
     */
    public boolean isSelectable;
    public int maxCount;
    //media shown in the pager
    public ArrayList<ImageMedia> displayedMedia;
    //the ImageMedia is  selected
    public ArrayList selectedMedia;
    //the ImageMedia is viewing now
    public ImageMedia currentMedia;

    public String albumId;

    public PreviewPagerAdapter pagerAdapter;
    public int currentIndex;

    /**
     * Becomes true the first time h can show currentIndex, so later batches do not pull the pager
     * back to it.
     */
    public boolean pageLoaded;
    public int totalCount;
    /**
     * Round number passed to e.b; starts at 0 and grows by one on each further call made from h.
     */
    public int loadRound;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boxing_view);

        toolbar = findViewById(R.id.nav_top_bar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new PreviewClickListener(this, 0));

        final ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);

        // selectedMedia starts as the inherited list b, or a new empty list when b is null, so
        // later size and contains calls never see null.
        selectedMedia = b == null ? new ArrayList<>() : b;
        albumId = c;
        currentIndex = d;
        final BoxingConfig mediaConfig = e5.a.b.a;
        isEditMode = mediaConfig.b == BoxingConfig.ViewMode.EDIT;
        // EDIT is not PREVIEW, so edit mode is always selectable as well.
        isSelectable = mediaConfig.b != BoxingConfig.ViewMode.PREVIEW;
        // A positive config value wins; otherwise the limit falls back to 9.
        maxCount = (mediaConfig != null && mediaConfig.m > 0) ? mediaConfig.m : 9;
        displayedMedia = new ArrayList<>();
        // Outside edit mode the pager shows a copy of the selection, so unpicking an image removes
        // it from selectedMedia but not from the pager.
        if (!isEditMode && selectedMedia != null) {
            displayedMedia.addAll(selectedMedia);
        }
        pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager(), 1);
        okButton = findViewById(R.id.image_items_ok);
        viewPager = findViewById(R.id.pager);
        loadingView = findViewById(R.id.loading);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PagePreviewListener(this));
        if (!isSelectable) {
            findViewById(R.id.item_choose_layout).setVisibility(View.GONE);
        } else {
            updateOkButton();
            okButton.setOnClickListener(new PreviewClickListener(this, 1));
        }
        if (!isEditMode) {
            // currentIndex must be a valid index into selectedMedia here. The title uses a
            // one-based position: index 2 of 5 items reads as 3 and 5.
            currentMedia = (ImageMedia) selectedMedia.get(currentIndex);
            toolbar.setTitle(getString(R.string.boxing_image_preview_title_fmt, String.valueOf(currentIndex + 1),
                    String.valueOf(selectedMedia.size())));
            loadingView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            pagerAdapter.setItems(displayedMedia);
            // Index 0 is already the pager's first page, so only later pages need an explicit
            // jump.
            if (currentIndex > 0 && currentIndex < selectedMedia.size()) {
                viewPager.setCurrentItem(currentIndex, false);
            }
        } else {
            // displayedMedia is still empty here; h appends to this same list, which the adapter
            // was given.
            e.b(loadRound, albumId);
            pagerAdapter.setItems(displayedMedia);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (isSelectable) {
            getMenuInflater().inflate(R.menu.activity_boxing_image_viewer, menu);
            selectMenuItem = menu.findItem(R.id.menu_image_item_selected);
            // In edit mode currentMedia stays null until h sets it and invalidates the menu, so
            // the icon starts unchecked.
            if (currentMedia != null) {
                updateSelectIcon(currentMedia.d);
            } else {
                updateSelectIcon(false);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int selectId = R.id.menu_image_item_selected;
        if (item.getItemId() == selectId) {
            // With no current image the tap is not handled; every branch reports the tap to the
            // analytics helper before returning.
            if (currentMedia == null) {
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return false;
            }
            // The limit only blocks adding: with maxCount 9 and nine picks, tapping an unpicked
            // image shows the toast, while tapping a picked one still removes it.
            if (selectedMedia.size() >= maxCount && !currentMedia.d) {
                Toast.makeText(this, getString(R.string.boxing_max_image_over_fmt, maxCount),
                        Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
            }
            if (currentMedia.d) {
                if (selectedMedia.contains(currentMedia)) {
                    selectedMedia.remove(currentMedia);
                }
                currentMedia.d = false;
            } else {
                if (!selectedMedia.contains(currentMedia)) {
                    // When c() returns true the image is neither flagged nor added, and the gif
                    // size toast is shown instead.
                    if (currentMedia.c()) {
                        Toast.makeText(getApplicationContext(), R.string.boxing_gif_too_big, Toast.LENGTH_SHORT)
                                .show();
                        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                        return true;
                    }
                    currentMedia.d = true;
                    selectedMedia.add(currentMedia);
                }
            }
            // Both refreshes run after the list and flag change so the count and icon match the
            // new state.
            updateOkButton();
            updateSelectIcon(currentMedia.d);

            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;

        }
        boolean onMenuItem = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onMenuItem;
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        // The type_back extra marks this OK result as coming from a back press, alongside the
        // current selection.
        intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media", selectedMedia);
        intent.putExtra("com.bilibili.boxing_impl.ui.BoxingViewActivity.type_back", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        if (selectedMedia != null) {
            outState.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", selectedMedia);
        }
        outState.putString("com.bilibili.boxing.Boxing.album_id", albumId);
        super.onSaveInstanceState(outState);
    }

    public final void updateSelectIcon(boolean isSelected) {
        if (!isSelectable) {
            return;
        }
        final int drawable;
        if (isSelected) {
            // A positive drawable id from the config replaces the default checked or unchecked
            // drawable.
            BoxingConfig config = e5.a.b.a;
            int customIcon = config.e;
            drawable = customIcon > 0 ? customIcon : c_2.ic_boxing_checked;
        } else {
            BoxingConfig config = e5.a.b.a;
            int customIcon = config.f;
            drawable = customIcon > 0 ? customIcon : c_2.shape_boxing_unchecked;
        }
        selectMenuItem.setIcon(drawable);
    }

    public final void updateOkButton() {

        if (!isSelectable) {
            return;
        }
        int selectedNum = selectedMedia.size();
        // The denominator never drops below the count: 3 picks with a limit of 9 shows 3 and 9,
        // while 11 picks shows 11 and 11. With no picks the button is disabled.
        int maxNum = Math.max(selectedNum, maxCount);
        okButton.setText(getString(R.string.boxing_image_preview_ok_fmt, String.valueOf(selectedNum),
                String.valueOf(maxNum)));
        okButton.setEnabled(selectedNum > 0);

    }

    @Override
    public final void h(int totalCnt, List data) {
        // A null batch or a non-positive total is ignored and loadRound stays unchanged, so no
        // further round is requested.
        if (data == null || totalCnt <= 0) {
            return;
        }
        displayedMedia.addAll(data);
        pagerAdapter.notifyDataSetChanged();
        ArrayList<ImageMedia> displayed = displayedMedia;
        b_2.a(displayed, selectedMedia);
        // The first batch that reaches currentIndex swaps the loading view for the pager; while
        // the index is still past the loaded items the spinner stays up.
        if (currentIndex >= 0 && viewPager != null) {
            if (currentIndex < displayedMedia.size() && !pageLoaded) {
                viewPager.setCurrentItem(currentIndex, false);
                currentMedia = displayedMedia.get(currentIndex);
                loadingView.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                pageLoaded = true;
                invalidateOptionsMenu();
            } else if (currentIndex >= displayedMedia.size()) {
                loadingView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
            }
        }
        this.totalCount = totalCnt;
        // Calls continue while loadRound is at most totalCnt / 1000: with a total of 2500 the
        // bound is 2, so successive calls to h send rounds 1, 2 and 3 and then stop.
        if (loadRound <= totalCnt / 1000) {
            e.b(++loadRound, albumId);
        }
    }
}
