/*
 * A custom Android view that shows a paged book reader: it keeps the current chapter plus optional
 * previous and next chapters, draws pages into two same-sized bitmaps and animates a page turn
 * between them with an OverScroller. `state` packs two bit fields through updateState: an
 * animation phase under mask 0x700 and a turn direction under mask 0x70, which computeScroll and
 * onDraw read to decide what to commit and which bitmap goes first. The expected order is
 * onMeasure (size), then onSizeChanged (allocates the bitmaps, sizes pageLayout, lays out and
 * draws), then openChapter, after which nextPage or previousPage starts a turn that computeScroll
 * finishes by moving the chapter index and swapping the bitmaps. Touch input is decoded inline in
 * onTouchEvent using the fields of a ReaderGestureDetector and forwarded to its listener.
 * pageLayout must be assigned before the first nonzero size, since it is dereferenced with !!
 * there.
 */
package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import animator.PageAnimator
import androidx.appcompat.widget.b_2
import animator.OverlayPage
import animator.ScrollPage
import animator.TranslatePage
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.reader.endpage.EndPageActivity
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.injection.RepositoryProvider as AppStores
import group.deny.reader.config.ReaderConfigListener
import app.layout.TextLayout
import app.welvoro.WelvoRoContainer
import app.welvoro.TextPage
import app.billing.ToastUtils

class BookPageView2 constructor(context: Context, attrs: AttributeSet) : View(
    context,
    attrs
), ReaderConfigListener, ReaderState {
    /**
     * Two bit fields: under 0x700, 256 means a scroller-driven turn is running, 512 means at rest
     * and onDraw also handles 1024; under 0x70, 32 is a forward turn, 16 a backward turn and 64 no
     * direction. init leaves it at 512|64 = 576.
     */
    var state = 0
        private set
    /**
     * Position of the turning page handed to the animator; computeScroll copies it from the
     * scroller, the gesture listener sets it through dragX/dragY, and it returns to 0 when a turn
     * completes.
     */
    private var scrollX = 0f
    private var scrollY = 0f
    var viewWidth = 0
    var viewHeight = 0
    /**
     * Replaced by setAnimatorRender; init starts with OverlayPage.
     */
    var animatorRender: PageAnimator

    var pageLayout: TextLayout? = null
    /**
     * Central half of the view, recomputed in onMeasure; for 1080x1920 it becomes (270, 480, 810,
     * 1440).
     */
    val pageBounds: Rect
    /**
     * Set by openChapter or by computeScroll when a turn crosses a chapter edge; many methods
     * dereference it with !! and need it set.
     */
    var currentChapter: ChapterPage? = null
        private set
    /**
     * Neighbouring chapters that let a turn cross a chapter edge without a load; openChapter
     * clears both, and a crossing rotates them.
     */
    var previousChapter: ChapterPage? = null
    var nextChapter: ChapterPage? = null
    val scroller: OverScroller
    private val gestureDetector = ReaderGestureDetector(context, BookPageGestureListener(this))
    var pageRenderer: BookCoverRenderer? = null
    /**
     * frontBitmap holds the page on screen and backBitmap the page being turned to; computeScroll
     * swaps them after a completed turn, so the target becomes the front without a redraw. Both
     * are created in onSizeChanged, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var frontBitmap: Bitmap
    lateinit var backBitmap: Bitmap
    var coverBitmap: Bitmap? = null
        set(value) {
            // The cover only shows on the first page of a chapter with alwaysShowBookmark, so the
            // view redraws only in that case.
            field = value

            val chapter = currentChapter
            if (chapter != null && chapter.alwaysShowBookmark && !chapter.hasPreviousPage()) {
                redrawCurrent()
                invalidate()
            }
        }

    /**
     * Painted through bufferCanvas in onConfigChanged and handed to every chapter draw call;
     * redrawCurrent checks isInitialized on it to tell whether the view has been sized.
     */
    lateinit var backgroundBitmap: Bitmap
    private val bufferCanvas = Canvas()
    val bookmarkDrawable = b_2()
    /**
     * Changed only through setShowAd, which relayouts the pages when the value differs.
     */
    private var showAd = true

    var minFlingVelocity = 0

    /** Reader Actions  */

    var callback: ReaderObserver? = null
    var onMenuAreaClick: MenuAreaClickListener? = null
    var readerEventListener: ReaderEventListener? = null
    var onChapterEndDrawableClickListener: MenuAreaClickListener? = null

    /** Reader Options  */

    var battery: Float = 0f
        set(value) {
            field = value

            // Each chapter gets the truncated level, so 87.9 becomes 87; pageLayout!! throws if a
            // chapter exists while pageLayout is still null.
            currentChapter?.setBatteryLevel(value.toInt(), pageLayout!!)
            nextChapter?.setBatteryLevel(value.toInt(), pageLayout!!)
            previousChapter?.setBatteryLevel(value.toInt(), pageLayout!!)
        }

    init {
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        // Two masked writes take state from 0 to 512 and then to 576, the at-rest state with no
        // direction.
        updateState(512, 1792)
        updateState(64, 112)
        pageBounds = Rect()
        scroller = OverScroller(context, DecelerateInterpolator(1.25f))

        // With this set, every ACTION_DOWN schedules handler message 2 (long press).
        gestureDetector.longpressEnabled = true
        animatorRender = OverlayPage()
    }

    /**
     * Added to the scroller's start point in nextPage and previousPage, and read by onDraw to pick
     * the bitmap order for a turn with direction 64.
     */
    var offsetX = 0
    var offsetY = 0

    // Where the gesture listener has dragged the turning page; onDraw draws it there.
    var dragX: Float
        get() = scrollX
        set(value) { scrollX = value }
    var dragY: Float
        get() = scrollY
        set(value) { scrollY = value }

    // The gesture listener's names for the two tap listeners.
    val menuAreaClickListener: MenuAreaClickListener? get() = onMenuAreaClick
    val chapterEndClickListener: MenuAreaClickListener? get() = onChapterEndDrawableClickListener

    fun nextPage() {
        // Does nothing before a chapter is open.
        val chapter = currentChapter ?: return

        // Turns in place when the current chapter has a following page or the next chapter is
        // already loaded. With zero offsets on a 1080x1920 view, the scroll starts at (1080, 1920)
        // and moves by (-1080 - i(), -1920 - i()) over 400 ms.
        if (chapter.hasNextPage() || nextChapter != null) {
            // Sets 256|32 so computeScroll runs and, at the end, advances forward.
            updateState(256, 1792)
            updateState(32, 112)

            scroller.startScroll(
                offsetX + viewWidth, offsetY + viewHeight,
                -offsetX - viewWidth - animatorRender.i(), -offsetY - viewHeight - animatorRender.i(), 400
            )
            postInvalidate()
            return
        }

        // Past the last page with no next chapter loaded, the activity is asked to fetch one; the
        // cast throws if callback is null or of another type.
        val activity = callback as ReaderActivity
        val progress = activity.mProgressIndicator
        // While the progress indicator is visible, further taps send no new request.
        if (progress.isShown) return

        // The fifth component of the current-chapter info is the entry for the following chapter.
        val (_, _, _, _, next) = activity.mViewModel.getCurrentChapter()
        if (next != null) {
            // When that entry has vip == 1 and getCoreCount() returns 0, the login screen opens
            // instead of a load.
            if (next.vip == 1 && AppStores.getCoreCount() == 0) {
                LoginActivity.start(activity)
            } else {
                activity.setLoadingVisible(true)
                // navMode is 1 here and -1 in previousPage, matching the third argument to
                // requestChapter.
                activity.navMode = 1
                activity.mViewModel.dispatch(
                    activity.mViewModel.requestChapter(next.id, -1, 1, false).subscribe()
                )
            }
        }

    }

    fun previousPage() {
        // Needs a current chapter, as currentChapter!! throws otherwise. The scroll runs from
        // (offsetX, offsetY) to (viewWidth, viewHeight); with zero offsets on 1080x1920 it moves
        // by (1080, 1920) over 400 ms.
        if (currentChapter!!.hasPreviousPage() || previousChapter != null) {
            updateState(256, 1792)
            // Direction 16 tells computeScroll to step back when the scroller finishes.
            updateState(16, 112)

            scroller.startScroll(
                offsetX, offsetY,
                viewWidth - offsetX, viewHeight - offsetY, 400
            )
            postInvalidate()
            return
        }

        val activity = callback as ReaderActivity
        val progress = activity.mProgressIndicator
        if (progress.isShown) return

        // The fourth component is the entry for the preceding chapter; the load below mirrors
        // nextPage with -1 as direction.
        val (_, _, _, previous) = activity.mViewModel.getCurrentChapter()
        if (previous != null) {
            if (previous.vip == 1 && AppStores.getCoreCount() == 0) {
                LoginActivity.start(activity)
            } else {
                activity.setLoadingVisible(true)
                activity.navMode = -1
                activity.mViewModel.dispatch(
                    activity.mViewModel.requestChapter(previous.id, -1, -1, false).subscribe()
                )
            }
        }
    }

    /**
     * Draws the target of a forward turn into backBitmap: the next page of the current chapter
     * when it is a TextPage (other page types draw nothing), otherwise the first page of
     * nextChapter.
     */
    fun drawNextBookmark() {
        val chapter = currentChapter ?: return
        if (chapter.hasNextPage()) {
            when (chapter.pages[chapter.currentIndex + 1]) {
                is TextPage -> {
                    chapter.drawTextPage(
                        bookmarkDrawable,
                        backgroundBitmap,
                        backBitmap,
                        chapter.currentIndex + 1,
                        pageLayout!!
                    )
                }
            }
            return
        }

        val next = nextChapter ?: return
        // Moves the next chapter to position 0 so its first page is drawn.
        next.synchronize(0L)
        next.dispatchDraw(bookmarkDrawable, backgroundBitmap, backBitmap, pageLayout!!)

    }

    /**
     * Runs on each frame: while the scroller moves it copies the position, and once it stops it
     * applies the turn recorded in the direction bits, swaps bitmaps, notifies listeners and
     * returns to rest.
     */
    override fun computeScroll() {
        // Only the running phase proceeds: 288 (256|32) & 0x700 = 256 continues, while 576 gives
        // 512 and returns.
        if (state and 0x700 != 256) return
        if (!scroller.computeScrollOffset()) {
            when (state and 0x70) {
                32 -> {
                    // Within the chapter the index moves by one; at the chapter end the next
                    // chapter, if loaded, becomes current.
                    if (currentChapter!!.hasNextPage()) {
                        val chapter = currentChapter!!
                        ++chapter.currentIndex
                        chapter.syncChapterPosition()
                        // `also` keeps the old front in `it`, so the drawn target becomes the
                        // front and the old front is reused as the next back buffer.
                        frontBitmap.also {
                            frontBitmap = backBitmap
                            backBitmap = it
                        }

                        readerEventListener?.onPageCountChanged(
                            currentChapter!!.currentIndex,
                            currentChapter!!.pages.size, currentChapter!!.chapterIndex,
                            currentChapter!!.pageOffset
                        )

                    } else {
                        val chapter = nextChapter
                        if (chapter != null) {
                            // The old previousChapter is dropped and nextChapter stays null until
                            // preloadChapter brings one in.
                            previousChapter = currentChapter
                            currentChapter = chapter
                            chapter.toString()
                            nextChapter = null
                            frontBitmap.also {
                                frontBitmap = backBitmap
                                backBitmap = it
                            }

                            // A chapter change reports page index 0 and the new chapter index.
                            readerEventListener?.let { listener ->
                                listener.onPageCountChanged(
                                    0, currentChapter!!.pages.size,
                                    currentChapter!!.chapterIndex, currentChapter!!.pageOffset
                                )
                                listener.onChapterSelected(currentChapter!!.chapterIndex)
                            }

                            // Only forward crossings ask the activity to preload; the backward
                            // branch below does not.
                            callback?.let {
                                (it as ReaderActivity).preloadChapter()
                            }
                        }
                    }
                }

                16 -> {
                    if (currentChapter!!.hasPreviousPage()) {
                        val chapter = currentChapter!!
                        --chapter.currentIndex
                        chapter.syncChapterPosition()
                        frontBitmap.also {
                            frontBitmap = backBitmap
                            backBitmap = it
                        }

                        readerEventListener?.onPageCountChanged(
                            currentChapter!!.currentIndex,
                            currentChapter!!.pages.size, currentChapter!!.chapterIndex,
                            currentChapter!!.pageOffset
                        )

                    } else {
                        val chapter = previousChapter
                        if (chapter != null) {
                            // Mirror of the forward crossing: current becomes next, previous
                            // becomes current and no previous chapter remains.
                            nextChapter = currentChapter
                            currentChapter = chapter
                            previousChapter = null
                            chapter.toString()
                            frontBitmap.also {
                                frontBitmap = backBitmap
                                backBitmap = it
                            }

                            readerEventListener?.let { listener ->
                                listener.onPageCountChanged(
                                    currentChapter!!.currentIndex, currentChapter!!.pages.size,
                                    currentChapter!!.chapterIndex, currentChapter!!.pageOffset
                                )
                                listener.onChapterSelected(currentChapter!!.chapterIndex)
                            }
                        }
                    }
                }
            }
            // Reached after every finished scroll, including one with direction 64 or a turn that
            // had no page to go to, so state always ends at rest.
            updateState(512, 1792)
            updateState(64, 112)

            // Both offsets end at 0, since scrollX takes the value just stored in scrollY.
            scrollY = 0f
            scrollX = scrollY
            invalidate()
            return
        }

        // invalidate leads to onDraw, which calls computeScroll again, so this repeats each frame
        // until computeScrollOffset returns false.
        scrollX = scroller.currX.toFloat()
        scrollY = scroller.currY.toFloat()
        invalidate()
    }

    /**
     * Draws the target of a backward turn into backBitmap: the previous TextPage, the cover for a
     * WelvoRoContainer page, or the last page of previousChapter when the current chapter is on
     * its first page.
     */
    fun drawPreviousBookmark() {
        val chapter = currentChapter
        if (chapter!!.hasPreviousPage()) {
            when (chapter.pages[chapter.currentIndex - 1]) {
                is TextPage -> {
                    chapter.drawTextPage(
                        bookmarkDrawable,
                        backgroundBitmap,
                        backBitmap,
                        chapter.currentIndex - 1,
                        pageLayout!!
                    )
                    return
                }
                is WelvoRoContainer -> {
                    // Only a BookPageCallback draws the cover; openChapter sets one (index 1) on
                    // chapters with alwaysShowBookmark, and both index branches make the same
                    // call.
                    when (val listener: Any? = chapter.pageListener) {

                        is BookPageCallback -> {
                            when (listener.index) {
                                0 -> listener.pageView.pageRenderer!!.drawCover(
                                    listener.pageView.backgroundBitmap,
                                    backBitmap,
                                    listener.pageView.coverBitmap,
                                    listener.pageView.pageLayout!!
                                )
                                else -> listener.pageView.pageRenderer!!.drawCover(
                                    listener.pageView.backgroundBitmap,
                                    backBitmap,
                                    listener.pageView.coverBitmap,
                                    listener.pageView.pageLayout!!
                                )
                            }
                        }
                    }
                }
            }
            return
        }

        val previous = previousChapter
        if (previous != null) {
            // Moves to the last page, so a 12-page chapter draws index 11.
            previous.setCurrentIndex((previous.pages.size - 1))
            previous.dispatchDraw(
                bookmarkDrawable,
                backgroundBitmap,
                backBitmap, pageLayout!!
            )
        }
    }

    fun redrawCurrent() {
        // A chapter opened before the view is sized is drawn by onSizeChanged, once the bitmaps exist.
        if (!::backgroundBitmap.isInitialized) return
        currentChapter?.let { chapter ->
            if (!chapter.isLayouted) return
            // Unlike the turn helpers, this draws into frontBitmap, the page on screen.
            chapter.dispatchDraw(bookmarkDrawable, backgroundBitmap, frontBitmap, pageLayout!!)

            readerEventListener?.onPageCountChanged(
                chapter.currentIndex, chapter.pages.size,
                chapter.chapterIndex, chapter.pageOffset
            )

            // pageRenderer may be null, and then no lines are laid out.
            pageRenderer?.layoutLines(viewWidth, viewHeight, pageLayout!!)
        }
    }

    override fun onConfigChanged(changeBackground: Boolean, updatePage: Boolean, relayout: Boolean) {
        // The theme icon is drawn across lineWidth x lineHeight, which onSizeChanged sets to the
        // view size, into backgroundBitmap; this needs bufferCanvas already bound to that bitmap.
        if (changeBackground) {
            val config = pageLayout!!.config
            val drawable = config.theme.getIcon(context, false)
            drawable.setBounds(0, 0, pageLayout?.lineWidth!!.toInt(), pageLayout?.lineHeight!!.toInt())
            drawable.draw(bufferCanvas)

            setupBookmarkDrawable(pageLayout!!)
        }

        // relayout first reruns prepareText and then layoutPage, while updatePage only reruns
        // layoutPage, for each chapter that is present.
        if (updatePage || relayout) {
            currentChapter?.let { chapter ->
                if (relayout) chapter.prepareText(pageLayout!!)
                chapter.layoutPage(pageLayout!!)
            }

            nextChapter?.let { chapter ->
                if (relayout) chapter.prepareText(pageLayout!!)
                chapter.layoutPage(pageLayout!!)
            }

            previousChapter?.let { chapter ->
                if (relayout) chapter.prepareText(pageLayout!!)
                chapter.layoutPage(pageLayout!!)
            }

            // Self-assignment runs the battery setter again so the fresh layouts get the level.
            battery = battery
        }

        // Runs for every combination of flags, including all false.
        redrawCurrent()
        postInvalidate()
    }

    override fun onCreateContextMenu(menu: ContextMenu) {
        super.onCreateContextMenu(menu)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        System.gc()
    }

    /**
     * The animator gets the two bitmaps in an order set by the direction: for state 288 (256|32)
     * backBitmap goes first, for 272 (256|16) frontBitmap goes first. At rest (512) only
     * frontBitmap is passed, with null and false.
     */
    override fun onDraw(canvas: Canvas) {
        val current = state
        val animation = current and 0x700
        if (animation == 1024) {
            if (current and 0x70 == 16) {
                animatorRender.g(
                    canvas,
                    frontBitmap,
                    backBitmap,
                    scrollX,
                    scrollY,
                    true
                )
            } else if (current and 0x70 == 32) {
                animatorRender.g(
                    canvas,
                    backBitmap,
                    frontBitmap,
                    scrollX,
                    scrollY,
                    true
                )
            }
        }

        if (animation == 512) {
            animatorRender.g(canvas, frontBitmap, null, scrollX, scrollY, false)
        }

        if (animation == 256 && state and 0x70 == 16) {
            animatorRender.g(canvas, frontBitmap, backBitmap, scrollX, scrollY, true)
        }

        if (animation == 256 && state and 0x70 == 32) {
            animatorRender.g(canvas, backBitmap, frontBitmap, scrollX, scrollY, true)
        }

        if (animation == 256 && state and 0x70 == 64) {
            // For direction 64, a positive offsetX puts frontBitmap first, but ScrollPage checks
            // offsetY instead.
            val allow = offsetX > 0
            val condition =
                if (animatorRender is ScrollPage) offsetY > 0 else allow
            if (condition) animatorRender.g(
                canvas,
                frontBitmap,
                backBitmap,
                scrollX,
                scrollY,
                true
            ) else animatorRender.g(canvas, backBitmap, frontBitmap, scrollX, scrollY, true)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Integer maths: for 1001 wide, 1001*3/4 = 750.
        pageBounds.set(viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4, viewHeight * 3 / 4)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Zero sizes are skipped, as Bitmap.createBitmap rejects them; the bitmaps keep their
        // previous contents until then.
        if (w > 0 && h > 0) {
            // RGB_565 uses 2 bytes per pixel, so on 1080x1920 each of the three bitmaps is
            // 4,147,200 bytes.
            frontBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            backBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)

            // pageLayout!! throws if no layout was set before the first nonzero size.
            pageLayout!!.run {
                lineWidth = w.toFloat()
                lineHeight = h.toFloat()
                width = w
                height = h
            }

            backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            // Binding the canvas must come before onConfigChanged, which paints into
            // backgroundBitmap through it.
            bufferCanvas.setBitmap(backgroundBitmap)

            onConfigChanged(changeBackground = true, updatePage = true, relayout = false)
        }
    }

    /* Gesture detection; handler messages are 1 show press, 2 long press and 3 tap */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tracker is obtained lazily and fed every event. The focus point is the mean of all
        // pointers, leaving out the one lifting on ACTION_POINTER_UP. With pointers at x = 100 and
        // 300 and the first lifting, the divisor is 1 and focusX is 300.
        val detector = gestureDetector
        val action = event.action
        if (detector.velocityTracker == null) {
            detector.velocityTracker = VelocityTracker.obtain()
        }
        detector.velocityTracker!!.addMovement(event)
        val edge = action and MotionEvent.ACTION_MASK
        var handled = true
        val pointerUp = edge == MotionEvent.ACTION_POINTER_UP
        val skipIndex = if (pointerUp) event.actionIndex else -1
        val pointerCount = event.pointerCount
        var sumX = 0f
        var sumY = 0f
        for (i in 0 until pointerCount) {
            if (skipIndex == i) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
        }
        val divisor = (if (pointerUp) pointerCount - 1 else pointerCount).toFloat()
        val focusX = sumX / divisor
        val focusY = sumY / divisor
        val handler = detector.gestureHandler
        val listener = detector.listener
        when (edge) {
            MotionEvent.ACTION_DOWN -> {
                var doubleTapHandled = false
                // A pending message 3 means the previous tap is still unconfirmed. A new down
                // within doubleTapTimeout of the last up, near the first down and with stillDown
                // still set, counts as a double tap; otherwise message 3 is rescheduled.
                if (detector.doubleTapListener != null) {
                    val hadTapMessage = handler.hasMessages(3)
                    if (hadTapMessage) {
                        handler.removeMessages(3)
                    }
                    val currentDown = detector.currentDownEvent
                    val timeout = ReaderGestureDetector.doubleTapTimeout
                    if (currentDown != null) {
                        val previousUp = detector.previousUpEvent
                        if (previousUp != null && hadTapMessage && detector.stillDown &&
                            event.eventTime - previousUp.eventTime <= timeout
                        ) {
                            val dx = currentDown.x.toInt() - event.x.toInt()
                            val dy = currentDown.y.toInt() - event.y.toInt()
                            // Squared distances avoid a square root: dx 3 and dy 4 give 25,
                            // compared with doubleTapSlopSquare.
                            if (dy * dy + dx * dx < detector.doubleTapSlopSquare) {
                                detector.deferConfirmSingleTap = true
                                doubleTapHandled = detector.doubleTapListener!!.onDoubleTap(currentDown) or
                                    detector.doubleTapListener!!.onDoubleTapEvent(event)
                            } else {
                                handler.sendEmptyMessageDelayed(3, timeout.toLong())
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(3, timeout.toLong())
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(3, timeout.toLong())
                    }
                }

                detector.downFocusX = focusX
                detector.lastFocusX = focusX
                detector.downFocusY = focusY
                detector.lastFocusY = focusY
                // The old copy is recycled before replacement; obtain copies the event because the
                // framework reuses MotionEvent objects after dispatch.
                detector.currentDownEvent?.recycle()
                detector.currentDownEvent = MotionEvent.obtain(event)
                // In this view isDoubleTapping marks a gesture that has not yet moved past touch
                // slop: ACTION_MOVE clears it on the first scroll, and ACTION_UP reads it to
                // choose between a tap and a fling.
                detector.isDoubleTapping = true
                detector.stillDown = true
                detector.alwaysInTapRegion = true
                detector.inLongPress = false
                detector.alwaysInBiggerTapRegion = false
                val tapTimeout = ReaderGestureDetector.tapTimeout
                if (detector.longpressEnabled) {
                    handler.removeMessages(2)
                    // Long press fires at downTime + tapTimeout + longPressTimeout and show press
                    // at downTime + tapTimeout; earlier movement or release removes both.
                    handler.sendEmptyMessageAtTime(
                        2,
                        detector.currentDownEvent!!.downTime + tapTimeout + ReaderGestureDetector.longPressTimeout
                    )
                }
                handler.sendEmptyMessageAtTime(1, detector.currentDownEvent!!.downTime + tapTimeout)
                listener.onDown(event)
                handled = true or doubleTapHandled
            }
            // After a double-tap sequence only onDoubleTapEvent runs; after a long press the
            // release is swallowed and the pending tap dropped; otherwise the release is a tap if
            // the finger never passed slop, or a fling if it did.
            MotionEvent.ACTION_UP -> {
                detector.alwaysInTapRegion = false
                val upEvent = MotionEvent.obtain(event)
                if (detector.deferConfirmSingleTap) {
                    handled = detector.doubleTapListener!!.onDoubleTapEvent(event)
                } else if (detector.inLongPress) {
                    handler.removeMessages(3)
                    detector.inLongPress = false
                    handled = false
                } else {
                    if (detector.isDoubleTapping) {
                        listener.onSingleTapUp(event)
                        if (detector.alwaysInBiggerTapRegion) {
                            // onSingleTapConfirmed runs only while alwaysInBiggerTapRegion is set.
                            detector.doubleTapListener?.onSingleTapConfirmed(event)
                        }
                    } else {
                        val velocityTracker = detector.velocityTracker!!
                        val pointerId = event.getPointerId(0)
                        // Units of 1000 give pixels per second, capped at maximumFlingVelocity,
                        // read for pointer index 0.
                        velocityTracker.computeCurrentVelocity(1000, detector.maximumFlingVelocity.toFloat())
                        val velocityY = velocityTracker.getYVelocity(pointerId)
                        val velocityX = velocityTracker.getXVelocity(pointerId)
                        listener.onFling(detector.currentDownEvent, event, velocityX, velocityY)
                    }
                    handled = true
                }
                // This copy serves as previousUpEvent for the double-tap timing on the next
                // ACTION_DOWN.
                detector.previousUpEvent?.recycle()
                detector.previousUpEvent = upEvent
                val velocityTracker = detector.velocityTracker
                if (velocityTracker != null) {
                    velocityTracker.recycle()
                    detector.velocityTracker = null
                }
                detector.deferConfirmSingleTap = false
                detector.alwaysInBiggerTapRegion = false
                // Show press and long press are cancelled, but message 3 stays queued so a single
                // tap can still be confirmed.
                handler.removeMessages(1)
                handler.removeMessages(2)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!detector.inLongPress) {
                    // downFocus moves to the current focus after each reported scroll, so onScroll
                    // receives the movement since the last report, positive when the finger goes
                    // left or up.
                    val distanceX = detector.downFocusX - focusX
                    val distanceY = detector.downFocusY - focusY
                    if (detector.deferConfirmSingleTap) {
                        return detector.doubleTapListener!!.onDoubleTapEvent(event)
                    }
                    if (detector.isDoubleTapping) {
                        val deltaX = (focusX - detector.lastFocusX).toInt()
                        val deltaY = (focusY - detector.lastFocusY).toInt()
                        val distance = deltaY * deltaY + deltaX * deltaX
                        // The first scroll needs more than touchSlopSquare measured from
                        // lastFocus: with 64, a move of (5, 5) gives 50 and is ignored, while (6,
                        // 6) gives 72 and scrolls.
                        if (distance > detector.touchSlopSquare) {
                            listener.onScroll(detector.currentDownEvent, event, distanceX, distanceY)
                            detector.downFocusX = focusX
                            detector.downFocusY = focusY
                            detector.isDoubleTapping = false
                            handler.removeMessages(3)
                            handler.removeMessages(1)
                            handler.removeMessages(2)
                        } else {
                            handled = false
                        }
                        // Clearing stillDown stops the next ACTION_DOWN from counting as a double
                        // tap.
                        if (distance > detector.touchSlopSquare) detector.stillDown = false
                        return handled
                    }
                    // Once past slop, a change of at least one pixel on either axis is reported.
                    if (Math.abs(distanceX) >= 1.0f || Math.abs(distanceY) >= 1.0f) {
                        listener.onScroll(detector.currentDownEvent, event, distanceX, distanceY)
                        detector.downFocusX = focusX
                        detector.downFocusY = focusY
                        return handled
                    }
                }
                handled = false
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeMessages(1)
                handler.removeMessages(2)
                handler.removeMessages(3)
                // The tracker was obtained at the top of this call, so it is present here.
                detector.velocityTracker!!.recycle()
                detector.velocityTracker = null
                detector.deferConfirmSingleTap = false
                detector.alwaysInTapRegion = false
                detector.isDoubleTapping = false
                detector.stillDown = false
                detector.alwaysInBiggerTapRegion = false
                if (detector.inLongPress) detector.inLongPress = false
                handled = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Re-basing the focus keeps the centroid shift from the new finger out of the
                // scroll distance; with isDoubleTapping cleared, later moves skip the slop test.
                detector.downFocusX = focusX
                detector.lastFocusX = focusX
                detector.downFocusY = focusY
                detector.lastFocusY = focusY
                handler.removeMessages(1)
                handler.removeMessages(2)
                handler.removeMessages(3)
                detector.deferConfirmSingleTap = false
                detector.isDoubleTapping = false
                detector.stillDown = false
                detector.alwaysInBiggerTapRegion = false
                if (detector.inLongPress) detector.inLongPress = false
                handled = false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                detector.downFocusX = focusX
                detector.lastFocusX = focusX
                detector.downFocusY = focusY
                detector.lastFocusY = focusY
                // If a remaining pointer moves against the lifting one, the velocities are cleared
                // so a later fling uses no mixed data: (500, 0) against (-300, 0) gives a dot
                // product of -150000.
                detector.velocityTracker!!.computeCurrentVelocity(1000, detector.maximumFlingVelocity.toFloat())
                val index = event.actionIndex
                val upPointerId = event.getPointerId(index)
                val velocityTracker = detector.velocityTracker!!
                val velocityX = velocityTracker.getXVelocity(upPointerId)
                val velocityY = detector.velocityTracker!!.getYVelocity(upPointerId)
                for (i in 0 until pointerCount) {
                    if (i == index) {
                        continue
                    }
                    val otherPointerId = event.getPointerId(i)
                    val dot = (detector.velocityTracker!!.getXVelocity(otherPointerId) * velocityX) +
                               (detector.velocityTracker!!.getYVelocity(otherPointerId) * velocityY)
                    if (dot < 0f) {
                        detector.velocityTracker!!.clear()
                        break
                    }
                }
                handled = false
            }
            else -> handled = false
        }
        return handled
    }

    fun setAnimatorRender(animation: FlipAnimation) {
        // Any other value falls back to OverlayPage; the translating animators get a fresh Matrix
        // each time.
        when (animation) {
            FlipAnimation.OVERLAY -> animatorRender = OverlayPage()
            FlipAnimation.TRANSLATION -> animatorRender = TranslatePage().apply {
                matrix = Matrix()
            }
            FlipAnimation.TRANSLATION_VERTICAL -> animatorRender = ScrollPage().apply {
                matrix = Matrix()
            }
            else -> animatorRender = OverlayPage()
        }
    }

    fun setShowAd(showAd: Boolean) {
        // Equal values do nothing; a change relayouts the pages without preparing text again.
        if (this.showAd != showAd) {
            this.showAd = showAd
            onConfigChanged(changeBackground = false, updatePage = true, relayout = false)
        }
    }

    /**
     * Places a 20x52 dp bookmark at the top right, inset by marginEnd. With lineWidth 1080,
     * marginEnd 48 and 3 px per dp, the bounds are (972, 0, 1032, 156).
     */
    fun setupBookmarkDrawable(layout: TextLayout) {
        val bookmarkWidth = ToastUtils.dpToPx(20f).toInt()
        val bookmarkHeight = ToastUtils.dpToPx(52f).toInt()
        val width = (layout.lineWidth - layout.config.marginEnd - bookmarkWidth).toInt()
        bookmarkDrawable.setBounds(width, 0, width + bookmarkWidth, bookmarkHeight)
    }

    /* Replaces the bits of state selected by mask with those of flags */
    fun updateState(flags: Int, mask: Int) {
        // From 576, updateState(256, 1792) gives 576 & ~1792 = 64, then 64 | 256 = 320; a
        // following updateState(32, 112) gives 288.
        state = state and mask.inv() or (flags and mask)
    }

    /** Page Rendering  */
    fun openChapter(page: ChapterPage, readPosition: Long) {
        // A negative readPosition opens at the first page; any other value goes through
        // synchronize. Neighbours are cleared, so the next chapter crossing must wait for a load.
        currentChapter = page
        page.bookmarkListener = this
        page.setBatteryLevel(battery.toInt(), pageLayout!!)

        if (page.alwaysShowBookmark) {
            // drawPreviousBookmark relies on this BookPageCallback to draw the cover.
            page.pageListener = BookPageCallback(this, 1)
        }

        if (readPosition < 0) {
            page.setCurrentIndex(0)
        } else {
            page.synchronize(readPosition)
        }

        previousChapter = null
        nextChapter = null

        redrawCurrent()
        invalidate()

        readerEventListener?.onPageCountChanged(
            page.currentIndex, page.pages.size,
            page.chapterIndex, page.pageOffset
        )
    }

    /* Returns true when there is neither a next chapter nor a next page; then shows a toast and opens the end page */
    fun checkReachedEnd(): Boolean {
        // Needs a ReaderActivity callback and a current chapter; the listener cast throws if
        // readerEventListener is not a ReaderChapterListener.
        val viewModel = (callback as ReaderActivity).mViewModel
        val next = viewModel.getCurrentChapter().nextChapter
        return (next == null && !currentChapter!!.hasNextPage()).also { flag ->
            if (flag) {
                readerEventListener?.let { listener ->
                    val activity = (listener as ReaderChapterListener).activity
                    ToastUtils.showToast(activity, activity.getString(R.string.message_reach_ending))
                    EndPageActivity.start(activity, activity.bookId)
                }
            }
        }
    }

    val currentPosition: Long
        get() {
            // With no chapter open the position is 0.
            val chapter = currentChapter ?: return 0L
            return chapter.readPosition.toLong()
        }

    val currentPositionProgress: Float?
        get() {
            val chapter = currentChapter ?: return 0f
            // One-based, so index 4 of 10 pages gives 0.5 and the last page gives 1.0; a page
            // count of 0 gives Infinity from float division.
            return (chapter.currentIndex + 1f) / chapter.getPageCount()
        }

    /* Returns true when there is neither a previous chapter nor a previous page; then shows a toast */
    fun checkReachedStart(): Boolean {
        // Mirrors checkReachedEnd, but only shows a toast and opens no other screen.
        val viewModel = (callback as ReaderActivity).mViewModel
        val prev = viewModel.getCurrentChapter().prevChapter
        return (prev == null && !currentChapter!!.hasPreviousPage()).also { flag ->
            if (flag) {
                readerEventListener?.let { listener ->
                    val activity = (listener as ReaderChapterListener).activity
                    ToastUtils.showToast(activity, activity.getString(R.string.message_reach_starting))
                }
            }
        }
    }

    // A drawn page says whether it can take a bookmark; the controller's add button follows.
    override fun bookMarkAdded(canAdd: Boolean) {
        (callback as? ReaderActivity)?.mControllerView?.setBookMarkAdded(canAdd)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}

/** openChapter under the parameter names the chapter-ready handler passes. */
fun BookPageView2.openChapter(chapter: ChapterPage, position: Long) = openChapter(page = chapter, readPosition = position)
