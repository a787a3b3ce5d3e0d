package com.dalnetec.ts.app.ui;

/** A page that goes back to its top, or refreshes what it shows, when its tab is chosen again. */
public interface ScrollToTopable {
    default void scrollToTop() {
    }

    /** Refreshing a page that has no refresh of its own brings it back to its top. */
    default void refreshCurrentPage() {
        scrollToTop();
    }
}
