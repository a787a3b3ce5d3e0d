/*
 * Text view that posts a ticker runnable while attached to a window, but only after a non-zero
 * elapsed time has been set.
 */
package com.dalnetec.ts.app.ui.bookstore.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch2.DispatchRunnable;

public class LimitChronometer extends AppCompatTextView {

  public long elapseTime;
  public boolean styled = false;
  public final DispatchRunnable ticker = new DispatchRunnable(this, 20);

  public LimitChronometer(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Zero means no ticker is posted. setElapseTime never posts, so a new value starts ticking at
    // the next attach.
    if (this.elapseTime != 0L) {
      this.post(this.ticker);
    }

  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removing the ticker stops ticks to a detached view.
    this.removeCallbacks(this.ticker);
  }

  public void setStyled(boolean styled) {
    this.styled = styled;
    this.requestLayout();
    this.invalidate();
  }

  public void setElapseTime(long elapseTime) {
    this.elapseTime = elapseTime;
  }
}
