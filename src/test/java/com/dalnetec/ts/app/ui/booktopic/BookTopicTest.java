/*
 * Checks the topics flow. A navigation intent for the topic link resolves to BookTopicActivity,
 * which lists the server's topics with their books' names joined. Tapping Fantasy starts
 * TopicListActivity, which lists that topic's books only. Each started intent is taken from the
 * Robolectric shadow and fed to the next activity by hand.
 */
package com.dalnetec.ts.app.ui.booktopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalnetec.ts.app.ui.booktopic.booktopiclist.TopicListActivity;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screens;

/** Topics: the topics screen lists the server's topics, and tapping one lists that topic's books. */
@RunWith(RobolectricTestRunner.class)
public class BookTopicTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aTopicListsItsBooks() throws Exception {
        // setPackage limits resolution to this app, so the assertion below checks this app's own
        // handling of the link.
        Intent open = new Intent("elritix.intent.action.NAVIGATION", Uri.parse("tsyqapp://navigator/topic"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(BookTopicActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        Activity topics = Robolectric.buildActivity(BookTopicActivity.class, open).setup().get();
        List<String> texts = Screens.waitForText(topics, "Science Fiction");
        // A topic's row shows its books as one comma-joined text, so the whole joined string is
        // looked for.
        assertTrue(texts.toString(), texts.contains("The Lantern Road, Salt and Iron"));

        Screens.tap(topics, "Fantasy");
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), next.getComponent().getClassName());
        Activity topic = Robolectric.buildActivity(TopicListActivity.class, next).setup().get();
        texts = Screens.waitForText(topic, "Salt and Iron");
        assertTrue(texts.toString(), texts.contains("The Lantern Road"));
        // Quiet Orbit being absent shows that the list is filtered by the topic rather than
        // listing every book.
        assertTrue(texts.toString(), !texts.contains("Quiet Orbit"));
    }
}
