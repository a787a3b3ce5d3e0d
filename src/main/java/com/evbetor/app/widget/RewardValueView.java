package com.evbetor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalnetec.ts.app.R;

/**
 * Draws a reward number with a unit line beneath it, each centred horizontally, using text, sizes,
 * colour and spacing read from XML attributes. onMeasure adds the two line heights, the spacing
 * and the padding, and onDraw stacks the lines with the same metrics, so the two methods must stay
 * in step.
 */
public class RewardValueView extends View {

    public final Paint paint;
    public final int lineSpacing;
    public final int numberTextSize;
    public final int unitTextSize;
    public final int textColor;
    public final CharSequence rewardNumber;
    public final CharSequence unitText;

    public RewardValueView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RewardValueView);

        this.rewardNumber = typedArray.getText(R.styleable.RewardValueView_RewardNumber);
        this.unitText = typedArray.getText(R.styleable.RewardValueView_unit);
        // The defaults of 16 are raw pixels, not scaled units.
        this.numberTextSize = typedArray.getDimensionPixelSize(R.styleable.RewardValueView_numberTextSize, 16);
        this.unitTextSize = typedArray.getDimensionPixelSize(R.styleable.RewardValueView_unitTextSize, 16);
        this.textColor = typedArray.getColor(R.styleable.RewardValueView_android_textColor, Color.BLACK);
        this.lineSpacing = typedArray.getDimensionPixelSize(R.styleable.RewardValueView_android_lineSpacingExtra, 0);

        typedArray.recycle();

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(this.textColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The shared Paint is reconfigured on every draw, so the number size must be set before
        // measuring or reading metrics for the first line.
        final Paint paint = this.paint;
        paint.setColor(this.textColor);
        paint.setTextSize(this.numberTextSize);

        float numberWidth;
        final CharSequence rewardNumber = this.rewardNumber;
        if (rewardNumber == null) {
            numberWidth = 0;
        } else {
            numberWidth = paint.measureText(rewardNumber, 0, rewardNumber.length());
        }

        // Centres across the whole measured width. For example, a width of 200 and a number width
        // of 80 give x = 60.
        final int itemUnitX = (int) ((getMeasuredWidth() - numberWidth) / 2f);
        // Ascent is negative, so the baseline sits far enough below the top padding for the
        // tallest glyph to fit.
        final int rewardRoundY = (int) (getPaddingTop() + -paint.ascent());

        if (rewardNumber != null) {
            canvas.drawText(rewardNumber, 0, rewardNumber.length(), itemUnitX, rewardRoundY, paint);
        }

        final float height = lineSpacing + getPaddingTop();

        // Read while the number size is still set. Moving this after setTextSize(unitTextSize)
        // would space the unit line by the unit font instead.
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Top of the unit line: the top padding, the spacing and the full number line height,
        // bottom minus top.
        int y = (int) (height + (fontMetrics.bottom - fontMetrics.top));
        paint.setTextSize(this.unitTextSize);
        float width;
        final CharSequence unitText = this.unitText;
        if (unitText != null) {
            width = paint.measureText(unitText, 0, unitText.length());
        } else {
            width = 0.0f;
        }

        int x = (int) ((getMeasuredWidth() - width) / 2f);
        // The unit baseline sits one unit-font ascent below the top of its line.
        int unitRoundY = (int) (y - paint.ascent());

        if (unitText != null) {
            canvas.drawText(unitText, 0, unitText.length(), x, unitRoundY, paint);
        }

    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Height is the padding, both line heights and the spacing. For example, padding of 8 and
        // 8, a number line of 50, a unit line of 20 and a spacing of 4 give 90. A null text still
        // reserves its line height but adds no width.
        final int topPadding = getPaddingTop();
        final int rightPadding = getPaddingRight();
        final int leftPadding = getPaddingLeft();
        final int bottomPadding = getPaddingBottom();

        final Paint paint = RewardValueView.this.paint;
        paint.setTextSize(this.numberTextSize);

        final Paint.FontMetrics numberFontMetrix = paint.getFontMetrics();
        final float numberTextHeight = numberFontMetrix.bottom - numberFontMetrix.top;

        final float rewardNumberWidth;

        final CharSequence rewardNumber = this.rewardNumber;
        if (rewardNumber == null) {
            rewardNumberWidth = 0;
        } else {
            rewardNumberWidth = paint.measureText(rewardNumber, 0, rewardNumber.length());
        }

        paint.setTextSize(this.unitTextSize);
        final Paint.FontMetrics unitFontMetrix = paint.getFontMetrics();
        final float unitTextHeight = unitFontMetrix.bottom - unitFontMetrix.top;

        float unitTextWidth;
        final CharSequence unitText = this.unitText;
        if (unitText != null) {
            unitTextWidth = paint.measureText(unitText, 0, unitText.length());
        } else {
            unitTextWidth = 0f;
        }

        // The wider of the two lines sets the content width, to which the horizontal padding is
        // added.
        final float textWidth = Math.max(rewardNumberWidth, unitTextWidth);
        final float textHeight = topPadding + bottomPadding + numberTextHeight
                + unitTextHeight + lineSpacing;

        // resolveSize keeps the content size unless the spec is EXACTLY or AT_MOST a smaller
        // value.
        final int measure = View.resolveSize((int) textHeight, heightMeasureSpec);
        setMeasuredDimension(resolveSize((int) (leftPadding + rightPadding + textWidth), widthMeasureSpec),
                measure);
    }
}
