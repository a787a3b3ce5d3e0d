/*
 * A view that draws one page through a PagePainter once pageController, painter and pagePainter
 * are all set, offset by margins read from the controller. Each measure pass reports the view's
 * size back to the controller.
 */
package group.deny.reader.widget

import android.content.Context
import android.graphics.Canvas
import android.view.View
import controller.PageController
import painter.PagePainter

class TextPageView : View {

    var pageController: PageController? = null

    var painter: PagePainter.Page? = null

    var pagePainter: PagePainter? = null

    constructor(context: Context) : super(context)

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until a controller, a page and a page painter have been set.
        val controller = pageController ?: return
        val paint = painter ?: return
        val pagePainter = pagePainter ?: return

        val leftMargin = controller.margins().left().toFloat()
        // The top margin is added twice, plus spacing and header height: top 10, spacing 4 and
        // header 30 give 54.
        val topMargin = controller.margins().top().toFloat() + controller.margins().spacing() + (controller.header().height() + controller.margins().top())

        canvas.save()
        canvas.translate(leftMargin, topMargin)
        pagePainter.draw(canvas, paint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This runs after every measure pass, so the controller always holds the last measured
        // size.
        pageController?.setPageWidth(measuredWidth)
        pageController?.setPageHeight(measuredHeight)
    }

    private var cellingText: String? = null

    fun setPageCellingText(cellingText: String) {
        this.cellingText = cellingText
        invalidate()
    }

}
