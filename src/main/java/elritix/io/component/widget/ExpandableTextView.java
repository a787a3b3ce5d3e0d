/*
 * Draws a block of text through a StaticLayout and can cut it to a line limit with an ending
 * ellipsis, switching between a collapsed and a full form. onMeasure rebuilds the layout through
 * updateLayout when the width or the line limit changes. updateLayout first lays out the whole
 * text to count its lines, then rebuilds from a shorter prefix if the count passes maxLines while
 * collapsed. onDraw paints whichever layout is current, while toggleExpanded flips the state and
 * lets setMaxLines request the next measure pass.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;

import app.ui.layout.ToggleListener;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailScrollListener;
import res.StyleableAttrs;

public class ExpandableTextView extends View {
    /**
     * Line limit from android:maxLines, kept for collapsing; it defaults to Integer.MAX_VALUE,
     * which no line count can exceed, so text is then never cut.
     */
    public final int maxLines;
    public final TextPaint textPaint;
    public final HashSet<View> toggleViews;
    /**
     * Limit the truncated layout is cut at: Integer.MAX_VALUE while expanded, maxLines when
     * collapsed.
     */
    public int currentMaxLines;
    public CharSequence text;
    public StaticLayout layout;
    /**
     * Line count of the full, untruncated layout, so getTextLineCount reports the real count even
     * when fewer lines are drawn.
     */
    public int lineCount;
    /**
     * End offset into text of the prefix the truncated layout is built from; it is reset to the
     * full length whenever non-null text is set.
     */
    public int visibleEnd;
    public boolean expanded = false;
    public ToggleListener toggleListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        toggleViews = new HashSet<>();

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ExpandableTextView);
        int textColor = a.getColor(StyleableAttrs.ExpandableTextView_android_textColor, 0xFF000000);
        // Falls back to 16 pixels, not scaled units, when android:textSize is absent.
        int textSize = a.getDimensionPixelSize(StyleableAttrs.ExpandableTextView_android_textSize, 16);

        maxLines = a.getInt(StyleableAttrs.ExpandableTextView_android_maxLines, Integer.MAX_VALUE);
        currentMaxLines = maxLines;
        this.text = a.getText(StyleableAttrs.ExpandableTextView_android_text);
        if (text != null) {
            visibleEnd = text.length();
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int layoutWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // updateLayout reads the measured width, so record the width offered by this pass first.
        setMeasuredDimension(widthSize, heightSize);

        // measure layout
        if (layout == null) {
            this.updateLayout();
        } else if (layout.getWidth() != layoutWidth
                || currentMaxLines != layout.getLineCount()) {
            // A rebuild also happens when currentMaxLines differs from the current layout's line
            // count, which is how a setMaxLines call takes effect on the next pass.
            this.updateLayout();
        }

        // measure self
        int w, h;
        if (layout == null) {
            // Empty or null text leaves layout null, so the view takes the offered width and only
            // its vertical padding as height.
            w = resolveSize(widthSize, widthMeasureSpec);
            h = resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        } else {
            int layoutW = getPaddingLeft() + layout.getWidth() + getPaddingRight();
            int layoutH = getPaddingTop() + layout.getHeight() + getPaddingBottom();
            w = resolveSize(layoutW, widthMeasureSpec);
            h = resolveSize(layoutH, heightMeasureSpec);
        }
        setMeasuredDimension(w, h);
    }

    public final void updateLayout() {
        if (text == null || text.length() == 0) {
            return;
        }
        // Uses the width stored by the first setMeasuredDimension in onMeasure; if this is called
        // before any measure pass, that width is zero.
        final int layoutWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        layout = buildLayout(layoutWidth, false);
        lineCount = layout.getLineCount();

        // Overflow is judged against the fixed maxLines, while the cut point below uses
        // currentMaxLines.
        final boolean overflow = lineCount > maxLines;
        if (overflow && !expanded) {
            // Example: maxLines 3 and text wrapping to 5 lines give visibleEnd = the end offset of
            // line index 2. The rebuilt layout holds only that prefix and ellipsizes its end at
            // the same width.
            visibleEnd = layout.getLineVisibleEnd(currentMaxLines - 1);
            layout = buildLayout(layoutWidth, true);
            // Toggle views are shown only on this path, when the text is actually cut, and hidden
            // on every other rebuild.
            for (View view : toggleViews) {
                view.setVisibility(VISIBLE);
            }
        } else {
            for (View view : toggleViews) {
                view.setVisibility(INVISIBLE);
            }
        }
    }

    public final StaticLayout buildLayout(int width, boolean truncate) {
        if (truncate) {
            // 1.5f is the line spacing multiplier, and the ellipsize width equals the layout
            // width.
            return new StaticLayout(text, 0, visibleEnd, textPaint, width, Layout.Alignment.ALIGN_NORMAL,
                    1.5f, 0, false, TextUtils.TruncateAt.END, width);
        } else {
            return new StaticLayout(text, 0, text.length(), textPaint, width, Layout.Alignment.ALIGN_NORMAL,
                    1.5f, 0, false);
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layout != null) {
            canvas.save();
            // StaticLayout draws from the canvas origin, so shifting by the padding places the
            // text inside it; save and restore keep the shift from carrying over to later drawing.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            layout.draw(canvas);
            canvas.restore();
        }
    }

    public int getTextLineCount() {
        return lineCount;
    }


    public void setText(CharSequence text) {
        this.text = text;
        // use text length before truncate
        if (text != null) {
            visibleEnd = text.length();
        }
        if (layout != null) {
            // Dropping the layout makes the next onMeasure call updateLayout whatever the width;
            // with null text the layout stays null and nothing is drawn.
            layout = null;
        }
        requestLayout();
        invalidate();
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setMaxLines(int maxLines) {
        currentMaxLines = maxLines;
        requestLayout();
        postInvalidate();
    }

    public final void toggleExpanded() {
        if (!expanded) {
            // Only currentMaxLines changes here. expanded is flipped at the end of this method,
            // before the requested measure pass runs, so updateLayout sees the new state. The
            // listener is told the new state through setExpandState.
            this.setMaxLines(Integer.MAX_VALUE);
            if (toggleListener != null) {
                ((BookDetailScrollListener) toggleListener).setExpandState(true);
            }
        } else {
            this.setMaxLines(maxLines);
            if (toggleListener != null) {
                ((BookDetailScrollListener) toggleListener).setExpandState(false);
            }
        }
        expanded = !expanded;
    }
}
