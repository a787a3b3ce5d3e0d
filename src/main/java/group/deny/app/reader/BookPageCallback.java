package group.deny.app.reader;

/**
 * Holds a page view together with its index, and draws the view's cover page for a chapter.
 */
public final class BookPageCallback implements PageListener {

    public final int index;

    public final BookPageView2 pageView;

    public BookPageCallback(BookPageView2 pageView, int index) {
        this.index = index;
        this.pageView = pageView;
    }

    @Override
    public void onDrawPage(android.graphics.Bitmap bitmap) {
        ChapterPageProvider renderer = pageView.getPageRenderer();
        if (renderer != null) {
            renderer.drawCover(pageView.backgroundBitmap, bitmap, pageView.getCoverBitmap(), pageView.getPageLayout());
        }
    }
}
