/*
 * Opens the book detail screen for book 1002 and makes three checks. The first is the title,
 * author and cover colour from the server. The second is the first chapter's preview, whose button
 * expands it and then starts the reader on the next chapter. The third is that scrolling reaches
 * Comments, which starts the comment screen for the book. Each wait polls Screens.settle up to a
 * fixed count. The helpers cover, below and drag read pixels, read layout positions and send
 * touches straight to the views.
 */
package com.dalnetec.ts.app.ui.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dalnetec.ts.app.ui.comment.CommentActivity;

import group.deny.app.reader.ReaderActivity;
import testing.Screens;

/** The book detail page: opened on a book id, it shows the server's book with its author, its cover and first chapter, whose preview reads as the chapter does. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void showsTheBookFromTheServer() throws Exception {
        // The id goes in as a String extra here, while the comment screen is expected to receive
        // it as an int.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "1002");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        String texts = String.join("\n", Screens.waitForText(detail, "Desh Varma"));
        assertTrue(texts, texts.contains("Quiet Orbit"));
        assertTrue(texts, texts.contains("Desh Varma"));
        // The server's cover/1002.png is the book's catalogue colour
        int colour = Color.parseColor("#3a7d44");
        // cover gives 0 while no bitmap is set, so the loop keeps settling during the image load;
        // after 50 passes the assert reports the colour actually seen.
        for (int i = 0; i < 50 && cover(detail) != colour; i++) {
            Screens.settle();
        }
        assertEquals(colour, cover(detail));
    }

    /**
     * Samples the centre pixel, so a cover of one flat colour reads as that colour. Any other
     * drawable, or none yet, gives 0, which the opaque colour parsed above never equals.
     */
    private static int cover(BookDetailActivity detail) {
        if (!(detail.getCoverView().getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap cover = ((BitmapDrawable) detail.getCoverView().getDrawable()).getBitmap();
        return cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2);
    }

    @Test
    @Config(qualifiers = "h2000dp") // the preview sits below the book's header
    public void theFirstChapterPreviewReadsThenExpandsAndOpensTheNextChapter() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "1002");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        Screens.waitForText(detail, "Show more");
        for (int i = 0; i < 50 && detail.getChapterContentView().getTag() == null; i++) { // the preview has loaded
            Screens.settle();
        }
        // Trimmed so that whitespace around the view's text cannot break the startsWith check
        // against the chapter's opening sentence.
        String preview = detail.getChapterContentView().getText().toString().trim();
        assertTrue(preview, preview.startsWith("K-7号机做任何事之前，先清点了自己的零件。"));

        // The first tap expands the preview and relabels this same button; the second tap, on the
        // new label, starts the reader.
        Screens.tap(detail, detail.getChapterButtonView());
        assertEquals("Read the next chapter", detail.getChapterButtonView().getText().toString());
        Screens.tap(detail, detail.getChapterButtonView());
        // One settle lets the reader's start be recorded before getNextStartedActivity reads it.
        Screens.settle();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), read.getComponent().getClassName());
        // The chapter that follows the previewed first chapter of book 1002.
        assertEquals("100202", read.getStringExtra("chapter_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scrollsDownToCommentsThatOpenForTheBook() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "1002");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        Screens.waitForText(detail, "Desh Varma");
        View window = detail.getWindow().getDecorView();
        // At most 20 drags, each from 80% to 40% of the window height; with a height of 640 the
        // finger goes from 512 up to 256 on each pass.
        for (int i = 0; i < 20 && below(detail.getCommentView(), window); i++) {
            drag(window, window.getHeight() * 0.8f, window.getHeight() * 0.4f);
        }
        Screens.tap(detail, "Comments");
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertNotNull("no screen opened from Comments", comments);
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // 0 is returned when the int extra is missing, so the book id must arrive as the number
        // 1002.
        assertEquals(1002, comments.getIntExtra("book_id", 0));
    }

    /**
     * True while any part of the view extends past the window's bottom. For example, a top of 600
     * plus a height of 100 gives 700, which is more than a window height of 640.
     */
    private static boolean below(View view, View window) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight() > window.getHeight();
    }

    /** A finger's drag up the page: a press, moves and a release, sent to the window. */
    private static void drag(View window, float fromY, float toY) throws InterruptedException {
        // One down, ten moves 50 ms apart ending exactly at toY on step 10, then an up. For
        // example, step 5 of a 512-to-256 drag is at 384.
        float x = window.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 50, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * step / 10, 0));
        }
        // The up comes 200 ms after the last move, at the target position.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, x, toY, 0));
        // Settles so that the scroll, and any fling it starts, is applied before below checks the
        // layout again.
        Screens.settle();
    }
}
