package com.dalnetec.ts.app.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.plugins.RxJavaPlugins;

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

import testing.Screens;

/** Rankings: the first ranking lists the server's books best rated first, and the ranking types' answer, which comes at once, breaks nothing. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void listsTheBooksBestRatedFirst() throws Exception {
        JSONArray books = new JSONObject(new String(getClass().getResourceAsStream("/server/catalogue.json").readAllBytes(),
                StandardCharsets.UTF_8)).getJSONArray("books");
        List<JSONObject> best = new ArrayList<>();
        for (int i = 0; i < books.length(); i++) {
            best.add(books.getJSONObject(i));
        }
        best.sort((a, b) -> Double.compare(b.optDouble("score"), a.optDouble("score")));
        List<String> byScore = new ArrayList<>();
        for (JSONObject book : best) {
            byScore.add(book.getString("name"));
        }
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        List<String> texts;
        try {
            RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
            texts = Screens.waitForText(ranking, byScore.get(0));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        List<String> shown = new ArrayList<>(texts);
        shown.retainAll(byScore);
        List<String> expected = new ArrayList<>(byScore);
        expected.retainAll(shown);
        assertTrue(texts.toString(), shown.size() >= 2);
        assertEquals(expected, shown);
    }
}
