/*
 * Drives the feedback screen from start to finish. An empty submit gets a toast and no dialog, and
 * a filled one asks for a contact e-mail. Confirming the e-mail saves the text, stores the e-mail
 * as the user name and finishes the screen. A second screen built afterwards must show that name
 * and list exactly the one question sent. The two screens share nothing directly: the second sees
 * the first's work only through AppPreferences and the saved feedback, so it must be built after
 * the first has finished within the same test.
 */
package com.tt.timeline.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.storage.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback goes to the Bmob stand-in and comes back as the sender's list of questions.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Casts the latest toast's view to a TextView and reads its text; this fails if no toast has
     * been shown yet.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void submittedFeedbackIsSavedAndListed() {
        FeedBackActivity first = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.empty).getVisibility());
        View submit = first.findViewById(R.id.submit);

        submit.performClick();
        assertEquals("请先填写反馈内容", toast());
        assertNull(ShadowDialog.getLatestDialog());

        // With no account and no saved name, the contact e-mail is asked for first.
        ((EditText) first.findViewById(R.id.content)).setText("提醒能不能提前五分钟？");
        submit.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) ask.findViewById(R.id.dialog_content_layout)).getChildAt(0)).setText("li@example.com");
        ask.findViewById(R.id.dialog_positive_button).performClick();
        // Idling the main looper lets the posted save callback run, so the success toast, the
        // finish and the stored name are checked only after the save has completed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提交成功，谢谢你的反馈", toast());
        assertTrue(first.isFinishing());
        assertEquals("li@example.com", AppPreferences.getUserName(first));

        // The second screen loads the stored name into its hint and fetches the questions; the
        // looper is idled so the load callback has filled the adapter before its rows are counted.
        FeedBackActivity again = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("li@example.com", ((TextView) again.findViewById(R.id.hint)).getText().toString());
        ListView list = again.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // Building row 0 through the adapter with no convertView gives a fresh row whose question
        // text can be read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("提醒能不能提前五分钟？", ((TextView) row.findViewById(R.id.question_text)).getText().toString());
    }
}
