package group.deny.app.reader;

/**
 * Draws a chapter's leading non-text page (the cover) into the bitmap. BookPageCallback implements it.
 */
public interface PageListener {
    void onDrawPage(android.graphics.Bitmap bitmap);
}
