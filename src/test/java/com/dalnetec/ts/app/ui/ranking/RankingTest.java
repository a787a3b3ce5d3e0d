/*
 * Drives the ranking screen against the shared test server. The first test checks that book names
 * appear in the catalogue resource's order sorted by score, and that no RxJava error occurs while
 * the screen loads. The second stops the server, pulls to refresh, expects the indicator to stop,
 * and restarts the server on the same port afterwards.
 */
package com.dalnetec.ts.app.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import testing.Screens;

/**
 * Rankings: the first ranking lists the server's books best rated first, and the ranking types' answer, which comes at once,
 * breaks nothing; a pull-to-refresh that fails stops its indicator.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void listsTheBooksBestRatedFirst() throws Exception {
        // Reads the catalogue resource as UTF-8 and takes its "books" array as the source of the
        // expected names.
        JSONArray books = new JSONObject(new String(getClass().getResourceAsStream("/server/catalogue.json").readAllBytes(),
                StandardCharsets.UTF_8)).getJSONArray("books");
        List<JSONObject> best = new ArrayList<>();
        for (int i = 0; i < books.length(); i++) {
            best.add(books.getJSONObject(i));
        }
        // Sorts by score descending, since the comparator swaps its arguments: a book scored 9.1
        // comes before one scored 8.4.
        best.sort((a, b) -> Double.compare(b.optDouble("score"), a.optDouble("score")));
        List<String> byScore = new ArrayList<>();
        for (JSONObject book : best) {
            byScore.add(book.getString("name"));
        }
        List<Throwable> crashes = new ArrayList<>();
        // Errors sent to RxJava's global handler while the screen loads are collected here; the
        // finally block restores the default handler, because the hook is global.
        RxJavaPlugins.setErrorHandler(crashes::add);
        List<String> texts;
        try {
            RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
            texts = Screens.waitForText(ranking, byScore.get(0));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        // shown keeps the catalogue names in the screen's order, and expected keeps the same names
        // in score order. With scores A 9, B 8, C 7 and a screen listing B then A, shown is [B, A]
        // and expected is [A, B], so the equality fails.
        List<String> shown = new ArrayList<>(texts);
        shown.retainAll(byScore);
        List<String> expected = new ArrayList<>(byScore);
        expected.retainAll(shown);
        // At least two books must be on screen, or a single name would pass the order check
        // trivially.
        assertTrue(texts.toString(), shown.size() >= 2);
        assertEquals(expected, shown);
    }

    @Test
    public void aRefreshThatFailsStopsTheIndicator() throws Exception {
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        Screens.waitForText(ranking, "Top rated");
        RecyclerView list = ranking.findViewById(R.id.ranking_list_view);
        // Waits up to 100 settles for the list to have rows, so the pull acts on a filled list.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Screens.settle();
        }
        ScrollChildSwipeRefreshLayout refresh = (ScrollChildSwipeRefreshLayout) list.getParent();
        ApiServer api = server.api();
        // Keeps the port so the finally block can restart the server at the same address for the
        // class rule's later tests.
        int port = new URL(api.url()).getPort();
        api.stop(); // the refresh's request fails, as with no network
        try {
            Screens.pullDown(ranking, refresh);
            assertTrue("the pull did not start a refresh", refresh.isRefreshing());
            for (int i = 0; i < 50 && refresh.isRefreshing(); i++) {
                Screens.settle();
            }
            assertFalse("the indicator still spins", refresh.isRefreshing());
        } finally {
            api.start(port);
        }
    }
}
