/*
 * Robolectric tests of DialogUtils, RingtoneLoader and ToastUtils on a MainActivity from the
 * com.tt.rrule package. Each dialog is fetched with ShadowDialog.getLatestDialog, its buttons are
 * checked by label as well as id, and whatever its callback passes is collected in handedOn. JUnit
 * makes a new instance for each test, so handedOn starts empty each time, and startActivity builds
 * a fresh activity before each test.
 */
package com.tt.timeline.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.rrule.MainActivity;
import com.tt.timeline.R;
import com.tt.timeline.model.item.UriItem;
import com.tt.timeline.ui.activity.TimeLineSettingsActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
    private Activity activity;
    private final List<Object> handedOn = new ArrayList<>();

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the latest dialog first, then idles the main looper so any posted show has run before
     * asserting that it is showing.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static View content(Dialog dialog) {
        // The body DialogUtils puts in a dialog is the first child of dialog_content_layout.
        return ((ViewGroup) dialog.findViewById(R.id.dialog_content_layout)).getChildAt(0);
    }

    private TextView button(Dialog dialog, int id, int textId) {
        TextView button = dialog.findViewById(id);
        // Checking the label catches a button whose text and id do not pair as the test expects.
        assertEquals(activity.getString(textId), button.getText().toString());
        return button;
    }

    @Test
    public void confirmDialogActsOnOkAndOnlyClosesOnCancel() {
        OnConfirmListener listener = new OnConfirmListener() {
            @Override
            public void onConfirm(boolean isOK) {
                handedOn.add(isOK);
            }
        };
        DialogUtils.showConfirmDialog(activity, listener);
        Dialog cancelled = shownDialog();
        // Here the positive-id button carries the cancel label and the negative-id button the OK
        // label; cancel closes the dialog without calling the listener.
        button(cancelled, R.id.dialog_positive_button, R.string.common_action_cancel).performClick();
        assertFalse(cancelled.isShowing());
        assertTrue(handedOn.isEmpty());

        DialogUtils.showConfirmDialog(activity, listener);
        Dialog confirmed = shownDialog();
        button(confirmed, R.id.dialog_negative_button, R.string.common_action_ok).performClick();
        // OK passes true to the listener once and closes the dialog.
        assertEquals(Collections.<Object>singletonList(true), handedOn);
        assertFalse(confirmed.isShowing());
    }

    @Test
    public void loadingDialogClosesWithDismissSafely() {
        // showLoadingDialog returns the dialog it shows, so the test can read its message and
        // close it through dismissSafely.
        Dialog dialog = DialogUtils.showLoadingDialog(activity);
        TextView message = dialog.findViewById(R.id.common_progress_message);
        assertEquals(activity.getString(R.string.common_msg_please_wait), message.getText().toString());
        DialogUtils.dismissSafely(dialog);
        assertFalse(dialog.isShowing());
    }

    private ListView showRingtones() {
        ContentValues song = new ContentValues();
        song.put(MediaStore.MediaColumns.DISPLAY_NAME, "dawn.mp3");
        song.put(MediaStore.MediaColumns.TITLE, "晨光");
        // One audio row is put in MediaStore's external table so the dialog has a song to list,
        // titled 晨光.
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        DialogUtils.showListDialog(activity, new ItemCallback() {
            @Override
            public void onItemSelected(UriItem selected) {
                handedOn.add(selected.title);
            }
        });
        return (ListView) content(shownDialog());
    }

    @Test
    public void listDialogShowsTheRingtonesFoundAndHandsOnThePickedOne() {
        ListView list = showRingtones();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.ringtone_title)).getText().toString());
        }
        // Two fixed entries come before the one stored song.
        assertEquals(Arrays.asList("静音", "默认铃声", "晨光"), titles);

        // Position 2 is the song: its title goes to the callback and the dialog closes.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(Collections.<Object>singletonList("晨光"), handedOn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ringtoneListClosesTheMediaCursor() {
        final MatrixCursor songs = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE});
        songs.addRow(new Object[]{"/sdcard/dawn.mp3", "晨光"});
        // the calendar stand-in, answering with the songs instead
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new TimeLineSettingsActivityTest.CalendarProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                return songs;
            }
        });
        // Index 2 follows the two fixed entries, and the cursor must be closed once loadRingtones
        // returns.
        assertEquals("晨光", RingtoneLoader.loadRingtones(activity).get(2).title);
        assertTrue(songs.isClosed());
    }

    @Test
    public void doneClosesTheRingtoneList() {
        showRingtones();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Done closes the list without passing anything on.
        button(dialog, R.id.dialog_positive_button, R.string.common_action_done).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(handedOn.isEmpty());
    }

    @Test
    public void textInputDialogHandsOnWhatWasTyped() {
        DialogUtils.showTextInputDialog(activity, new StringCallback() {
            @Override
            public void onValueSelected(String value) {
                handedOn.add(value);
            }
        });
        Dialog dialog = shownDialog();
        ((EditText) content(dialog)).setText("me@example.com");
        // The typed text is passed on unchanged when the create button is clicked, and the dialog
        // closes.
        button(dialog, R.id.dialog_positive_button, R.string.ring_action_create).performClick();
        assertEquals(Collections.<Object>singletonList("me@example.com"), handedOn);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toastShowsItsText() {
        ToastUtils.showShort(activity, R.string.recent_check_failed);
        // The toast view is a TextView holding the resource's text.
        TextView shown = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.recent_check_failed), shown.getText().toString());
    }
}
