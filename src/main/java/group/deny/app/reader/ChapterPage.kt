package group.deny.app.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.appcompat.widget.b_2
import com.luhuiguo.chinese.Converter
import app.billing.ToastUtils
import app.compat.CompatUtils
import graphics.BatteryDrawable
import group.deny.reader.config.OptionConfig.LANG
import app.layout.TextLayout
import app.logging.LogHelper
import app.welvoro.WelvoRoContainer
import app.welvoro.PageItem
import app.welvoro.TextChunk
import app.welvoro.TextLine
import app.welvoro.TextPage
import app.book.dao.DateFormatUtil
import kotlin.math.abs
import kotlin.math.min

/**
 * Control all page content for one chapter inc draw canvas
 */
class ChapterPage(
   val chapterIndex: Int,
   // chapter name
   val title: String,
   // chapter original content, spaces not yet removed
   val content: String,
   // add the leading non-text page even when this is not the first chapter
   val alwaysShowBookmark: Boolean = false,

   bookmarkPosition: ArrayList<Long> = ArrayList(),

   val bookName: String = title,
) {

   // text positions of the bookmarks in this chapter
   val bookmarkPositions: List<Long> = bookmarkPosition

   /**
    * One Canvas is reused for every draw and pointed at the caller's bitmap each time with
    * setBitmap.
    */
   private val canvas = Canvas()

   // text split by words
   private val words = ArrayList<TextChunk>()

   // chapter title split into lines
   private val lines = ArrayList<TextLine>()

   // pages of this chapter; a WelvoRoContainer page comes first
   // for the first chapter or when alwaysShowBookmark is set
   val pages = ArrayList<PageItem>()

   // highlight of the selected line
   private val paint = Paint().apply {
      // ARGB colour: alpha 0x66 is 102/255, about 40% opacity, so the highlighted text shows
      // through.
      color = 0x6633B5E5
   }

   // for draw the current phone power
   private val progressDrawable = BatteryDrawable()

   /**
    * Line number of the highlighted line, -1 when nothing is highlighted.
    */
   var highlightedLine = -1

   // drawn below the text on the last page when there is room for it
   var chapterEndDrawable: Drawable? = null

   // The chapter-end drawable under the name the gesture listener and ad handler use.
   var bookmarkIcon: Drawable?
      get() = chapterEndDrawable
      set(value) { chapterEndDrawable = value }

   // index of the current page in pages
   @JvmField
   var currentIndex = 0

   // whether layoutPage has run
   var isLayouted = false

   // Read position in the chapter text, used to find the current page index
   var readPosition: Int = 0
      private set

   // the length of the prepared text
   var textLength: Long = 0
      private set

   // width available for a line of text
   var contentWidth: Float = 0f
      private set
   var lineHeight: Float = 0f
      private set

   // draws the pages that are not text pages
   var pageListener: PageListener? = null

   // notified after a text page is drawn, with the bookmark state of that page
   var bookmarkListener: ReaderState? = null

   // The view drawing this chapter, under the name the chapter-ready handler sets.
   var drawer: ReaderState?
      get() = bookmarkListener
      set(value) { bookmarkListener = value }

   /**
    * Needs prepareText first, because that fills words. Rebuilds lines and pages, then finds
    * currentIndex again from readPosition.
    */
   fun layoutPage(layout: TextLayout) {

      val width = layout.width
      val rowSpacing = layout.options

      contentWidth =
         (width - rowSpacing.paddingLeft() - rowSpacing.paddingRight()).toFloat()

      val paints = layout.paints
      val fontMetrics = (paints.textPaint as TextPaint).fontMetrics
      // Ascent is negative, so this is the full glyph height. For example, ascent -30 and descent
      // 8 give 38.
      lineHeight = abs(fontMetrics.ascent - fontMetrics.descent)
      // Init frame in the bottom of screen
      val batteryHeight = paints.tipHeight()
      val batteryWidth = ToastUtils.dp2px(20f)
      val batteryLeft =
         layout.width - rowSpacing.paddingRight() - batteryWidth
      val batteryTop =
         layout.height - batteryHeight - rowSpacing.paddingBottom()
      // Centres the 8dp battery in the tip row. For example, tip height 30px and 8dp = 24px leave
      // 3px above and below.
      val paddingTop = (batteryHeight - ToastUtils.dp2px(8f)) / 2
      progressDrawable.setBounds(
         batteryLeft.toInt(), (batteryTop + paddingTop).toInt(),
         (batteryLeft + batteryWidth).toInt(), (batteryTop + batteryHeight - paddingTop).toInt()
      )

      // break the words into text lines
      val isIndent = rowSpacing.indentEnabled()
      val lineWidth = layout.textAreaWidth()
      val indentWidth = if (isIndent) layout.indentWidth else 0f
      com.google.firebase.b_2.d(words, paints.textPaint as TextPaint)
      val tempList = com.google.firebase.b_2.c(words, indentWidth, lineWidth)

      val titleLines = layout.breakTitle(title, null)
      lines.clear()
      lines.addAll(titleLines)
      val titleLineCount = titleLines.size

      val textMetrics = (paints.textPaint as TextPaint).fontMetrics
      val textHeight = abs(textMetrics.ascent - textMetrics.descent)
      // A chapter with no title lines reserves no title space or margins.
      val chapterTitleHeight =
         if (titleLineCount != 0) {
            (paints.titleLineHeight() * titleLineCount + rowSpacing.titleMarginTop() + rowSpacing.titleMarginBottom()).toFloat()
         } else {
            0f
         }
      val headerHeight = rowSpacing.paddingTop() * 2 + rowSpacing.topInset()
      // Text area height, minus the top tip band and the bottom tip band. For example, height
      // 2000, tip 40, paddingTop 20, topInset 50 and paddingBottom 20 give 2000 - 130 - 80 = 1790.
      val totalHeight =
         layout.height - (paints.tipHeight() + headerHeight) - (paints.tipHeight() + rowSpacing.paddingBottom() * 2)

      val tempPages = com.google.firebase.b_2.b(
         chapterTitleHeight,
         totalHeight,
         tempList,
         textHeight,
         rowSpacing.lineSpacing(),
         rowSpacing.paragraphSpacing()
      )
      pages.clear()
      // The leading non-text page shifts every text page up by one index; pageOffset reports this.
      if (chapterIndex == 0 || alwaysShowBookmark) {
         pages.add(WelvoRoContainer())
      }
      pages.addAll(tempPages)
      // Pages were replaced, so currentIndex is found again from the stored readPosition and
      // survives relayout.
      synchronize(readPosition.toLong())
      isLayouted = true
   }

   fun prepareText(layout: TextLayout) {
      layout.options.language.let {
         // Removes every character in the class: U+3000, U+0020 and '|'. Blank content falls back
         // to a placeholder message, so text is never empty.
         text = content.toString().replace("[\\u3000|\\u0020]*".toRegex(), "")
            .ifBlank { "章节内容为空，您可向我们反馈该问题。" }
         when (it) {
            LANG.ZH_TW -> {
               // Conversion runs after stripping, so textLength and every page position refer to
               // the converted text.
               text = Converter.TRADITIONAL.convert(text)
            }
            else -> {
               // do nothing -> Simple text
            }
         }
      }
      textLength = text.length.toLong()
      words.clear()
      words.addAll(TextLayout.splitWords(layout, text))
   }

   fun dispatchDraw(bookmarkDrawable: b_2, background: Bitmap, bitmap: Bitmap, layout: TextLayout) {

      // Index is clamped to the last page. This needs at least one page, because an empty list
      // gives index -1.
      val shouldNotifyBookmark =
         pages[min(currentIndex, pages.size - 1)]
      when (shouldNotifyBookmark) {
         is TextPage -> {
            drawTextPage(bookmarkDrawable, background, bitmap, currentIndex, layout)
         }
         is WelvoRoContainer -> {
            pageListener?.onDrawPage(bitmap)
         }
         else -> {
         }
      }
   }

   fun drawTextPage(
      bookmarkDrawable: b_2,
      background: Bitmap,
      bitmap: Bitmap,
      currentIndex: Int,
      layout: TextLayout
   ) {
      // An out-of-range index is found again from readPosition before the page is read.
      val currentIndex = if (currentIndex >= pages.size) {
         synchronize(readPosition.toLong())
         this.currentIndex
      } else currentIndex

      // target bitmap of this page
      val textBitmap = bitmap
      // Background is copied first so the text is drawn over it.
      canvas.setBitmap(textBitmap)
      // Draw cached page background to text bitmap
      canvas.drawBitmap(background, 0f, 0f, null)

      // Draw text
      // 1. draw top text: book name on the first page of the chapter, else the title
      // 2. draw center text: line by line
      // 3. draw bottom text: current time
      val startLeft = layout.options.paddingLeft().toFloat()
      var rowSpacing = layout.options
      val startTop = rowSpacing.paddingTop().toFloat() + rowSpacing.topInset()

      val textPage = pages[currentIndex] as TextPage

      val paints = layout.paints
      // The chapter's first text page shows the book name in the tip and the title lines. Later
      // pages show the title in the tip.
      if (textPage.pageIndex == 0) {
         layout.drawTip(canvas, bookName, startLeft, startTop)
         var y = startTop + (paints.tipHeight() + rowSpacing.paddingTop())
         // Both branches save and translate. The single restore after the lines balances either
         // one, and line y values are relative to this origin.
         canvas.save()
         canvas.translate(startLeft, y)
         // Back to local coordinates after translate; the title starts at its top margin.
         y = rowSpacing.titleMarginTop().toFloat()
         val height = paints.titleLineHeight().toFloat()
         lines.forEach { item ->
            layout.drawTitleLine(canvas, title, item, 0f, y)
            y += height
         }
      } else {
         layout.drawTip(canvas, title, startLeft, startTop)
         val y = startTop + (paints.tipHeight() + rowSpacing.paddingTop())
         canvas.save()
         canvas.translate(startLeft, y)
      }

      val beginTime = System.currentTimeMillis()

      textPage.lines.forEach { line ->

         if (line.lineNumber == highlightedLine) {

            // Highlight starts after the indent width on a paragraph's first line. It ends at the
            // text width on a paragraph's last line, else it spans contentWidth.
            canvas.drawRect(
               if (line.isParagraphStart) (layout.paints.textPaint as TextPaint).measureText("缩进") else 0f,
               line.y.toFloat(),
               if (line.isParagraphEnd) line.width.toFloat() else contentWidth,
               line.y.toFloat() + lineHeight,
               paint
            )

         }
         val content = text
         // Same indent and width values layoutPage used for breaking, so drawn lines match the
         // layout.
         val isFontBold = rowSpacing.indentEnabled()
         val lineSpacingRate = layout.textAreaWidth()
         val lineSpacingExtra = if (isFontBold) layout.indentWidth else 0f
         CompatUtils.drawLine(
            canvas,
            content,
            line,
            lineSpacingRate,
            lineSpacingExtra,
            layout.paints.textPaint as TextPaint,
            rowSpacing.alignText()
         )
      }

      val endTime = System.currentTimeMillis()
      canvas.restore()

      // draw bottom text: current time
      val bottom = layout.height - rowSpacing.paddingBottom() - paints.tipHeight()
      val timeText = DateFormatUtil.formatDatetime(System.currentTimeMillis(), "HH:mm")
      layout.drawTip(canvas, timeText, startLeft, bottom)
      progressDrawable.draw(canvas)

      var canAddMark = true
      // A bookmark belongs to this page if it equals the page start, or lies before the next page
      // start. On the last page, any later position counts. For example, with start 1200 and next
      // start 1850, 1500 matches.
      bookmarkPositions.map {
         val currentPagePosition = it.toInt()
         val nextPage = pages[min(currentIndex + 1, pages.size - 1)] as TextPage
         LogHelper.instance.log(
            6,
            null,
            "${currentPagePosition}---->${textPage.start}------->${nextPage.start}--------->${currentPagePosition > textPage.start && currentPagePosition < nextPage.start}"
         )
         if (currentPagePosition == textPage.start
            || (currentPagePosition > textPage.start && (currentPagePosition < nextPage.start || currentIndex == pages.size - 1))
         ) {
            bookmarkDrawable.draw(canvas)
            canAddMark = false
         }
      }
      // Called once per drawn text page. False when any bookmark falls on this page.
      pageAddedMarkDrawable(canAddMark)

      // image at the end of the chapter, below the text of the last page
      val endDrawable = chapterEndDrawable
      // Drawn only on the last page, and only when the leftover height fits the drawable.
      if (endDrawable != null && currentIndex == pages.size - 1) {
         val drawableHeight = endDrawable.intrinsicHeight.toFloat()
         if (textPage.remainingHeight >= drawableHeight) {
            val drawableWidth = layout.width - rowSpacing.paddingRight() - rowSpacing.paddingLeft()
            val intrinsicHeight = endDrawable.intrinsicHeight
            val left = rowSpacing.paddingLeft()
            val bottomHeight = paints.tipHeight() + rowSpacing.paddingBottom()
            // Measured up from the screen bottom. For example, height 2000, tip 40, paddingBottom
            // 20 and remaining 300 give top 1640.
            val top = (layout.height - (bottomHeight + (pages.last() as TextPage).remainingHeight)).toInt()
            endDrawable.setBounds(left, top, drawableWidth.toInt() + left, intrinsicHeight + top)
            endDrawable.draw(canvas)
         }
      }
   }

   private fun pageAddedMarkDrawable(isAdded: Boolean) {
      bookmarkListener?.bookMarkAdded(isAdded)
   }

   /**
    * Empty until prepareText runs.
    */
   var text: String = ""

   /**
    * @param position read position, -1 for the end of the chapter
    */
   fun synchronize(position: Long) {

      // -1 maps to textLength. No page start exceeds it, so the last text page is chosen.
      val readPosition = if (position == -1L) textLength else position

      // Stores the raw value, so a later relayout with -1 still lands on the last page.
      this.readPosition = position.toInt()

      // Non-text pages are skipped. If there are no text pages, currentIndex is unchanged.
      pages.forEachIndexed { index, page ->
         if (page is TextPage) {
            if (page.start == readPosition.toInt()) {
               currentIndex = index
               return
            } else if (page.start > readPosition.toInt()) {
               currentIndex = index - 1
               return
            } else if (index == pages.size - 1) {
               currentIndex = index
               return
            }
         }
      }
   }

   fun getPageCount() = pages.size

   /**
    * 1 while the leading non-text page is shown.
    */
   val pageOffset: Int
      get() = if (pages[currentIndex] is TextPage) 0 else 1

   fun hasNextPage(): Boolean {
      return pages.size - 1 > currentIndex
   }

   fun hasPreviousPage(): Boolean {
      return currentIndex > 0
   }

   /**
    * The non-text page leaves readPosition as it was.
    */
   fun syncChapterPosition() {
      when (val page = pages[currentIndex]) {
         is WelvoRoContainer -> return
         is TextPage -> readPosition = page.start
         else -> return
      }
   }

   fun setCurrentIndex(index: Int) {
      if (index >= 0 && index < pages.size) {
         currentIndex = index
         syncChapterPosition()
      }
   }

   fun setBatteryLevel(level: Int, layout: TextLayout) {
      progressDrawable.level = Math.max(Math.max(0, level), Math.min(100, level)).toFloat()
      progressDrawable.invalidateSelf()

      // Battery colour follows the theme text colour.
      val color = layout.options.theme.textColor
      progressDrawable.paint.color = color
      progressDrawable.invalidateSelf()
   }
}
