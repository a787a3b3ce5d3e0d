package com.dalnetec.ts.app.ui.comment;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dalnetec.ts.app.R;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.schedulers.Schedulers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.Screens;

/** Comments: a signed-in reader writes a comment on the book's comment page, and the page lists it. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aPostedCommentIsListedUnderItsBook() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("book_id", 1003);
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, "standin-reader")
                .subscribeOn(Schedulers.io()).blockingGet();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        Screens.waitForText(comments, "Salt and Iron");
        comments.findViewById(R.id.comment_list_issue).performClick();
        Screens.settle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.comment_edit_input)).setText("The tide bell chapter stays with me.");
        edit.findViewById(R.id.comment_edit_submit).performClick();
        for (int i = 0; i < 50 && edit.isShowing(); i++) {
            Screens.settle();
        }

        comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        String texts = String.join("\n", Screens.waitForText(comments, "The tide bell chapter"));
        assertTrue(texts, texts.contains("The tide bell chapter stays with me."));
    }
}
