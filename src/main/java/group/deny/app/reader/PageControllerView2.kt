/*
 * Implements the reader's overlay controller: a top panel, bottom bar, page indicator, bookmark
 * button and slide-up format menu, all driven by translation and alpha animations. The visibility
 * state lives in the `flag` bit field, and `onLayout` parks every panel off-screen, so the show
 * and hide animations always start from the current position. Clicks reach `onClick`, which
 * navigates chapters through the host activity, opens the format menu, resizes text, toggles day
 * and night themes or saves a bookmark. Format changes are written into the shared `ReaderOptions`
 * (`settingBuilder`), which `setSettingBuilder` must set before any format control is used, and
 * then published with `dispatchChanges()`.
 */
package group.deny.app.reader

import analytics.AnalyticsHolder
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.reader.endpage.EndPageActivity
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.ReaderWriteTask
import dispatch.SwitchRunnable
import group.deny.reader.config.OptionConfig.LANG
import group.deny.reader.config.ReaderOptions
import layout.PageControllerListener
import app.welvoro.TextPage
import app.reader.theme.ThemeFactory
import app.billing.ToastUtils
import elritix.io.component.widget.RadioGroupLayout

class PageControllerView2(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    View.OnClickListener, PageControllerListener {
    /**
     * Reader host supplied through `setCallback`; the navigation and bookmark branches cast it to
     * `ActivityReaderHost`, so any other implementation would throw there.
     */
    @JvmField
    var callback: ReaderHost? = null
    lateinit var topPanel: View
    lateinit var progressSeekBar: AppCompatSeekBar
    lateinit var brightnessSeekBar: AppCompatSeekBar
    lateinit var indexButton: View
    lateinit var themeScroll: HorizontalScrollView
    lateinit var fontLargerButton: View
    lateinit var fontSmallerButton: View
    /**
     * The remaining views are nullable but are bound in `onFinishInflate` and dereferenced with
     * `!!` throughout, so they must exist in the inflated layout.
     */
    var brightnessText: AppCompatTextView? = null
    @JvmField
    var bottomBar: View? = null
    var previousButton: View? = null
    var nextButton: View? = null
    var fontButton: View? = null
    var moreButton: View? = null
    @JvmField
    var formatMenuView: View? = null
    @JvmField
    var pageIndicator: TextView? = null
    var fontSizeText: TextView? = null
    var themeGroup: RadioGroupLayout? = null
    /**
     * View id of the last click handled by `onClick`; in this class only `onClick` writes it, so a
     * second click on the same view stays ignored unless something else resets it.
     */
    var lastClickedId = 0
    /**
     * `fontSizeLevel` and `lineSpacingLevel` are neither read nor written by the code here.
     */
    var fontSizeLevel = 0
    var lineSpacingLevel = 0
    var systemBrightnessCheckBox: AppCompatCheckBox? = null
    var animationGroup: RadioGroupLayout? = null
    var lineSpacingGroup: RadioGroupLayout? = null
    var languageGroup: RadioGroupLayout? = null
    /**
     * Shared reader settings; every format control writes into this object and then calls
     * `dispatchChanges()` so the change reaches the rest of the reader.
     */
    @JvmField
    var settingBuilder: ReaderOptions? = null
    /**
     * When true, the add-bookmark view is left out of every show, hide and layout animation and
     * keeps its background.
     */
    @JvmField
    var bookMarkNotAdded = false
    @JvmField
    var addMarkView: AppCompatTextView? = null
    /**
     * Bit field of `FLAG_CONTROL_PANELS_SHOWN` (1) and `FLAG_FORMAT_MENU_SHOWN` (2); the show and
     * hide methods set or clear their own bit with OR or AND-NOT, so the other bit is kept.
     */
    @JvmField
    var flag: Int = 0
    val themeResolver: ThemeFactory = ThemeFactory

    /**
     * A single instance is reused so that `onClick` posts the same task each time.
     */
    val hideRunnable = PageControllerTask(this, 2)

    override fun onReaderReady() {

    }

    /**
     * Binds the child views once inflation finishes; the lateinit views and the `!!` lookups throw
     * at this point if the layout lacks any of them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        topPanel = findViewById(R.id.reader_top_panel)!!
        bottomBar = findViewById(R.id.reader_controller_bottom_bar)
        addMarkView = findViewById(R.id.reader_action_add_mark)
        indexButton = findViewById(R.id.reader_controller_index)!!
        previousButton = findViewById(R.id.reader_controller_previous)
        progressSeekBar = findViewById(R.id.reader_controller_progress)!!
        nextButton = findViewById(R.id.reader_controller_next)
        fontButton = findViewById(R.id.reader_controller_font)
        moreButton = findViewById(R.id.reader_controller_more)
        brightnessText = findViewById(R.id.reader_controller_brightness)
        formatMenuView = findViewById(R.id.format_menu_view)
        pageIndicator = findViewById(R.id.reader_controller_indicator)
        fontSizeText = findViewById(R.id.format_menu_font)
        brightnessSeekBar = findViewById(R.id.reader_controller_brightness_value)!!
        themeGroup = findViewById(R.id.format_menu_theme_group)
        themeScroll = findViewById(R.id.format_menu_theme)!!
        fontLargerButton = findViewById(R.id.format_menu_font_larger)!!
        fontSmallerButton = findViewById(R.id.format_menu_font_smaller)!!
        systemBrightnessCheckBox = findViewById(R.id.reader_setting_brightness_system)
        animationGroup = findViewById(R.id.format_menu_animation_group)
        lineSpacingGroup = findViewById(R.id.format_menu_line_spacing_group)
        languageGroup = findViewById(R.id.format_menu_language_group)

        indexButton.setOnClickListener(this)
        previousButton!!.setOnClickListener(this)
        nextButton!!.setOnClickListener(this)
        fontButton!!.setOnClickListener(this)
        moreButton!!.setOnClickListener(this)
        brightnessText!!.setOnClickListener(this)
        addMarkView!!.setOnClickListener(this)

        // Theme radio changes come back to this view through `onThemeSelected`.
        themeGroup!!.setOnCheckedChangeListener(this)

        fontLargerButton.setOnClickListener(this)
        fontSmallerButton.setOnClickListener(this)
        // The system-brightness box starts checked, and the brightness slider is seeded from the
        // system setting.
        systemBrightnessCheckBox!!.isChecked = true
        var brightness = 0
        // If the setting is absent, `SettingNotFoundException` is swallowed and the slider stays
        // at 0.
        try {
            brightness = Settings.System.getInt(
                context.contentResolver, Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
        }

        brightnessSeekBar.progress = brightness
        // The animation, line-spacing and language groups share one listener class, and the second
        // argument tells them apart (0, 1, 2); the progress and brightness seek bars do the same
        // with 0 and 1.
        animationGroup!!.setOnCheckedChangeListener(com.airbnb.epoxy.d0_2(this, 0))
        lineSpacingGroup!!.setOnCheckedChangeListener(com.airbnb.epoxy.d0_2(this, 1))
        languageGroup!!.setOnCheckedChangeListener(com.airbnb.epoxy.d0_2(this, 2))
        progressSeekBar.setOnSeekBarChangeListener(ReaderSeekBarListener(this, 0))
        brightnessSeekBar.setOnSeekBarChangeListener(ReaderSeekBarListener(this, 1))
        systemBrightnessCheckBox!!.setOnCheckedChangeListener(BrightnessCheckedListener(this))
    }

    /**
     * Only on a real size or position change, each panel is pushed just outside the view by its
     * own size, which puts the controller in its hidden state; a layout pass without change leaves
     * any running animation's position alone.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // A negative offset equal to the panel's height moves the top panel fully above the
            // top edge; for example, a 150 px panel gets translationY -150.
            topPanel.translationY = -topPanel.height.toFloat()
            val bottomBar = bottomBar
            bottomBar!!.translationY = bottomBar.height.toFloat()
            pageIndicator!!.scaleY = 0f
            pageIndicator!!.alpha = 0f
            if (!bookMarkNotAdded) {
                // The bookmark view slides out to the right by its measured width.
                addMarkView!!.translationX = addMarkView!!.measuredWidth.toFloat()
            }
        }
    }

    /**
     * Makes all panels visible and animates every one from its current offset back to 0 over 300
     * ms, so a hide that is still running is reversed from wherever it stopped.
     */
    fun showControlPanels() {
        visibility = VISIBLE
        bottomBar!!.visibility = VISIBLE
        topPanel.visibility = VISIBLE
        pageIndicator!!.visibility = VISIBLE
        // The shown bit is set before the animation starts, so `flag` reports the panels as shown
        // during the slide-in.
        flag = flag or FLAG_CONTROL_PANELS_SHOWN
        val panelFadeIn = AnimatorSet()
        val showTopBar = ObjectAnimator.ofFloat(
            topPanel, "translationY", topPanel.translationY, 0f
        )

        val showBottomBar = ObjectAnimator.ofFloat(
            bottomBar, "translationY", bottomBar!!.translationY, 0f
        )

        val showIndicatorAlphaAnimator = ObjectAnimator.ofFloat(
            pageIndicator, "alpha", pageIndicator!!.alpha, 1f
        )

        val showIndicatorScaleAnimator = ObjectAnimator.ofFloat(
            pageIndicator, "scaleY", pageIndicator!!.scaleY, 1f
        )
        if (!bookMarkNotAdded) {
            val showBookMarkFadeAnimator = ObjectAnimator.ofFloat(
                addMarkView, "translationX", addMarkView!!.translationX, 0f
            )
            panelFadeIn.playTogether(
                showTopBar, showBottomBar, showIndicatorAlphaAnimator, showIndicatorScaleAnimator, showBookMarkFadeAnimator
            )
        } else {
            panelFadeIn.playTogether(
                showTopBar, showBottomBar, showIndicatorAlphaAnimator, showIndicatorScaleAnimator
            )
        }

        panelFadeIn.duration = 300
        panelFadeIn.interpolator = AccelerateDecelerateInterpolator()
        panelFadeIn.start()
        if (!bookMarkNotAdded) {
            addMarkView!!.visibility = VISIBLE
        }
        // Keep the stable fullscreen layout while showing the status and navigation bars
        val decorView = rootView
        // OR adds the two layout flags, and AND with the inverted mask clears the hide-navigation
        // and fullscreen bits; all other bits pass through.
        decorView.systemUiVisibility =
            (decorView.systemUiVisibility or SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) and
                    (SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_FULLSCREEN).inv()
    }

    /**
     * Slides the panels back to their parked offsets using the measured sizes, fades and collapses
     * the indicator, and clears the shown bit immediately rather than when the animation ends.
     */
    fun hideControlPanels(immediately: Boolean) {

        flag = flag and FLAG_CONTROL_PANELS_SHOWN.inv()
        val panelFadeOut = AnimatorSet()
        val hideTopBar = ObjectAnimator.ofFloat(
            topPanel, "translationY", topPanel.translationY, -topPanel.measuredHeight.toFloat()
        )

        // Despite its name, this animator moves the bottom bar down by its own measured height.
        val hideBookMarkView = ObjectAnimator.ofFloat(
            bottomBar, "translationY", bottomBar?.translationY!!, bottomBar?.measuredHeight!!.toFloat()
        )
        val hideIndicatorAlphaAnimator = ObjectAnimator.ofFloat(
            pageIndicator, "alpha", pageIndicator!!.alpha, 0f
        )

        val hideIndicatorScaleAnimator = ObjectAnimator.ofFloat(
            pageIndicator, "scaleY", pageIndicator!!.scaleY, 0f
        )
        if (!bookMarkNotAdded) {
            val hideBookMarkFadeAnimator = ObjectAnimator.ofFloat(
                addMarkView, "translationX", addMarkView!!.translationX, addMarkView!!.measuredWidth.toFloat()
            )
            panelFadeOut.playTogether(
                hideTopBar, hideBookMarkView, hideIndicatorAlphaAnimator, hideIndicatorScaleAnimator, hideBookMarkFadeAnimator
            )
        } else {
            panelFadeOut.playTogether(
                hideTopBar, hideBookMarkView, hideIndicatorAlphaAnimator, hideIndicatorScaleAnimator
            )
        }


        // `PageAnimationEndListener` with mode 0 is attached so that work can follow the end of
        // the hide animation.
        panelFadeOut.addListener(PageAnimationEndListener(this, 0))
        panelFadeOut.duration = 300
        panelFadeOut.interpolator = AccelerateDecelerateInterpolator()
        panelFadeOut.start()
        // With `immediately` true, `rootView` is passed to `c_2.I` right after the animation
        // starts, without waiting for it to finish.
        if (immediately) {
            com.bumptech.glide.c_2.I(rootView)
        }
    }

    /**
     * Always animates the format menu from 0 down to its measured height, even if the menu is
     * already hidden, and then also hides the control panels with `immediately` true. Touch-up,
     * index, more and add-bookmark all go through here.
     */
    fun hideFormatMenu() {

        flag = flag and FLAG_FORMAT_MENU_SHOWN.inv()
        val hideFormatMenuAnimator = ObjectAnimator.ofFloat(
            formatMenuView, "translationY", 0f, formatMenuView!!.measuredHeight.toFloat()
        )
        hideFormatMenuAnimator.addListener(PageAnimationEndListener(this, 1))
        hideFormatMenuAnimator.duration = 300
        hideFormatMenuAnimator.start()
        hideControlPanels(true)
    }

    /**
     * Sets the brightness toggle's label and its 24 dp top icon; `setBounds` is needed because
     * `setCompoundDrawables` draws with the drawable's existing bounds.
     */
    fun applyDayTheme() {
        brightnessText!!.text = "日间"
        val nightMode = resources.getDrawable(R.drawable.ic_light)
        val indicatorSize = ToastUtils.dpToPx(24)
        nightMode.setBounds(0, 0, indicatorSize, indicatorSize)
        brightnessText!!.setCompoundDrawables(null, nightMode, null, null)
        if (!bookMarkNotAdded) {
            addMarkView!!.setBackgroundResource(R.drawable.reader_add_book_mark_bg_night)
        }
    }

    /**
     * Counterpart of `applyDayTheme`; it uses the other label, icon and bookmark background.
     */
    fun applyNightTheme() {
        brightnessText!!.text = "夜间"
        val nightMode = resources.getDrawable(R.drawable.ic_night)
        val indicatorSize = ToastUtils.dpToPx(24)
        nightMode.setBounds(0, 0, indicatorSize, indicatorSize)
        brightnessText!!.setCompoundDrawables(null, nightMode, null, null)
        if (!bookMarkNotAdded) {
            addMarkView!!.setBackgroundResource(R.drawable.reader_add_book_mark_bg)
        }
    }


    override fun onClick(view: View) {
        // A click passes the guard below only when no click is recorded (`lastClickedId` ≤ 0) or
        // it comes from a different view than the last one. Tracking at the end runs in both
        // branches, so ignored repeats are still reported.
        val id: Int = view.id
        // A repeated click on the view clicked last is ignored
        if (lastClickedId <= 0 || lastClickedId != id) {
            lastClickedId = id
            // `hideRunnable` is posted 500 ms after every accepted click, whichever branch runs.
            postDelayed(hideRunnable, 500)
            val host = callback
            var settings: ReaderOptions

            if (id == R.id.reader_controller_previous) {
                if (host != null) {
                    val activity = (host as ActivityReaderHost).activity
                    val prev = activity.viewModel.currentChapter.prevChapter
                    if (prev == null) {//当前第一章
                        val string = activity.getString(R.string.read_chapter_start_hint)
                        ToastUtils.showToast(activity, string)
                    } else {
                        // A chapter with `vip == 1` opens the login screen while
                        // `AppStores.getCoreCount()` is 0, and nothing is loaded; otherwise the
                        // loading indicator is shown and the chapter is loaded by id with position
                        // 0.
                        if (prev.vip == 1 && AppStores.getCoreCount() == 0) {
                            LoginActivity.start(activity)
                        } else {
                            activity.setLoadingVisible(true)
                            activity.navMode = 0
                            activity.chapterId = prev.id
                            activity.viewModel.loadChapter(false, prev.id, 0L)
                        }
                    }
                }

            } else if (id == R.id.reader_controller_index) {
                // The index and more buttons first close the menu, then post `PageControllerTask`
                // modes 0 and 1 with a 300 ms delay, which matches the hide animation's duration.
                hideFormatMenu()
                if (callback != null) {
                    postDelayed(PageControllerTask(this, 0), 300)
                }
            } else if (id == R.id.reader_controller_next) {
                if (host != null) {
                    val activity = (host as ActivityReaderHost).activity
                    val next = activity.viewModel.currentChapter.nextChapter
                    // With no next chapter, the end page opens and the toast depends on the book's
                    // status: `status == 2` picks the finished-book message, and any other value
                    // picks the in-progress message.
                    if (next == null) {
                        EndPageActivity.start(activity, activity.bookId)
                        val bookInfo = activity.sourceList!!.book
                        val string: String
                        if (bookInfo.status == 2) {
                            string = activity.getString(R.string.message_finish_book_reading)
                            ToastUtils.showToast(activity, string)
                        } else {
                            string = activity.getString(R.string.message_in_progress_book)
                            ToastUtils.showToast(activity, string)
                        }
                    } else {
                        if (next.vip == 1 && AppStores.getCoreCount() == 0) {
                            LoginActivity.start(activity)
                        } else {
                            activity.setLoadingVisible(true)
                            activity.navMode = 0
                            activity.chapterId = next.id
                            activity.viewModel.loadChapter(false, next.id, 0L)
                        }
                    }
                }

            } else if (id == R.id.reader_controller_font) {

                // Opening the format menu hides the control panels without the `immediately` step
                // and slides the menu up from its full height to 0.
                hideControlPanels(false)
                formatMenuView!!.visibility = VISIBLE
                flag = flag or FLAG_FORMAT_MENU_SHOWN
                val showFormatMenuAnimator = ObjectAnimator.ofFloat(
                    formatMenuView, "translationY", formatMenuView!!.height.toFloat(), 0f
                )
                showFormatMenuAnimator.duration = 300
                showFormatMenuAnimator.start()


            } else if (id == R.id.reader_controller_more) {

                hideFormatMenu()
                if (callback != null) {
                    postDelayed(PageControllerTask(this, 1), 300)
                }

            } else if(id== R.id.format_menu_font_larger){
                // The step is `spToPx(2f)` pixels. The limit check uses the size before this
                // click's step, so the click that disables the button still adds its step. The
                // label shows the result converted back to sp and rounded: for example, 54 px at
                // scaledDensity 3 shows 18, and if the step is 6 px the result is 60 px, which
                // shows 20.
                settings = settingBuilder!!
                var fontSize = settings.primaryFontSize
                fontSmallerButton.isEnabled = true
                if (fontSize + 1 >= ToastUtils.dpToPx(30)) {
                    fontLargerButton.isEnabled = false
                }
                fontSize = (ToastUtils.spToPx(2f) + fontSize).toInt()
                settings.primaryFontSize = fontSize
                settings.dispatchChanges()
                val size = (fontSize / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
                fontSizeText!!.text = java.lang.String.valueOf(size)

            }else if(id== R.id.format_menu_font_smaller){
                // Mirrors the larger button: the smaller button is disabled once the pre-step size
                // is at or below `dpToPx(14)`, the step is still subtracted, and the larger button
                // is always re-enabled.
                settings = settingBuilder!!
                var fontSize = settings.primaryFontSize
                fontLargerButton.isEnabled = true
                if (fontSize <= ToastUtils.dpToPx(14)) {
                    fontSmallerButton.isEnabled = false
                }
                fontSize = (fontSize - ToastUtils.spToPx(2f)).toInt()
                settings.primaryFontSize = fontSize
                settings.dispatchChanges()
                val size =  ((fontSize) / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
                fontSizeText!!.text = java.lang.String.valueOf(size)

            } else if (id == R.id.reader_controller_brightness) {
                // The toggle flips between themes. From a non-night theme it targets
                // `DEFAULT_NIGHT_THEME`; from a night theme it targets the name kept in
                // `fontName`, which `onThemeSelected` stores when switching into night mode. The
                // matching button in `themeGroup`, whose checked-change listener is this view, is
                // then checked.
                var theme: String?
                if (!settingBuilder!!.theme.isNightMode) {
                    applyDayTheme()
                    theme = DEFAULT_NIGHT_THEME
                } else {
                    theme = settingBuilder!!.fontName
                    applyNightTheme()
                }
                for (i in 0 until themeMap.size()) {
                    if (themeMap.valueAt(i) == theme) {
                        themeGroup!!.setChecked(themeMap.keyAt(i))
                    }
                }
            } else if (id == R.id.reader_action_add_mark) {
                // The bookmark is saved only if there is a previous chapter or the current chapter
                // has a previous page. On the book's first page nothing happens, and no toast is
                // shown.
                if (host != null) {
                    val activity = (host as ActivityReaderHost).activity
                    val controllerView = activity.controllerView
                    controllerView.hideFormatMenu()
                    // `couponShown` is set and book info is reloaded before the bookmark checks,
                    // so both happen even when no bookmark is written.
                    activity.couponShown = true
                    val viewModel = activity.viewModel
                    viewModel.loadBookInfo()
                    AnalyticsHolder.track(activity.bookId.toString())
                    val preChapter = viewModel.currentChapter.prevChapter
                    if (preChapter != null || activity.pageView.currentChapter!!.hasPreviousPage()) {
                        val pageView: BookPageView2 = activity.pageView
                        val page = pageView.currentChapter!!
                        val markPositions = page.bookmarkPositions
                        // A position already in the chapter's `bookmarkPositions` is not saved
                        // twice; the user gets the bookmark toast instead.
                        if (!markPositions.contains(pageView.currentPosition)) {
                            val chapter = viewModel.currentChapter
                            val chapterId: Int = chapter.id
                            val currentPosition = pageView.currentPosition
                            val chapterIndex: Int = activity.findChapterIndex(chapter.id)
                            val chapterName: String = chapter.name
                            // The preview stays empty unless the current page is a `TextPage`.
                            var previewText = ""
                            val abstractPage = page.pages[page.currentIndex]
                            if (abstractPage is TextPage) {
                                val textPage = abstractPage
                                val lines = textPage.lines
                                val indexToAdd = Math.min(4, lines.size - 1)
                                val previewIndex: Int
                                if (lines.size == 1) {
                                    var length = 0
                                    val lastChunks = lines[indexToAdd].chunks
                                    for (lastChunk in lastChunks) {
                                        length += lastChunk.length
                                    }
                                    previewIndex = lines[indexToAdd].offset + length
                                } else {
                                    previewIndex = lines[indexToAdd].offset
                                }
                                previewText =
                                    page.text.subSequence(textPage.start, previewIndex).toString()
                            }
                            // The write runs as a `Completable` on the IO scheduler, and its
                            // disposable is handed to `viewModel.addDisposable`; there are no
                            // success or error callbacks.
                            val writeTask = ReaderWriteTask(
                                viewModel,
                                chapterId,
                                currentPosition.toInt(),
                                chapterIndex,
                                chapterName,
                                previewText
                            )
                            activity.viewModel.addDisposable(
                                io.reactivex.internal.operators.completable.CompletableFromAction(
                                    writeTask
                                )
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
                            )
                        } else {
                            ToastUtils.showToast(
                                activity, activity.getString(R.string.reader_bookmark_toast)
                            )
                        }
                    }
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Looks up the theme name for the checked view id and resolves it through `ThemeFactory`. When
     * moving from a non-night theme to a night theme, the old theme's name is saved in `fontName`
     * so the brightness toggle can return to it.
     */
    override fun onThemeSelected(radioGroupLayout: RadioGroupLayout?, themeId: Int) {
        val settingBuilder = settingBuilder
        val theme = themeMap[themeId]
        val localTheme = themeResolver.forThemeId(theme)
        if (localTheme.isNightMode && !settingBuilder!!.theme.isNightMode) {
            settingBuilder.fontName = settingBuilder.theme.name
        }
        settingBuilder!!.theme = localTheme
        // Mark the theme as changed
        settingBuilder.pendingChanges = settingBuilder.pendingChanges or 8

        // Setting bit 8 with OR keeps any other pending change bits, so they are published
        // together by this dispatch.
        settingBuilder.dispatchChanges()
    }

    /**
     * Returning true whatever the children do tells the parent the event was handled, so the rest
     * of the gesture is delivered here and touches never fall through to views behind the
     * controller.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        super.dispatchTouchEvent(ev)
        return true
    }

    /**
     * Assumes the animation group's children are in the same order as `FlipAnimation`'s constants,
     * since the enum ordinal is used as the child index; `-1` is `View.NO_ID`.
     */
    fun setFlipAnimation(def: FlipAnimation) {
        val checked = animationGroup!!.getChildAt(def.ordinal).id
        if (checked != -1) {
            animationGroup!!.setChecked(checked)
        }
    }

    /**
     * Any finger lift that reaches this view's own touch handling, such as a tap outside the
     * controls, closes the format menu and the panels.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            hideFormatMenu()
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setPageIndicator(indicator: String?) {
        pageIndicator!!.text = indicator
    }

    /**
     * Loads the format menu from the given options; it must be called before any format control is
     * used, since those controls dereference `settingBuilder` with `!!`.
     */
    fun setSettingBuilder(settingBuilder: ReaderOptions) {
        this.settingBuilder = settingBuilder
        val textSize =
            (settingBuilder.primaryFontSize / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
        fontSizeText!!.text = java.lang.String.valueOf(textSize)
        // Extra line spacing is converted to dp and rounded, then mapped to child 0 for 6 or less,
        // child 2 for more than 12, and child 1 otherwise. For example, 30 px at density 3 gives
        // 10, which selects child 1.
        val lineSpacing =
            (settingBuilder.lineSpaceExtra / context.resources.displayMetrics.density + 0.5f).toInt()
        if (lineSpacing <= 6) {
            lineSpacingGroup!!.setChecked(lineSpacingGroup!!.getChildAt(0).id)
        } else if (lineSpacing > 12) {
            lineSpacingGroup!!.setChecked(lineSpacingGroup!!.getChildAt(2).id)
        } else {
            lineSpacingGroup!!.setChecked(lineSpacingGroup!!.getChildAt(1).id)
        }
        val index: Int
        // `ZH_TW` is compared by reference and selects child 1; every other language selects child
        // 0.
        index = if (settingBuilder.language === LANG.ZH_TW) 1 else 0
        languageGroup!!.setChecked(languageGroup!!.getChildAt(index).id)
        if (this.settingBuilder!!.theme.isNightMode) {
            brightnessText!!.text = "日间"
            applyDayTheme()
        } else {
            applyNightTheme()
        }
        val theme = settingBuilder.theme
        // The theme's name must be one of `themeMap`'s values, since `keyAt` uses the index found
        // here directly.
        val position = themeMap.indexOfValue(theme.name)
        val key = themeMap.keyAt(position)
        themeGroup!!.setChecked(key)
        // `SwitchRunnable` is posted to `themeGroup`'s queue, so it runs later on the UI thread,
        // after this method returns.
        themeGroup!!.post(SwitchRunnable(themeGroup, 21, themeScroll))
    }

    private fun setFlag(flag: Int) {
        this.flag = flag
    }

    /**
     * Stores the inverse of the argument, so passing true makes the bookmark view take part in the
     * animations.
     */
    fun setBookMarkAdded(bookAdded: Boolean) {
        bookMarkNotAdded = !(bookAdded)
    }

    fun setCallback(callback: ReaderHost?) {
        this.callback = callback
    }

    companion object {
        @JvmField
        val themeMap: SparseArray<String> = SparseArray()
        private const val FLAG_CONTROL_PANELS_SHOWN = 1
        private const val FLAG_FORMAT_MENU_SHOWN = 1 shl 1
        private const val DEFAULT_NIGHT_THEME = "default.night"

        init {
            themeMap.put(R.id.format_menu_theme_default, "theme.1")
            themeMap.put(R.id.format_menu_theme_1, "theme.2")
            themeMap.put(R.id.format_menu_theme_2, "theme.3")
            themeMap.put(R.id.format_menu_theme_3, "theme.4")
            themeMap.put(R.id.format_menu_theme_4, "theme.5")
            themeMap.put(R.id.format_menu_theme_5, DEFAULT_NIGHT_THEME)
            themeMap.put(R.id.format_menu_theme_6, "theme.gray")
            themeMap.put(R.id.format_menu_theme_7, "theme.pink")
        }
    }
}
