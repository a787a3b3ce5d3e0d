/*
 * Drives ReaderActivity under Robolectric against the class rule's server, opening chapters by the
 * "book_id" and "chapter_id" extras, from a book's contents or from the detail page. The chapter
 * arrives asynchronously, so the helpers call Screens.settle in bounded loops until the page
 * view's current chapter has the wanted title, then tap away the first-run guide. Taps are
 * dispatched to the decor view as down and up events at fractions of the page view's size,
 * followed by two computeScroll calls. The drawing tests render the window and the page view into
 * bitmaps and compare them against the theme's background colour.
 */
package group.deny.app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.welvoro.TextChunk;
import app.welvoro.TextLine;
import app.welvoro.TextPage;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.dalnetec.ts.app.ui.reader.endpage.EndPageActivity;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;

/** The reader: opened on a chapter, it lays out that chapter's text from the server into pages. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * One server, started before the first test and stopped after the last, serves every test in
     * the class.
     */
    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void opensTheChapterAsked() throws Exception {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", "1001").putExtra("chapter_id", "100102");
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, read).setup().get();
        // Up to 100 settles, stopping as soon as any chapter is current; the assertion that
        // follows catches a load that never came.
        for (int i = 0; i < 100 && reader.getMPageView().getCurrentChapter() == null; i++) {
            Screens.settle();
        }
        ChapterPage page = reader.getMPageView().getCurrentChapter();
        assertNotNull(page);
        assertEquals("Ash on the Ridge", page.getTitle());
        // The content must include a sentence from the server's text for this chapter.
        assertTrue(page.getContent(), page.getContent().contains("出门第三天，路变成了灰色。"));
        // A non-empty page list shows that the chapter was laid out, not only loaded.
        assertFalse(page.getPages().isEmpty());
    }

    @Test
    public void openingAChapterCountsNoMinuteOfReadingAtOnce() throws Exception {
        // Taken as a difference, so only seconds added while this test opens the chapter are
        // checked.
        int before = readingSeconds();
        open("1001", "100102", "Ash on the Ridge");
        for (int i = 0; i < 10; i++) {
            Screens.settle();
        }
        int counted = readingSeconds() - before;
        // Under 60 after ten settles means opening the chapter added no whole minute.
        assertTrue("seconds counted: " + counted, counted < 60);
    }

    @Test
    public void aTapOnTheRightOfThePageTurnsToTheNextChapter() throws Exception {
        // As on a device whose first layout comes after the chapter: the page is sized only once the chapter is in.
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", "1001").putExtra("chapter_id", "100102");
        // Not made visible yet, so the page gets its size only after the chapter is in, in show()
        // below.
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, read)
                .create().start().resume();
        waitForChapter(controller.get(), "Ash on the Ridge");
        // visible() attaches the window and lays out the page.
        ReaderActivity reader = show(controller.visible(), "Ash on the Ridge").get();
        // Each tap at 90% width turns forward; several may be needed before the next chapter, so
        // the loop allows up to 20.
        for (int i = 0; i < 20 && !"The Glass Ferry".equals(chapterTitle(reader)); i++) {
            tapPage(reader, 0.9f, 0.5f);
        }
        assertEquals("The Glass Ferry", chapterTitle(reader));
    }

    @Test
    public void turningBackFromTheFirstChapterShowsTheBooksCover() throws Exception {
        ReaderActivity reader = open("1001", "100101", "The Last Lamp").get();
        ChapterPage first = reader.getMPageView().getCurrentChapter();
        // At most two taps on the right, stopping once the offset leaves 1.
        for (int i = 0; i < 2 && first.getPageOffset() == 1; i++) {
            tapPage(reader, 0.9f, 0.5f);
        }
        assertEquals(0, first.getPageOffset());
        // A tap at 10% width turns back from the chapter's first page.
        tapPage(reader, 0.1f, 0.5f);
        // The offset is back to 1, the state the test's name ties to showing the book's cover.
        assertEquals(1, first.getPageOffset());
    }

    @Test
    public void theContentsOpenTheChapterChosen() throws Exception {
        ReaderActivity reader = open("1001", "100102", "Ash on the Ridge").get();
        // A tap in the middle opens the menu, which holds the "Contents" entry.
        tapPage(reader, 0.5f, 0.5f);
        Screens.tap(reader, "Contents");
        // Waits until the contents list has loaded the chapter's title.
        Screens.waitForText(reader, "The Last Lamp");
        Screens.tap(reader, "The Last Lamp");
        assertEquals("The Last Lamp", waitForChapter(reader, "The Last Lamp"));
    }

    @Test
    public void aLargerFontIsLaidOutAndKept() throws Exception {
        ActivityController<ReaderActivity> controller = open("1001", "100102", "Ash on the Ridge");
        ReaderActivity reader = controller.get();
        tapPage(reader, 0.5f, 0.5f);
        Screens.tap(reader, "Font");
        TextView size = reader.findViewById(R.id.format_menu_font);
        int before = Integer.parseInt(size.getText().toString());
        Screens.tap(reader, "A+");
        // A+ raises the size shown by 2, e.g. "18" becomes "20".
        assertEquals(String.valueOf(before + 2), size.getText().toString());
        // The text paint must carry the configured size, so the layout really uses the new font.
        assertEquals(reader.getMLayout().getConfig().getPrimaryFontSize(),
                reader.getMLayout().getPaints().getTextPaint().getTextSize(), 0f);
        // The first reader is fully closed before the second opens, so the size must come from
        // saved settings.
        controller.pause().stop().destroy();

        ReaderActivity again = open("1001", "100102", "Ash on the Ridge").get();
        assertEquals(String.valueOf(before + 2),
                ((TextView) again.findViewById(R.id.format_menu_font)).getText().toString());
    }

    @Test
    public void turningOffSystemBrightnessUsesTheBar() throws Exception {
        ReaderActivity reader = open("1001", "100102", "Ash on the Ridge").get();
        tapPage(reader, 0.5f, 0.5f);
        Screens.tap(reader, "Font");
        // -1 is the window's "no override" value, so the window follows the system brightness.
        assertEquals(-1f, reader.getWindow().getAttributes().screenBrightness, 0f);
        Screens.tap(reader, "System brightness");
        int bar = reader.getMControllerView().brightnessSeekBar.getProgress();
        // Brightness becomes the bar's progress over 255, e.g. 128 gives about 0.502, within
        // 0.001.
        assertEquals(bar / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void theNightBackgroundIsAppliedAndKept() throws Exception {
        ActivityController<ReaderActivity> controller = open("1001", "100102", "Ash on the Ridge");
        ReaderActivity reader = controller.get();
        tapPage(reader, 0.5f, 0.5f);
        Screens.tap(reader, "Font");
        Screens.tap(reader, "Night");
        assertTrue(reader.getMLayout().getConfig().getTheme().isNightMode());
        // Closed completely, so the second reader must read night mode back from saved settings.
        controller.pause().stop().destroy();

        ReaderActivity again = open("1001", "100102", "Ash on the Ridge").get();
        assertTrue(again.getMLayout().getConfig().getTheme().isNightMode());
    }

    @Test
    public void theBookReopensWhereTheReaderWasClosed() throws Exception {
        // Opens chapter 200202 and closes the reader right away, so that chapter becomes the last
        // position read.
        open("2002", "200202", "Footprints in Frost").pause().stop().destroy();
        // Chapter id "0" names no chapter, so the reader must reopen at the saved position.
        ReaderActivity again = open("2002", "0", "Footprints in Frost").get();
        assertEquals("Footprints in Frost", chapterTitle(again));
    }

    @Test
    public void turningPastTheLastChapterOpensTheEndPage() throws Exception {
        ReaderActivity reader = open("1001", "100103", "The Glass Ferry").get();
        // A single right tap on the last chapter reaches the end.
        tapPage(reader, 0.9f, 0.5f);
        assertEquals("Reach ending", ShadowToast.getTextOfLatestToast());
        // Takes the intent the reader started; the end page is then built from it by hand.
        Intent end = shadowOf(reader).getNextStartedActivity();
        assertEquals(EndPageActivity.class.getName(), end.getComponent().getClassName());
        EndPageActivity page = Robolectric.buildActivity(EndPageActivity.class, end).setup().get();
        String texts = String.join("\n", Screens.waitForText(page, "The Lantern Road"));
        assertTrue(texts, texts.contains("The Lantern Road"));
    }

    @Test
    @Config(qualifiers = "h1000dp") // the detail page's "Start reading" sits below its header
    public void startReadingABookNeverOpenedShowsItsFirstChapter() throws Exception {
        // Book 1003 is opened from its detail page with no chapter given.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "1003");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        Screens.waitForText(detail, "Start reading");
        Screens.tap(detail, "Start reading");
        // The activity that the "Start reading" tap started.
        ReaderActivity reader = (ReaderActivity) Screens.next(detail);
        assertEquals("Two Anvils", waitForChapter(reader, "Two Anvils"));
        String text = reader.getMPageView().getCurrentChapter().getContent();
        // The text must start with the first chapter's opening words.
        assertTrue(text, text.startsWith("布拉姆先到，占了树荫。"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the lines' height comes from the font's own metrics
    public void aLongPressOnThePageHighlightsTheParagraphUnderTheFinger() throws Exception {
        ReaderActivity reader = open("1001", "100102", "Ash on the Ridge").get();
        BookPageView2 page = reader.getMPageView();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // A finger held on the page's second line, past the tap and long-press times the page's detector counts.
        float x = at[0] + page.getWidth() * 0.25f;
        float y = at[1] + page.getHeight() * 0.36f;
        View root = reader.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        // The up event comes at the later uptime, at the same point, so the press ends as a long
        // press and not a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A line index of zero or more means some line is highlighted.
        assertTrue(page.getCurrentChapter().getHighlightedLine() >= 0);
    }

    @Test
    public void aChapterThatFailsToLoadShowsTheErrorView() throws Exception {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", "1001").putExtra("chapter_id", "100199");
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, read).setup().get();
        String texts = String.join("\n", Screens.waitForText(reader, "Retry"));
        assertTrue(texts, texts.contains("Retry"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWindowShowsThePageAsItsViewDrawsIt() throws Exception {
        // The reader is opened from the contents, as a reader would open it.
        ReaderActivity reader = tapInContents(1002, "Hull Breach Log");
        BookPageView2 page = reader.getMPageView();
        Bitmap window = drawn(reader.getWindow().getDecorView());
        Bitmap alone = drawn(page);
        Bitmap swatch = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The theme's background is drawn into a 1×1 bitmap; its one pixel is the paper colour
        // that every other pixel is compared against.
        Drawable background = reader.getMLayout().getConfig().getTheme().getIcon(reader, true);
        background.setBounds(0, 0, 1, 1);
        background.draw(new Canvas(swatch));
        int paper = swatch.getPixel(0, 0);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // The page's ink: what it draws that stands apart from the theme's background, and how much of it the window shows.
        int ink = 0;
        int shown = 0;
        for (int y = 0; y < alone.getHeight(); y++) {
            for (int x = 0; x < alone.getWidth(); x++) {
                int pixel = alone.getPixel(x, y);
                if (ink(pixel, paper)) {
                    ink++;
                    // Counted only when the window has exactly the same pixel at the page's offset
                    // in the window.
                    shown += window.getPixel(at[0] + x, at[1] + y) == pixel ? 1 : 0;
                }
            }
        }
        // Over 1000 ink pixels shows the page drew text at all.
        assertTrue("ink " + ink, ink > 1000);
        // Integer maths: with 5000 ink pixels the window must show more than 4500 of them.
        assertTrue(shown + " of " + ink + " ink pixels shown", shown > ink * 9 / 10);
        // Read from the page's top, its ink falls in bands: the tip, the heading, each line of the page, then the foot.
        int bands = 0;
        boolean inked = false;
        for (int y = 0; y < page.getHeight(); y++) {
            boolean row = false;
            for (int x = 0; x < page.getWidth() && !row; x++) {
                row = ink(window.getPixel(at[0] + x, at[1] + y), paper);
            }
            // A band starts at each inked row that follows a blank row; rows blank, ink, ink,
            // blank, ink give 2 bands.
            bands += row && !inked ? 1 : 0;
            inked = row;
        }
        ChapterPage chapter = page.getCurrentChapter();
        int lines = ((TextPage) chapter.getPages().get(chapter.currentIndex)).getLines().size();
        assertTrue("lines " + lines, lines > 2);
        // With 12 lines on the page, 15 bands are expected.
        assertEquals(2 + lines + 1, bands);
        // The page ends above the Comment/Subscribe row.
        int[] buttons = new int[2];
        ((View) reader.findViewById(R.id.reader_buy).getParent()).getLocationInWindow(buttons);
        // The page's bottom edge must be at or above the top of the button row that holds
        // reader_buy.
        assertTrue(at[1] + page.getHeight() + " > " + buttons[1], at[1] + page.getHeight() <= buttons[1]);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the lines are measured with the font's own widths
    public void aRunOfLettersWiderThanThePageIsBrokenWithHyphensWithinTheTextArea() throws Exception {
        ReaderActivity reader = tapInContents(2001, "Last Train");
        ChapterPage chapter = reader.getMPageView().getCurrentChapter();
        // The width that every laid-out line must fit within.
        float area = reader.getMLayout().textAreaWidth();
        // 150 letters with no space, too many to fit on a single line.
        String run = "clack".repeat(30);
        StringBuilder read = new StringBuilder();
        List<Integer> ends = new ArrayList<>();
        List<TextLine> lines = ((TextPage) chapter.getPages().get(chapter.currentIndex)).getLines();
        for (TextLine line : lines) {
            // Hyphenated lines add this amount to their width before the check; other lines add
            // nothing.
            float hyphen = line.isHyphenate() ? com.google.firebase.b_2.a : 0f;
            assertTrue(line.getWidth() + hyphen + " > " + area, line.getWidth() + hyphen <= area);
            for (TextChunk chunk : line.getChunks()) {
                read.append(chunk.getText());
            }
            // ends[i] is the length of the joined text after line i, so line i's text ends at that
            // offset.
            ends.add(read.length());
        }
        int start = read.indexOf(run);
        // The run must appear whole once the lines are joined, so no letters were lost at the
        // breaks.
        assertTrue(read.toString(), start >= 0);
        int broken = 0;
        for (int i = 0; i < lines.size(); i++) {
            // A line whose end falls strictly inside the run split it; with the run at 40 and
            // length 150, a line ending at 100 must be hyphenated.
            if (ends.get(i) > start && ends.get(i) < start + run.length()) {
                assertTrue("line " + i + " ends inside the run without a hyphen", lines.get(i).isHyphenate());
                broken++;
            }
        }
        // At least three breaks inside the run are expected.
        assertTrue("the run was broken " + broken + " times", broken >= 3);
    }

    private static boolean ink(int pixel, int paper) {
        // Ink when the red, green and blue differences add up to over 60, alpha ignored: paper
        // (250,245,230) against (200,200,200) gives 125, ink; against (240,240,225) gives 20, not
        // ink.
        return Math.abs(Color.red(pixel) - Color.red(paper)) + Math.abs(Color.green(pixel) - Color.green(paper))
                + Math.abs(Color.blue(pixel) - Color.blue(paper)) > 60;
    }

    private static Bitmap drawn(View view) {
        // The bitmap is sized to the view, and the view is drawn from its own origin.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Opens the reader on a chapter and shows it. */
    private static ActivityController<ReaderActivity> open(String bookId, String chapterId, String title) throws Exception {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", bookId).putExtra("chapter_id", chapterId);
        // setup() runs the activity through to resumed and visible before show() waits for the
        // chapter.
        return show(Robolectric.buildActivity(ReaderActivity.class, read).setup(), title);
    }

    /** Opens the reader by a tap on the chapter in its book's contents, and taps away the guide. */
    private static ReaderActivity tapInContents(int bookId, String title) throws Exception {
        BookIndexActivity index = Screens.contents(bookId, title);
        Screens.tap(index, title);
        // The page appears only after the contents tap, so the next activity is taken once the
        // click has run.
        Screens.settle(); // the list clicks its row once the row's pressed state is over
        ReaderActivity reader = (ReaderActivity) Screens.next(index);
        waitForChapter(reader, title);
        // Here the guide is tapped every time, unlike show(), which first checks that it is on
        // screen.
        Screens.tap(reader, "Tap the middle of the page for the menu");
        return reader;
    }

    /** Waits for the chapter, and taps away the guide the reader shows on its first opening. */
    private static ActivityController<ReaderActivity> show(ActivityController<ReaderActivity> controller, String title)
            throws Exception {
        ReaderActivity reader = controller.get();
        waitForChapter(reader, title);
        View guide = reader.findViewById(R.id.reader_guider_layout);
        // The guide is tapped only when it is on screen, so later openings in the same test skip
        // the tap.
        if (guide != null && guide.isShown()) {
            Screens.tap(reader, "Tap the middle of the page for the menu");
        }
        return controller;
    }

    private static String waitForChapter(ReaderActivity reader, String title) throws InterruptedException {
        // Up to 100 settles; the title returned may still be null or a different chapter, so
        // callers check it.
        for (int i = 0; i < 100 && !title.equals(chapterTitle(reader)); i++) {
            Screens.settle();
        }
        return chapterTitle(reader);
    }

    private static int readingSeconds() {
        return Single.fromCallable(() -> {
            // total() returns 0 on an empty table, so the first reading of a fresh database is 0
            // and not null.
            try (Cursor total = RepositoryProvider.INSTANCE.getCoreStore().getDatabase().getLocal().getAppDatabase()
                    .query("select total(totalTimeSeconds) from reading_statistic", null)) {
                total.moveToFirst();
                return total.getInt(0);
            }
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static String chapterTitle(ReaderActivity reader) {
        ChapterPage page = reader.getMPageView().getCurrentChapter();
        // Null until a chapter is current.
        return page == null ? null : page.getTitle();
    }

    /** A finger's tap on the page, at the given share of its width and height, then the page turn's time. */
    private static void tapPage(ReaderActivity reader, float across, float down) throws InterruptedException {
        BookPageView2 page = reader.getMPageView();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // For a page at x 0 that is 1000 px wide, across 0.9 gives x 900.
        float x = at[0] + page.getWidth() * across;
        float y = at[1] + page.getHeight() * down;
        View root = reader.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, at the same point, which makes a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Six settles let the tap's work on the main thread finish before the scroll is asked for.
        for (int i = 0; i < 6; i++) {
            Screens.settle();
        }
        // Robolectric draws no frames: the page is asked for its scroll as the screen's next frames would, once the
        // turn's 400 ms are over (the first ends the animation, the second settles the page).
        page.computeScroll();
        page.computeScroll();
    }
}
