/*
 * Checks that a label typed on the labels screen survives closing and reopening the screen, and
 * that tapping the label removes it from both the tag view and the database. The saved labels
 * arrive off the main thread, so each opening goes through open, which polls the tag view until it
 * holds the expected number of tags. The label table is cleared first so that the counts of zero
 * and one hold whatever earlier tests stored.
 */
package com.tt.timeline.ui.activity;

import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.ui.widget.tagview.TagView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Labels added on the labels screen are kept in the database and shown when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLabelActivityTest {

    /** Opens the screen and waits for the saved labels, which load off the main thread. */
    private static TagView open(ActivityController<MyLabelActivity> controller, int expected) throws Exception {
        // setup runs create, start and resume before the tag view is looked up, so the background
        // load has already been started.
        TagView tags = controller.setup().get().findViewById(R.id.tag_view);
        // Polls at most 300 times with a 10 ms sleep, about three seconds in all, and idles the
        // main looper each time so the posted result can reach the view; on a timeout, the assert
        // below reports it as a count mismatch.
        for (int i = 0; i < 300 && tags.getChildCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, tags.getChildCount());
        return tags;
    }

    @Test
    public void addedLabelIsKeptAndTappingItDeletesIt() throws Exception {
        TimelineDao.getInstance().clearContentLabels();
        ActivityController<MyLabelActivity> first = Robolectric.buildActivity(MyLabelActivity.class);
        open(first, 0);
        MyLabelActivity activity = first.get();
        ((EditText) activity.findViewById(R.id.tag_input)).setText("工作");
        activity.findViewById(R.id.tag_add).performClick();
        // An empty input after the click shows that the add was taken; the text is cleared only
        // once the label has been added.
        assertEquals("", ((EditText) activity.findViewById(R.id.tag_input)).getText().toString());
        activity.findViewById(R.id.tag_info).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first screen is destroyed before the second opens, so the second screen's single tag
        // can come only from storage.
        first.pause().stop().destroy();

        TagView tags = open(Robolectric.buildActivity(MyLabelActivity.class), 1);
        // Each tag shows its text followed by a delete mark, and a tap removes the tag at once,
        // with no polling needed.
        assertEquals("工作 ×", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        assertEquals(0, tags.getChildCount());
        // The cursor is closed after counting so that no query is left open on the shared
        // database.
        Cursor saved = TimelineDao.getInstance().queryContentLabels();
        assertEquals(0, saved.getCount());
        saved.close();
    }
}
