/*
 * Builds the settings screen: onCreate looks up every row, starts book and image cache size
 * requests on the view model, and routes clicks and size updates through one consumer type keyed
 * by an int, with all subscriptions kept in one composite. A background load fills the info row,
 * and the flip animation dialog starts from the stored mode. Clearing the composite in onDestroy
 * ends every stream, so no callback reaches views after the screen is gone.
 */
package com.dalnetec.ts.app.ui.setting

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AppSettings
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.dalnetec.ts.app.view.FlipAnimationDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import util.ActivityPredicate

/**
 * Fields are public so the consumers and listeners given this activity can reach them; each
 * lateinit one is set in onCreate and throws if read earlier.
 */
open class SettingActivity : BaseActivity() {

    companion object {
        const val defaultValue = 0
    }

    lateinit var toolbar: Toolbar
    lateinit var aboutItem: View
    lateinit var subscribeItem: View
    lateinit var flipAnimationItem: View
    lateinit var flipValueText: TextView
    lateinit var clearImageCacheItem: View
    lateinit var clearBookCacheItem: View
    lateinit var updateItem: View
    lateinit var pushSwitch: SwitchCompat
    lateinit var updateProgress: ProgressBar
    lateinit var imageCacheSizeText: TextView
    lateinit var bookCacheSizeText: TextView
    lateinit var googleIdText: TextView
    /** The row that shows the advertising id (SettingActionConsumer 0 fills it). */
    lateinit var noticeText: TextView

    lateinit var viewModel: SettingViewModel
    val disposables = CompositeDisposable()
    lateinit var flipDialog: FlipAnimationDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_act)
        toolbar = findViewById(R.id.toolbar)
        aboutItem = findViewById(R.id.setting_about)
        subscribeItem = findViewById(R.id.setting_subscribe)
        flipAnimationItem = findViewById(R.id.setting_flip_animation)
        flipValueText = findViewById(R.id.setting_flip_value)
        clearImageCacheItem = findViewById(R.id.setting_clear_image_cache)
        clearBookCacheItem = findViewById(R.id.setting_clear_book_cache)
        updateItem = findViewById(R.id.setting_update)
        pushSwitch = findViewById(R.id.setting_receive_push)
        updateProgress = findViewById(R.id.setting_check_update_progress)
        imageCacheSizeText = findViewById(R.id.setting_image_cache_size)
        bookCacheSizeText = findViewById(R.id.setting_book_cache_size)
        googleIdText = findViewById(R.id.google_id_text)
        // Both names point at the same TextView, so writing through either changes the one row.
        noticeText = googleIdText

        toolbar.setTitle(R.string.setting)
        setSupportActionBar(toolbar)
        // Non-null here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewModel = SettingViewModel(AppStores.provideRankRepository())
        viewModel.requestBookCache(filesDir)
        // Image disk cache folder, created if missing
        val imageCacheDir = cacheDir?.let { File(it, "image_manager_disk_cache") }?.takeIf { it.isDirectory || it.mkdirs() }
        // imageCacheDir is null when cacheDir is missing or the folder cannot be made, and is
        // passed on as null.
        viewModel.requestImageCache(imageCacheDir)

        // throttleFirst lets the first click through and drops others for 400 ms: taps at 0, 150
        // and 450 ms yield 0 and 450. Code 2 runs on each passed click before subscriber code 3.
        disposables.add(
            updateItem.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .doOnNext(SettingActionConsumer(this, 2))
                .subscribe(SettingActionConsumer(this, 3))
        )
        disposables.add(
            subscribeItem.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(SettingActionConsumer(this, 4))
        )
        disposables.add(
            flipAnimationItem.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(SettingActionConsumer(this, 5))
        )
        disposables.add(
            aboutItem.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(SettingActionConsumer(this, 6))
        )
        disposables.add(
            clearImageCacheItem.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .doOnNext(SettingActionConsumer(this, 7))
                .subscribe()
        )
        disposables.add(
            clearBookCacheItem.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .doOnNext(SettingActionConsumer(this, 8))
                .subscribe()
        )
        // hide keeps the subject from being cast back; observeOn moves each size to the main
        // thread before code 9 gets it.
        disposables.add(
            viewModel.bookCacheSize.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(SettingActionConsumer(this, 9))
                .subscribe()
        )
        disposables.add(
            viewModel.imageCacheSize.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(SettingActionConsumer(this, 10))
                .subscribe()
        )

        // Flip setup
        val flipMode: FlipAnimation = AppSettings.flipAnimation()
        flipValueText.text = flipMode.desc
        flipDialog = FlipAnimationDialog(this, flipMode)

        // fromCallable runs SettingInfoSource on an io thread; the filter drops the result when
        // ActivityPredicate rejects it, and the empty error handler keeps an error, already seen
        // by code 1, from reaching RxJava's global handler.
        disposables.add(
            Single.fromCallable(SettingInfoSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ActivityPredicate(this, 12))
                .doOnSuccess(SettingActionConsumer(this, 0))
                .doOnError(SettingActionConsumer(this, 1))
                .subscribe({ }, { })
        )
        // Needs flipDialog, which is assigned earlier in onCreate.
        flipDialog.clickListener = FlipAnimationClickListener(this)

        pushSwitch.setOnCheckedChangeListener(TrackingCheckedListener())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through onBackPressed, then super runs and the click is tracked all the same.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        val result = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }

    override fun onDestroy() {
        // clear disposes every stream added in onCreate.
        disposables.clear()
        super.onDestroy()
    }
}
