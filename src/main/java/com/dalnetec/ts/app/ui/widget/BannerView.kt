/*
 * Shows StoreModelHolder items in a self-advancing horizontal pager with a row of dots at the
 * bottom marking the current item. The init block builds the pager and dots from XML attributes.
 * setData fills the adapter, creates one dot per item and jumps to a large position aligned to
 * item 0. Each page change lights the dot at position modulo the dot count. A Handler that reposts
 * autoPlayTask drives advancing, playState stops it being posted twice, and detaching or hiding
 * the view empties the Handler's queue.
 */
package com.dalnetec.ts.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import banner.BannerPagerAdapter
import banner.OnBannerItemClickListener
import com.dalnetec.ts.app.ui.bookstore.StoreModelHolder
import com.dalnetec.ts.app.R
import util.dp

/**
 *
 * 自动轮播，头尾相接
 */
class BannerView(
  context: Context, attrs: AttributeSet?) : FrameLayout(context,attrs) {

  private val pager: NoConflictViewPager
  private val adapter : BannerPagerAdapter
  private val indicatorContainer: LinearLayout
  private val selectedDot: GradientDrawable
  private val unselectedDot: GradientDrawable
  private val handler = Handler()
  /**
   * Each run moves one page forward and reposts itself with intervalMillis as it is at that
   * moment, so a new interval given to startAutoPlay applies from the next repost.
   */
  private val autoPlayTask = object : Runnable {
    override fun run() {
      pager.currentItem++
      handler.postDelayed(this, intervalMillis)
    }
  }
  // 1: 轮播中，2: 已停止
  var playState = 0
  /**
   * Only setData writes it here; swipes and auto-advance leave it unchanged.
   */
  var currentPosition = 0

  var intervalMillis = 5_000L

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startAutoPlay(intervalMillis)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (playState == 1) {
      playState = 2
      handler.removeCallbacksAndMessages(null)
    }
  }

  /** 按指定间隔开始自动轮播 */
  fun startAutoPlay(interval: Long){
    intervalMillis = interval
    // Without this guard, a call made while running would queue a second copy of autoPlayTask and
    // advance two pages per interval; such a call now only changes intervalMillis.
    if (playState != 1){
      playState = 1
      handler.postDelayed(autoPlayTask, interval)
    }
  }

  /** 高亮当前页对应的圆点 */
  private fun updateIndicators(position: Int) {
    val count = indicatorContainer.childCount
    if (count != 0) {
      // Pager positions are far larger than the item count, so the modulo maps them back; with 3
      // dots, position 1073741824 lights dot 1.
      val selected = position % count
      for (i in 0 until count) {
        (indicatorContainer.getChildAt(i) as ImageView).setImageDrawable(if (i == selected) selectedDot else unselectedDot)
      }
    }
  }

  /**
   * 因为已经设置了宽度为屏幕尺寸的百分比，所以只需要适中高度即可.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = measuredWidth
    // Mirrors the 90% width used for the pager in init; a measured width of 1080 with aspectRatio
    // 2 gives 1080 * 0.9 / 2 = 486.
    val height =  (width * 0.9 / aspectRatio).toInt()
    measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    setMeasuredDimension(width, height)
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    // Becoming visible restarts the timer only if it is not already running; any other visibility
    // stops it as onDetachedFromWindow does.
    if (visibility == View.VISIBLE) startAutoPlay(intervalMillis)
    else if (playState == 1) {
      playState = 2
      handler.removeCallbacksAndMessages(null)
    }
  }

  /** Placeholder and error images of the pages. */
  val imageLoader: BannerPagerAdapter get() = adapter

  fun setOnItemClickListener(listener: OnBannerItemClickListener){
    adapter.listener = listener
  }

  /**
   * Declared above init so this default runs first and the attribute value set in init survives;
   * if it were moved below init, this initializer would reset it to 1 after the pager size had
   * been computed.
   */
  private var aspectRatio = 1f
  init {
    clipChildren = false
    val defDotSize = 8.dp
    val attrArrays = context.obtainStyledAttributes(attrs, R.styleable.BannerView)
    val dotSize = attrArrays.getDimensionPixelSize(R.styleable.BannerView_indicatorSize, defDotSize) //默认圆点大小是8
    val unselectedColor = attrArrays.getColor(R.styleable.BannerView_unselectedColor, 0x7BFFFFFF) //百分之50的透明色
    val selectColor = attrArrays.getColor(R.styleable.BannerView_selectedColor, Color.WHITE) // 选中的全白色
    aspectRatio = attrArrays.getFloat(R.styleable.BannerView_aspectRatio, 1f)
    attrArrays.recycle()

    adapter = BannerPagerAdapter()
    pager = NoConflictViewPager(context).apply {
      clipChildren = false
      offscreenPageLimit = 3 // 预加载
      pageMargin = 6.dp
    }
    // 宽度为屏幕宽度的90%，高度按宽高比计算
    val width = resources.displayMetrics.widthPixels * 0.9
    // With a 1080-pixel-wide screen and aspectRatio 1, the pager is 972 by 972 pixels, centered
    // horizontally.
    val params = LayoutParams(width.toInt(), (width / aspectRatio).toInt(), Gravity.CENTER_HORIZONTAL)
    addView(pager, params)
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        updateIndicators(position)
      }
    })

    // add indicators
    indicatorContainer = LinearLayout(context).apply {
      setPadding(dotSize,dotSize,dotSize,dotSize)
      gravity = Gravity.CENTER
    }
    addView(indicatorContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply {
      bottomMargin = 16.dp
    })
    // init drawable
    unselectedDot = GradientDrawable().apply {
      setSize(dotSize,dotSize)
      setColor(unselectedColor)
      // A corner radius equal to the dot's full size rounds the square into a circle.
      cornerRadius = dotSize.toFloat()
    }
    selectedDot = GradientDrawable().apply {
      setSize(dotSize,dotSize)
      setColor(selectColor)
      cornerRadius = dotSize.toFloat()
    }
  }

  /**
   * 更新轮播数据与指示器.
   */
  fun setData(data : List<StoreModelHolder> ) {
    // Restarts any queued auto-advance before the items are swapped.
    handler.removeCallbacksAndMessages(null)
    if (playState == 1) handler.postDelayed(autoPlayTask, intervalMillis)
    val indicatorSize = data.size
    // An empty list keeps the previous items and dots; a running auto-advance restarts its
    // interval.
    if (indicatorSize == 0) return
    val childSpace = 8.dp
    // update indicators create and visual
    indicatorContainer.removeAllViews()
    for (i in 0 until indicatorSize) {
      val dot = ImageView(context)
      dot.setImageDrawable(if (i == 0) selectedDot else unselectedDot) //默认选中第一个
      val dp = childSpace / 3
      dot.setPadding(dp, 0, dp, 0)
      indicatorContainer.addView(dot, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    // update data and reset
    adapter.items.clear()
    adapter.items.addAll(data)
    // Subtracting the remainder makes the start a multiple of data.size, so position modulo size
    // is 0 and the pager starts on dot 0, which is selected above; with 4 items it is 1073741820.
    currentPosition = 1073741823 - 1073741823 % data.size // 从中间位置开始，并对齐到第一项
    // Child 0 is the pager; it is put back at index 0, below the indicators.
    removeViewAt(0)
    pager.adapter = adapter
    pager.currentItem = currentPosition
    addView(pager, 0)
  }

}
