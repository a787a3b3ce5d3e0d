package group.deny.app.reader;

/**
 * This class holds a page view together with its index and has no behaviour of its own.
 */
public final class BookPageCallback implements PageListener {

    public final int index;

    public final BookPageView2 pageView;

    public BookPageCallback(BookPageView2 pageView, int index) {
        this.index = index;
        this.pageView = pageView;
    }
}
