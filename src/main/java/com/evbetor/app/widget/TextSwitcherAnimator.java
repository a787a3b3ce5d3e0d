/*
 * Cycles a TextSwitcher through a list of texts. startSwitching shows the first text, builds a
 * fade-and-slide-up pair of animations sized to the switcher's height, and posts switchTask after
 * two seconds. The switcher's detach callback clears the handler, which stops any pending post.
 * The listener is registered in the constructor, and startSwitching must be called explicitly to
 * begin the cycle.
 */
package com.evbetor.app.widget;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.List;

public final class TextSwitcherAnimator implements View.OnAttachStateChangeListener {
    public final TextSwitcher textSwitcher;
    public final List<CharSequence> texts;
    public AnimationSet inAnimation;
    public AnimationSet outAnimation;
    public int currentIndex;
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs
     * this object.
     */
    public final Handler handler = new Handler();
    public final com.google.android.gms.ads.internal.overlay.c_2 switchTask =
            new com.google.android.gms.ads.internal.overlay.c_2(this, 11);

    public TextSwitcherAnimator(TextSwitcher textSwitcher, ArrayList<CharSequence> list) {
        this.textSwitcher = textSwitcher;
        texts = list;
        // Removing before adding keeps the listener registered only once.
        textSwitcher.removeOnAttachStateChangeListener(this);
        textSwitcher.addOnAttachStateChangeListener(this);
    }

    public final void startSwitching() {
        TextSwitcher textSwitcher;
        List<CharSequence> texts;
        int height;
        // Reset on every start, before the guards, so even an early return leaves it at 0.
        currentIndex = 0;
        if ((texts = this.texts) == null) {
            return;
        }
        if ((textSwitcher = this.textSwitcher) == null) {
            return;
        }
        if (texts.isEmpty()) {
            return;
        }
        textSwitcher.setText(texts.get(0));
        // An unlaid-out switcher reports 0, so it is measured with unspecified specs to get its
        // natural height.
        if (!((height = textSwitcher.getHeight()) > 0)) {
            textSwitcher.measure(0, 0);
            height = textSwitcher.getMeasuredHeight();
        }
        inAnimation = new AnimationSet(true);
        outAnimation = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        // Type 0 is absolute pixels: the incoming text rises from height px below, for example
        // from 40 to 0, while the outgoing text moves to -height, each over 1000 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, (float) height, 0, 0.0F);
        inAnimation.addAnimation(alphaAnimation);
        inAnimation.addAnimation(translateAnimation);
        inAnimation.setDuration(1000L);
        alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        translateAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F,
                0, 0.0F, 0, (float) (-height));
        outAnimation.addAnimation(alphaAnimation);
        outAnimation.addAnimation(translateAnimation);
        outAnimation.setDuration(1000L);
        textSwitcher.setInAnimation(inAnimation);
        textSwitcher.setOutAnimation(outAnimation);
        Handler handler = this.handler;
        com.google.android.gms.ads.internal.overlay.c_2 task = this.switchTask;
        // Removing before posting keeps repeated starts from queuing more than one pending task.
        handler.removeCallbacks(task);
        handler.postDelayed(task, 2000L);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // A null token removes every pending callback and message on this handler, including
        // switchTask.
        this.handler.removeCallbacksAndMessages(null);
    }
}
