/*
 * Builds MainActivity through its full Robolectric lifecycle and checks that the first view in the
 * window's content frame is a text view showing the rrule_title string.
 */
package com.tt.rrule;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.timeline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsItsLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast fails the test with a ClassCastException if the layout's root view is not a
        // TextView.
        TextView shown = (TextView) content.getChildAt(0);
        assertEquals(activity.getString(R.string.rrule_title), shown.getText().toString());
    }
}
