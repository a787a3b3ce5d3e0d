package com.dalnetec.ts.app.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Rankings: the first ranking lists the server's books best rated first. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void listsTheBooksBestRatedFirst() throws Exception {
        List<String> byScore = Arrays.asList("Letters to Platform Nine", "The Lantern Road", "The Orchard Case", "Quiet Orbit", "Salt and Iron");
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        List<String> texts = Screens.waitForText(ranking, "Quiet Orbit");
        List<String> shown = new ArrayList<>(texts);
        shown.retainAll(byScore);
        List<String> expected = new ArrayList<>(byScore);
        expected.retainAll(shown);
        assertTrue(texts.toString(), shown.size() >= 2);
        assertEquals(expected, shown);
    }
}
