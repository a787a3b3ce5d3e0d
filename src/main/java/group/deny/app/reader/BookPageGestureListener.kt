/*
 * Turns GestureDetector callbacks into page turns, text selection and menu actions on a
 * BookPageView2, sharing its state bits, offsetX/offsetY and dragX/dragY. onDown zeroes the
 * offsets and, unless the scroll animation is running, puts the 0x70 bits back to 64. The first
 * onScroll then picks 16 (previous) or 32 (next), and every later onScroll writes clamped drag
 * values. onFling reads that direction and those drag values to finish the turn or animate the
 * page back. Taps pick an action by screen zone, and a long press highlights a paragraph and
 * reports its text.
 */
package group.deny.app.reader

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import animation.ScrollPage
import app.welvoro.TextPage

/**
 * 手势监听
 */
open class BookPageGestureListener(val bookPageView: BookPageView2) :
  GestureDetector.OnGestureListener {

  override fun onDown(event: MotionEvent): Boolean {
    // A touch during the scroll animation only stops the scroller where it is. Otherwise both
    // state fields are reset, 64 under mask 112 (0x70) and 512 under mask 1792 (0x700), which are
    // the masks the other callbacks test.
    if (bookPageView.state and 0x700 == 256) {
      bookPageView.scroller.forceFinished(true)
    } else {
      bookPageView.updateState(64, 112)
      bookPageView.updateState(512, 1792)
    }
    bookPageView.offsetX = 0
    bookPageView.offsetY = 0
    return true
  }

  override fun onShowPress(event: MotionEvent) {
  }

  override fun onSingleTapUp(event: MotionEvent): Boolean {
    val chapterPage = bookPageView.currentChapter
    // 清除选中的文字
    if (chapterPage != null && chapterPage.highlightedLine >= 0) {
      chapterPage.highlightedLine = -1
      bookPageView.redrawCurrent()
      bookPageView.invalidate()
      return true
    }
    if (chapterPage != null) {
      val x = event.x.toInt()
      val y = event.y.toInt()
      val icon = chapterPage.bookmarkIcon
      // 点到的是章节最后一页上的图标
      if (icon != null && chapterPage.currentIndex == chapterPage.pages.size - 1) {
        val rect = icon.bounds
        if (rect.contains(x, y)) {
          bookPageView.chapterEndClickListener?.performAction()
          return true
        }
      }
    }
    // 点击菜单栏区域
    val x = event.x.toInt()
    val y = event.y.toInt()
    // pageBounds is tested before the turn zones, so a tap inside it opens the menu even when it
    // also lies in a turn zone.
    if (bookPageView.pageBounds.contains(x, y)) {
      bookPageView.menuAreaClickListener?.performAction()
      return true
    }
    val tapX = event.x
    val widthStart = bookPageView.viewWidth * 3 / 4F
    val heightEnd = bookPageView.viewHeight * 3 / 4F
    // In a 1080 by 1920 view, the next-page zone is x of at least 810, or x of at least 270 with y
    // of at least 1440, so a tap at (500, 1500) turns forward.
    if (tapX >= widthStart || (tapX >= bookPageView.viewWidth / 4F && event.y >= heightEnd)) {
      // 点击右侧 OR 点击底部1/4区域，翻下页
      if (bookPageView.state and 0x700 != 256) {
        if (bookPageView.checkReachedEnd()) {
          return true
        }
        bookPageView.drawNextBookmark()
        bookPageView.nextPage()
        return true
      }
    }
    val eventX = event.x
    val eventY = event.y
    val widthEnd = bookPageView.viewWidth / 4F
    val widthNextEnd = bookPageView.viewWidth * 3 / 4F
    val heightNextEndOther = bookPageView.viewWidth / 4F
    // For a 1080-wide view, the previous-page band is x of at most 270, or x of at most 810 with y
    // below viewWidth / 4, which is 270. A tap at (540, 960) matches neither zone and only returns
    // true.
    if (eventX <= widthEnd || (eventX <= widthNextEnd && eventY < heightNextEndOther)) {
      if (bookPageView.state and 0x700 != 256) {
        // 点击左侧 OR 点击顶部非右侧区域，翻上页
        if (bookPageView.checkReachedStart()) {
          return true
        }
        bookPageView.drawPreviousBookmark()
        bookPageView.previousPage()
      }
    }
    return true
  }

  override fun onScroll(
    downEvent: MotionEvent?,
    currentEvent: MotionEvent,
    distanceX: Float,
    distanceY: Float
  ): Boolean {
    val chapterPage = bookPageView.currentChapter
    // 清除选中的文字
    if (chapterPage != null && chapterPage.highlightedLine >= 0) {
      chapterPage.highlightedLine = -1
      bookPageView.redrawCurrent()
      bookPageView.invalidate()
      return true
    }
    if (bookPageView.state and 0x700 == 256) {
      // 正在滚动动画，直接忽略
      return true
    }
    bookPageView.offsetX = (currentEvent.x - downEvent!!.x).toInt()
    bookPageView.offsetY = (currentEvent.y - downEvent.y).toInt()
    val isScrollToPrevious = bookPageView.offsetY
    // 刚开始滑屏设置的mode模式
    if (bookPageView.state and 0x70 == 64) {
      // Direction is chosen once per gesture, while the bits are still 64. ScrollPage uses the
      // vertical sign and other renderers the horizontal sign, and a positive value means a drag
      // toward the previous page.
      val scrollToStart = if (bookPageView.animatorRender is ScrollPage) {
        isScrollToPrevious > 0
      } else {
        bookPageView.offsetX > 0
      }
      if (scrollToStart) {
        bookPageView.drawPreviousBookmark()
        bookPageView.updateState(16, 112)
      } else {
        bookPageView.drawNextBookmark()
        bookPageView.updateState(32, 112)
      }
    }
    if (bookPageView.state and 0x70 == 16) {
      if (chapterPage!!.hasPreviousPage().not() && bookPageView.previousChapter == null) {
        return true
      }
      if (bookPageView.checkReachedStart()) {
        // 阅读到了章节开头还有滑动就不滑
        return true
      }
      val x = Math.max(bookPageView.offsetX, -bookPageView.animatorRender.i())
      bookPageView.dragX = x.toFloat()
      val y = Math.max(bookPageView.offsetY, -bookPageView.animatorRender.i())
      bookPageView.dragY = y.toFloat()
    }
    // 滑动下一页移动的偏移量
    if (bookPageView.state and 0x70 == 32) {
      if (chapterPage!!.hasNextPage().not() && bookPageView.nextChapter == null) {
        return true
      }
      if (bookPageView.checkReachedEnd()) {
        // 阅读到了章节结尾还有滑动就不滑
        return true
      }
      val viewWidth = bookPageView.viewWidth
      // The next-page drag is the offset plus the view size, capped at the view size. offsetX -300
      // in a 1080-wide view gives dragX 780, and a drag to the right is held at 1080.
      val x = Math.min(bookPageView.offsetX + viewWidth, viewWidth)
      bookPageView.dragX = x.toFloat()
      val viewHeight = bookPageView.viewHeight
      val y = Math.min(bookPageView.offsetY + viewHeight, viewHeight)
      bookPageView.dragY = y.toFloat()
    }
    // Only a scroll that gets past the early returns sets 1024 under 0x700, which both fling
    // snap-back branches require.
    bookPageView.updateState(1024, 1792)
    bookPageView.invalidate()
    return true
  }

  override fun onLongPress(event: MotionEvent) {
    val chapter = bookPageView.currentChapter!!
    val coordX = event.x - bookPageView.pageLayout!!.options.paddingLeft()
    val coordY = event.y - bookPageView.pageLayout!!.options.paddingTop() * 2 - bookPageView.pageLayout!!.paints.tipHeight() - bookPageView.pageLayout!!.options.topInset()
    val line = if (chapter.pages[chapter.currentIndex] is TextPage) {
      val page = chapter.pages[chapter.currentIndex]
      var start = 0
      var end: Int
      var mid: Int
      var lines = (page as TextPage).lines
      lines.size.also { end = it }
      // 二分查找触摸点所在的行
      while (end - start > 1) {
        mid = (start + end) / 2
        if (lines[mid].top > coordY) {
          end = mid
        } else {
          start = mid
        }
      }
      lines[start]
    } else {
      null
    }
    if (line != null) {
      val lineY = line.top
      val bounds = RectF(
        0F,
        lineY,
        if (line.isParagraphEnd) line.width else chapter.contentWidth,
        lineY + chapter.lineHeight
      )
      if (bounds.contains(coordX, coordY)) {
        chapter.highlightedLine = line.paragraphIndex
      }
    }
    if (chapter.highlightedLine >= 0) {
      val text = getSelected(chapter)
      val chapterId = chapter.chapterIndex
      bookPageView.readerEventListener?.onContentLongClicked(
        event.x,
        event.y,
        text,
        chapterId
      )
      bookPageView.redrawCurrent()
      bookPageView.invalidate()
    }
  }

  /**
   * Collects the highlighted paragraph from the current page only. Each matching line adds
   * chapter.text from line.offset for the summed length of its chunks, so a paragraph that
   * continues on another page yields just this page's part.
   */
  private fun getSelected(chapter: ChapterPage): String {
    val selected = StringBuilder()
    if (chapter.highlightedLine >= 0) {
      val lines = (chapter.pages[chapter.currentIndex] as TextPage).lines
      for (line in lines) {
        if (line.paragraphIndex == chapter.highlightedLine) {
          var len = 0
          for (c in line.chunks) {
            len += c.length
          }
          selected.append(chapter.text, line.offset, line.offset + len)
        }
      }
    }
    return selected.toString()
  }

  override fun onFling(
    downEvent: MotionEvent?,
    currentEvent: MotionEvent,
    velocityX: Float,
    velocityY: Float
  ): Boolean {
    if (bookPageView.state and 0x700 == 256) {
      // 正在滚动动画，直接忽略
      return true
    }
    bookPageView.offsetX = (currentEvent.x - downEvent!!.x).toInt()
    bookPageView.offsetY = (currentEvent.y - downEvent.y).toInt()
    // Only direction 32 takes the next-page path, while 16 and a still-undecided 64 both take the
    // previous-page path.
    if (bookPageView.state and 0x70 == 32) {
      if (bookPageView.checkReachedEnd()) {
        return true
      }
      var isScrollToNext = false
      var isSnap = false
      // The turn finishes when dragX is under half the width or a leftward fling beats
      // minFlingVelocity. ScrollPage instead uses dragY under two thirds of the height or an
      // upward fling.
      isSnap = bookPageView.dragX < bookPageView.viewWidth / 2f ||
        -velocityX > bookPageView.minFlingVelocity
      isScrollToNext = bookPageView.dragX < bookPageView.viewWidth

      if (bookPageView.animatorRender is ScrollPage) {
        isSnap = bookPageView.dragY < bookPageView.viewHeight / 3f * 2f ||
          -velocityY > bookPageView.minFlingVelocity
        isScrollToNext = bookPageView.dragY < bookPageView.viewHeight
      }
      if (isSnap) {
        // 滑动超过一半屏幕，完成翻页
        bookPageView.nextPage()
      } else if (isScrollToNext) {
        // Snap-back starts only from the 1024 state. It then sets 256, so onDown and onScroll
        // treat the gesture as animating, and 64, so the next drag chooses a direction again.
        if (bookPageView.state and 0x700 != 1024) {
          return true
        }
        bookPageView.updateState(256, 1792)
        bookPageView.updateState(64, 112)
        val duration = 400
        // The scroll starts where the drag left the page and moves by minus the offset over 400
        // ms. From dragX 780 with offsetX -300, the page slides back +300 to 1080.
        bookPageView.scroller.startScroll(
          bookPageView.offsetX + bookPageView.viewWidth,
          bookPageView.offsetY + bookPageView.viewHeight, -bookPageView.offsetX,
          -bookPageView.offsetY, duration
        )
        bookPageView.postInvalidate()
      }
    } else {
      // 上一页
      if (bookPageView.checkReachedStart()) {
        return true
      }
      var isScrollToPrev = false
      var isSnap = false
      // The previous path mirrors the next path. It finishes when dragX passes half the width or a
      // rightward fling beats minFlingVelocity, and for ScrollPage when dragY passes a third of
      // the height or a downward fling does.
      isSnap = bookPageView.dragX > bookPageView.viewWidth / 2f ||
        velocityX > bookPageView.minFlingVelocity
      isScrollToPrev = bookPageView.dragX > -bookPageView.animatorRender.i()
      if (bookPageView.animatorRender is ScrollPage) {
        isSnap = bookPageView.dragY > bookPageView.viewHeight / 3f ||
          velocityY > bookPageView.minFlingVelocity
        isScrollToPrev = bookPageView.dragY > -bookPageView.animatorRender.i()
      }
      if (isSnap) {
        // 滑动超过一半屏幕，完成翻页
        bookPageView.previousPage()
      } else if (isScrollToPrev) {
        if (bookPageView.state and 0x700 != 1024) {
          return true
        }
        bookPageView.updateState(256, 1792)
        bookPageView.updateState(64, 112)
        val duration = 400
        // The scroll ends at -animatorRender.i(), the same lower bound onScroll clamps the
        // previous-page drag to.
        bookPageView.scroller.startScroll(
          bookPageView.offsetX, bookPageView.offsetY, -bookPageView.offsetX
            - bookPageView.animatorRender.i(),
          -bookPageView.offsetY - bookPageView.animatorRender.i(), duration
        )
        bookPageView.postInvalidate()
      }
    }
    return true
  }
}
