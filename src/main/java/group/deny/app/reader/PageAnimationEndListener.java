/*
 * Finishes a hide animation on PageControllerView2 by setting its parts to GONE, with kind
 * choosing which parts. Kind 0 hides the bars and the page indicator, and also the add-mark view
 * while no bookmark is added. Any other kind hides the format menu. In both cases a flag of 0 also
 * hides the whole controller.
 */
package group.deny.app.reader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PageAnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final PageControllerView2 view;

    public PageAnimationEndListener(PageControllerView2 view, int kind) {
        super();
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        PageControllerView2 view = this.view;
        switch (kind) {
            case 0:
                view.bottomBar.setVisibility(8);
                view.topPanel.setVisibility(8);
                view.pageIndicator.setVisibility(8);
                if (view.bookMarkNotAdded) {
                    view.addMarkView.setVisibility(8);
                }
                if (view.flag == 0) {
                    view.setVisibility(8);
                }
                return;
            default:
                super.onAnimationEnd(animator);
                view.formatMenuView.setVisibility(8);
                if (view.flag == 0) {
                    view.setVisibility(8);
                    com.bumptech.glide.c_2.I(view.getRootView());
                }
                return;
        }
    }
}
