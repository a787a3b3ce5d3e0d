package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManagerActivity;
import com.dalnetec.ts.app.ui.bookshelf.readlog.ReadLogFragment;
import com.dalnetec.ts.app.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

/** The shelf tab: its History tab lists a book read, the last read first also when read while it shows, and its toolbar's Manage opens the manager on the shelf's books. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShelfTabTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theHistoryTabShowsTheBooksReadLastFirstAndManageListsTheShelf() throws Exception {
        Screens.read("2001", "200102");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get(); // the first start shelves the recommended books
        Intent home = null;
        for (int i = 0; i < 100 && home == null; i++) {
            Screens.settle();
            home = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Screens.waitForText(main, "Bookshelf");
        Screens.tap(main, "Bookshelf");
        Screens.waitForText(main, "Salt and Iron");
        Screens.tap(main, "History");
        String shown = "";
        for (int i = 0; i < 30 && !shown.contains("Letters to Platform Nine"); i++) {
            Screens.settle();
            shown = String.join("\n", shown(historyPage(main), new ArrayList<>()));
        }
        assertTrue(shown, shown.contains("Letters to Platform Nine"));

        Screens.read("1003", "100301"); // read while the History tab shows: the book read last comes first
        for (int i = 0; i < 30 && !shown.startsWith("Salt and Iron"); i++) {
            Screens.settle();
            shown = String.join("\n", shown(historyPage(main), new ArrayList<>()));
        }
        assertTrue(shown, shown.startsWith("Salt and Iron"));

        Screens.tap(main, "Manage");
        Activity manager = Screens.next(main);
        String listed = String.join("\n", Screens.waitForText(manager, "Salt and Iron"));
        assertTrue(listed, manager instanceof BookshelfManagerActivity && listed.contains("The Lantern Road")
                && listed.contains("Quiet Orbit") && listed.contains("Salt and Iron"));
    }

    /** The reading history page of the shelf tab. */
    private static View historyPage(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (page instanceof ReadLogFragment) {
                    return page.getView();
                }
            }
        }
        throw new AssertionError("no history page");
    }

    /** The texts of the view that show within the window, none of a page scrolled out of sight. */
    private static List<String> shown(View view, List<String> texts) {
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
