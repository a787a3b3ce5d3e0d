package com.google.android.gms.ads.internal.overlay;

import com.evbetor.app.widget.TextSwitcherAnimator;

/**
 * The app's own Runnable, filed under a library package: kind picks the job it runs on target.
 * 10: readies LINE sign-in (nothing here).
 * 11: shows the next text of a TextSwitcherAnimator, then schedules the switch after it.
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                TextSwitcherAnimator animator = (TextSwitcherAnimator) target;
                // A single text stays as it is; more texts cycle every 2 seconds, back to the first.
                if (animator.texts == null || animator.texts.size() < 2) {
                    return;
                }
                animator.currentIndex = (animator.currentIndex + 1) % animator.texts.size();
                animator.textSwitcher.setText(animator.texts.get(animator.currentIndex));
                animator.handler.postDelayed(this, 2000L);
                break;
            }
            case 10:
                // Before a LINE sign-in: the LINE SDK readies its token cipher on target (a context); the LINE
                // stand-in keeps no tokens, so there is nothing to ready.
                break;
            default:
                throw new IllegalStateException("No job of kind " + kind);
        }
    }
}
