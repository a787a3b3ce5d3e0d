/*
 * Drives the comment screens against the test server with a signed-in reader. The first test posts
 * a review through the comment page's dialog, then rebuilds the page while background work is held
 * back until setup ends. It checks that the review is listed, likes it while collecting RxJava
 * errors, and checks that the chapter tab lacks it. The second test writes a comment on a chapter
 * from the reader's menu and checks it shows on the chapter tab but not the review tab. Three more
 * tests type an over-long comment into the box opened from the comment page, the end page and the
 * reader, and each expects the same toast.
 */
package com.dalnetec.ts.app.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.dalnetec.ts.app.ui.reader.endpage.EndPageActivity;
import com.evbetor.app.injection.RepositoryProvider;

import group.deny.app.reader.ReaderActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;

/** Comments: a signed-in reader writes a comment on the book's comment page, the page lists it when it is opened again, a like counts on its row, and the chapter tab does not list it; one written on a chapter in the reader is listed on the chapter tab, not the review tab; the comment box warns of a comment past 500 characters. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aPostedCommentIsListedUnderItsBook() throws Exception {
        // Takes the first book of the bundled catalogue resource, so the id and name used below
        // follow that file.
        JSONObject book = new JSONObject(new String(getClass().getResourceAsStream("/server/catalogue.json").readAllBytes(),
                StandardCharsets.UTF_8)).getJSONArray("books").getJSONObject(0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("book_id", book.getInt("id"));
        // Signs in through the user repository on an io thread and blocks until done, so the
        // activity built next starts signed in.
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, "standin-reader")
                .subscribeOn(Schedulers.io()).blockingGet();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        Screens.waitForText(comments, book.getString("name"));
        // Clicking the issue button opens the edit dialog, and the settle lets it show before
        // ShadowDialog fetches the latest one.
        comments.findViewById(R.id.comment_list_issue).performClick();
        Screens.settle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.comment_edit_input)).setText("The tide bell chapter stays with me.");
        edit.findViewById(R.id.comment_edit_submit).performClick();
        // The dialog closing is taken as the post having gone through, and up to 50 settles wait
        // for it.
        for (int i = 0; i < 50 && edit.isShowing(); i++) {
            Screens.settle();
        }

        // background work answers only once the screen is set up, as the network does on a device
        CountDownLatch setUp = new CountDownLatch(1);
        // The handler wraps every scheduled RxJava task. Off the main thread it first blocks on
        // the latch, while on the main thread it runs at once, so no background answer can arrive
        // before setup() returns.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            try {
                if (!Looper.getMainLooper().isCurrentThread()) {
                    setUp.await();
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            task.run();
        });
        try {
            comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        } finally {
            // The handler is cleared before the latch opens, so later tasks run unwrapped. The
            // count-down then frees every task held back during setup. Both sit in finally, so
            // they happen even if setup throws.
            RxJavaPlugins.setScheduleHandler(null);
            setUp.countDown();
        }
        String texts = String.join("\n", Screens.waitForText(comments, "The tide bell chapter"));
        assertTrue(texts, texts.contains("The tide bell chapter stays with me."));

        // a like redraws the comment's row with its count
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list instead of to the default handler, so a
        // crash while redrawing the liked row shows up in the assertion below.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Screens.tap(comments, likeOf(comments, "The tide bell chapter stays with me."));
            // Twenty settles with no exit condition give the like request and the row's redraw
            // time to finish.
            for (int i = 0; i < 20; i++) {
                Screens.settle();
            }
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing with "[]" prints every collected error when the check fails.
        assertEquals("[]", crashes.toString());
        // The like view is looked up again because the redraw may bind the comment to a different
        // row view.
        assertEquals("1", likeOf(comments, "The tide bell chapter stays with me.").getText().toString());

        // the review is a book review: the chapter tab does not list it
        Screens.tap(comments, "章节说");
        ViewGroup pager = comments.findViewById(R.id.comment_all_pager);
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge is at 0 is taken as the page on screen; if several match,
            // the last one wins.
            shown = pager.getChildAt(i).getLeft() == 0 ? pager.getChildAt(i) : shown;
        }
        String chapterTab = Screens.texts(shown, new ArrayList<>()).toString();
        assertFalse(chapterTab, chapterTab.contains("The tide bell chapter stays with me."));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCommentWrittenInTheReaderIsListedUnderItsChapter() throws Exception {
        Screens.signIn("chapter-comment@example.com");
        // The chapter tapped on the contents page opens the reader on that chapter of book 2002,
        // the book checked on the comment page below.
        BookIndexActivity index = Screens.contents(2002, "Footprints in Frost");
        Screens.tap(index, "Footprints in Frost");
        Screens.settle(); // the list clicks its row once the row's pressed state is over
        Activity reader = Screens.next(index);
        Screens.waitForText(reader, "Tap the middle of the page for the menu");
        Screens.tap(reader, "Tap the middle of the page for the menu");
        Screens.waitForText(reader, "Comment"); // the row shows once the chapter is in
        Screens.tap(reader, "Comment");
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.comment_edit_input)).setText("The loaf was the key all along.");
        // Submit is tapped through the dialog's own decor view, since the dialog is not part of
        // the reader's view tree.
        Screens.tap(edit.getWindow().getDecorView(), "Submit");
        for (int i = 0; i < 50 && edit.isShowing(); i++) {
            Screens.settle();
        }
        // A dialog still showing means the post did not finish within the 50 settles.
        assertFalse(edit.isShowing());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("book_id", 2002);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        Screens.waitForText(comments, "The Orchard Case");
        Screens.tap(comments, "书评");
        Screens.settle();
        // The review tab's texts are taken first, so one run shows the chapter comment on one tab
        // and absent from the other.
        String reviews = shownPage(comments);
        Screens.tap(comments, "章节说");
        // Chapter comments may load after the tab switch, so up to 50 settles wait for the comment
        // to appear.
        for (int i = 0; i < 50 && !shownPage(comments).contains("The loaf was the key all along."); i++) {
            Screens.settle();
        }
        String chapterTab = shownPage(comments);
        assertTrue(chapterTab, chapterTab.contains("The loaf was the key all along."));
        assertFalse(reviews, reviews.contains("The loaf was the key all along."));
    }

    @Test
    public void aCommentPastTheLengthLimitIsWarnedOfOnTheCommentPage() throws Exception {
        Screens.signIn("long-comment@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("book_id", 1001);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        Screens.waitForText(comments, "The Lantern Road");
        // This tap is given the issue view itself rather than a text to find.
        Screens.tap(comments, comments.findViewById(R.id.comment_list_issue));
        assertEquals(TOO_LONG, typeLongComment(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aCommentPastTheLengthLimitIsWarnedOfOnTheEndPage() throws Exception {
        Screens.signIn("end-page-comment@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EndPageActivity.class).putExtra("book_id", 1001);
        EndPageActivity end = Robolectric.buildActivity(EndPageActivity.class, open).setup().get();
        Screens.waitForText(end, "The Lantern Road");
        Screens.tap(end, end.findViewById(R.id.end_page_comment));
        assertEquals(TOO_LONG, typeLongComment(ShadowDialog.getLatestDialog()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCommentPastTheLengthLimitIsWarnedOfInTheReader() throws Exception {
        Screens.signIn("reader-long-comment@example.com");
        // Both extras are strings here, while CommentActivity and EndPageActivity get the book id
        // as an int.
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", "2002").putExtra("chapter_id", "200201");
        Activity reader = Robolectric.buildActivity(ReaderActivity.class, read).setup().get();
        Screens.waitForText(reader, "Tap the middle of the page for the menu");
        Screens.tap(reader, "Tap the middle of the page for the menu");
        Screens.waitForText(reader, "Comment");
        Screens.tap(reader, "Comment");
        assertEquals(TOO_LONG, typeLongComment(ShadowDialog.getLatestDialog()));
    }

    /**
     * The toast text that all three length tests expect.
     */
    private static final String TOO_LONG = "Detail comment dialog content more error";

    /** Types a comment of 555 characters, past the 500 a comment may hold, into the shown comment box; the toast it gives. */
    private static String typeLongComment(Dialog edit) throws InterruptedException {
        // A missing or closed dialog fails here with its value printed, rather than with a
        // NullPointerException on the next line.
        assertTrue(String.valueOf(edit), edit != null && edit.isShowing());
        ((EditText) edit.findViewById(R.id.comment_edit_input)).setText("The tide bell chapter stays with me. ".repeat(15));
        Screens.settle();
        // Returns the latest toast of the run, so the warning shown on typing is what gets
        // compared.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the pager's page that the window shows. */
    private static String shownPage(CommentActivity comments) {
        ViewGroup pager = comments.findViewById(R.id.comment_all_pager);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page counts as in view when its left edge equals the pager's scroll offset, which
            // keeps holding after the pager scrolls to a later tab.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                Screens.texts(pager.getChildAt(i), texts);
            }
        }
        // The texts of all matching pages go into one list, printed as one string for the contains
        // checks and for failure messages.
        return texts.toString();
    }

    /** The like button of the shown row that holds the comment. */
    private static TextView likeOf(CommentActivity comments, String comment) {
        RecyclerView list = comments.findViewById(R.id.comment_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.comment_item_content);
            // Rows without the content view give null and are skipped, and only an exact match of
            // the whole comment text counts.
            if (content != null && content.getText().toString().equals(comment)) {
                return list.getChildAt(i).findViewById(R.id.comment_item_like);
            }
        }
        // Only rows the RecyclerView has laid out are searched, so a comment scrolled out of view
        // is not found.
        throw new AssertionError("no row shows " + comment);
    }
}
