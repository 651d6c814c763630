/*
 * Robolectric tests of the search activity: a blank keyword, a keyword matching task content or
 * title, one matching nothing, re-running a keyword from the history, and clearing the history.
 * storeTasks resets the events and the history before each test, start() sets controller and
 * activity, and close() ends the activity afterwards. Results and history are filled off the main
 * thread, so checks poll with await, and savedKeywords reads the stored history straight from the
 * DAO.
 */
package com.tt.timeline.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.entity.TimedNote;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.model.mapper.TimedNoteMapper;
import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.ui.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen as the home screen's search action opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    /**
     * The keyword 牛奶 is in the first task's content and only in the second task's title; the third
     * task contains neither.
     */
    @Before
    public void storeTasks() {
        TimelineDao.getInstance().clearEvents();
        TimelineDao.getInstance().clearSearchHistory();
        Schedule report = task("写报告");
        report.setTitle("牛奶账单");
        EventRepository.saveEvents(Arrays.asList(task("买牛奶"), report, task("开会")));
    }

    private static Schedule task(String content) {
        Schedule task = ScheduleMapper.createNow();
        task.setContent(content);
        return task;
    }

    private void start() {
        controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * The lists are filled from worker threads through the main looper.
     */
    static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 500 times at 10 ms with a looper idle between calls; the final assertTrue
        // fails the test if done never returned true.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static List<String> savedKeywords() {
        List<String> keywords = new ArrayList<String>();
        // Each history row comes back as a TimedNote whose content is the keyword, in the query's
        // order, which the tests expect to be newest first.
        for (TimedNote note : TimedNoteMapper.listFromCursor(TimelineDao.getInstance().querySearchHistory())) {
            keywords.add(note.content);
        }
        return keywords;
    }

    private static List<String> shownTexts(ListView list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row is either a bare TextView or a layout holding android.R.id.text1; only rows
            // currently laid out as children are read.
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(android.R.id.text1);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(text);
        activity.findViewById(R.id.btn_search).performClick();
        // One idle runs what the click posted, but results may still be loading, so callers await
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchListsMatchingTasksAndSavesTheKeyword() throws Exception {
        start();
        // Blank input gives the keyword toast and saves nothing.
        search("   ");
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.toast_input_keyword), toast.getText().toString());
        assertTrue(savedKeywords().isEmpty());

        // content or title, once each; the keyword is trimmed
        search(" 牛奶 ");
        final ListView results = activity.findViewById(R.id.result_list);
        // Waits for both the two result rows and the saved keyword, as either may arrive after the
        // other.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return results.getChildCount() == 2 && !savedKeywords().isEmpty();
            }
        });
        List<String> shown = shownTexts(results);
        // Sorted because result order is not asserted; the report row shows its content, not the
        // title that matched.
        Collections.sort(shown);
        assertEquals(Arrays.asList("买牛奶", "写报告"), shown);
        assertEquals(Collections.singletonList("牛奶"), savedKeywords());

        search("没有的事");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.txt_placeholder).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.result_list).getVisibility());
        // A search with no match still saves its keyword, placed before the older one; the
        // placeholder shows and the result list is gone.
        assertEquals(Arrays.asList("没有的事", "牛奶"), savedKeywords());
    }

    @Test
    public void tappingAKeywordInTheHistorySearchesItAgain() throws Exception {
        long now = System.currentTimeMillis();
        // Stored 2 s and 1 s ago, so 报告 is newer and is listed first.
        TimelineDao.getInstance().insertSearchHistory("开会", now - 2000);
        TimelineDao.getInstance().insertSearchHistory("报告", now - 1000);
        start();
        final ListView history = activity.findViewById(R.id.list);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return history.getChildCount() == 2;
            }
        });
        assertEquals(Arrays.asList("报告", "开会"), shownTexts(history));

        // Position 1 is the older 开会; the tap fills the search box and searches it.
        history.performItemClick(history.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        final ListView results = activity.findViewById(R.id.result_list);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return results.getChildCount() == 1 && savedKeywords().get(0).equals("开会");
            }
        });
        assertEquals("开会", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
        assertEquals(Collections.singletonList("开会"), shownTexts(results));
        // Searching a keyword already in the history moves it to the front without adding a second
        // copy, so two keywords remain.
        assertEquals(Arrays.asList("开会", "报告"), savedKeywords());
    }

    @Test
    public void clearingTheHistoryEmptiesIt() throws Exception {
        TimelineDao.getInstance().insertSearchHistory("牛奶", System.currentTimeMillis());
        start();
        final ListView history = activity.findViewById(R.id.list);
        final TextView clear = activity.findViewById(R.id.txt_clear_history);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The clear button becoming visible marks the loaded history, which must then hold
                // one row.
                return clear.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(1, history.getChildCount());

        // Clearing hides the button and empties both the list and the stored history.
        clear.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return clear.getVisibility() == View.GONE;
            }
        });
        assertEquals(0, history.getChildCount());
        assertTrue(savedKeywords().isEmpty());
    }
}
