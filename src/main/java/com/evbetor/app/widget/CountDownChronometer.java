/*
 * A text view that counts down to an absolute target time and shows the remaining time as minutes
 * and seconds. setTime stores the target and refreshes the text at once. Ticking is handled by a
 * handler message, which is queued only while the view is both started and visible in its window.
 * When the target has passed, the view shows zero and dismisses the fragment held by its tick
 * listener.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.app.i_2;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalnetec.ts.app.ui.payment.PendingOrderFragmentListener;

import java.util.Formatter;
import java.util.Locale;

/**
 * 倒计时
 *
 */
@RemoteViews.RemoteView
public class CountDownChronometer extends AppCompatTextView {

    /**
     * A millisecond timestamp, compared against System.currentTimeMillis.
     */
    public long targetTime;
    public long remainingSeconds;
    public boolean started;
    /**
     * Records whether a what=2 message is pending, so updateTicking acts only when the running
     * state actually changes.
     */
    public boolean tickerRunning;
    public boolean windowVisible;
    public LayoutMarker tickListener;
    public final i_2 tickHandler = new i_2(this, 6);

    public CountDownChronometer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Whole hours are taken away and not printed. For example, 3725 seconds loses 3600, leaving
     * 125, which becomes 2 minutes and 5 seconds, shown as 02:05.
     */
    public static String formatTime(long seconds) {
        long minutes = 0;
        if (seconds >= 3600) {
            long hour = seconds / 3600L;
            seconds -= hour * 3600L;
        }

        if (seconds >= 60) {
            minutes = seconds / 60L;
            seconds = seconds - minutes * 60L;
        }

        StringBuilder sb    = new StringBuilder(8);
        Formatter formatter = new Formatter(sb, Locale.getDefault());

        String result = formatter.format("%1$02d:%2$02d", minutes, seconds).toString();

        formatter.close();

        return result;
    }

    public final void updateTicking() {
        // Starting refreshes the text right away and queues a what=2 message one second later.
        // Stopping removes any pending what=2 messages.
        final boolean running = this.windowVisible && this.started;
        if (running != this.tickerRunning) {
            if (running) {
                this.updateTime(System.currentTimeMillis());
                Message message = Message.obtain(this.tickHandler, 2);
                this.tickHandler.sendMessageDelayed(message, 1000L);
            } else {
                this.tickHandler.removeMessages(2);
            }

            this.tickerRunning = running;
        }
    }

    public final synchronized void updateTime(long currentTime) {
        // The difference is in milliseconds. A negative value shows 00:00 and clears started. The
        // listener must be a PendingOrderFragmentListener or the cast fails.
        long seconds = this.targetTime - currentTime;
        if (seconds < 0L) {
            this.remainingSeconds = 0L;
            this.started = false;
            this.setText(formatTime(0L));
            LayoutMarker tickListener = this.tickListener;
            if (tickListener != null) {
                ((PendingOrderFragmentListener)tickListener).fragment.dismiss();
            }

        } else {
            // Integer division rounds down, so 90500 ms gives 90 seconds, shown as 01:30. An exact
            // zero takes this branch and shows 00:00 without calling the listener.
            this.remainingSeconds = seconds / 1000L;
            this.setText(formatTime(this.remainingSeconds));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.windowVisible = false;
        this.updateTicking();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE, which is zero, counts as visible; INVISIBLE and GONE stop the ticker.
        this.windowVisible = visibility == 0;
        this.updateTicking();
    }

    public void setStarted(boolean started) {
        this.started = started;
        this.updateTicking();
    }

    /**
     * This does not start ticking; setStarted(true) is still needed.
     */
    public void setTime(long time) {
        this.targetTime = time;
        this.updateTime(System.currentTimeMillis());
    }

    public LayoutMarker getOnChronometerTickListener() {
        return this.tickListener;
    }

    public long getTime() {
        return this.remainingSeconds;
    }

    public void setOnChronometerTickListener(LayoutMarker listener) {
        this.tickListener = listener;
    }
}
