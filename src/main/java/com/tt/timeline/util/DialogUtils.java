/*
 * Static helpers, each of which builds one dialog through DialogBuilder, gives it a message or a
 * custom view, wires its buttons to ConfirmAction objects and shows it at once. Only
 * showLoadingDialog hands the ActionDialog back, so the caller can close it later, for example
 * with dismissSafely. The chooser methods fill a grid from a ShareUtils target list and attach an
 * item listener that needs the built dialog, so they build first, then set the listener, and only
 * then show. Every method except dismissSafely takes an Activity, which serves as both the
 * inflation context and the string source.
 */
package com.tt.timeline.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.item.ItemInfo;
import com.tt.timeline.model.item.UriItem;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.data.task.DeleteTask;
import com.tt.timeline.ui.adapter.CompleteOption;
import com.tt.timeline.ui.adapter.CompleteOptionAdapter;
import com.tt.timeline.ui.adapter.IconTextAdapter;
import com.tt.timeline.ui.adapter.ItemListAdapter;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;
import com.tt.timeline.ui.widget.DialogBuilder;
import com.tt.timeline.ui.widget.calendar.CommonCalendarView;
import com.tt.timeline.ui.widget.pickers.TimePicker;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class DialogUtils {
    public static ActionDialog showLoadingDialog(Activity activity) {
        // Delegates to the two-argument form, using the common please-wait string resource as the
        // message.
        return showLoadingDialog(activity, activity.getString(R.string.common_msg_please_wait));
    }

    public static ActionDialog showLoadingDialog(Activity activity, String message) {
        // Sets no button, so the returned dialog, already showing, stays open until the caller
        // dismisses it.
        DialogBuilder builder = new DialogBuilder(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Centres the wrap-content progress view horizontally within the dialog's frame.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's own root LayoutParams are dropped, so the params built
        // above are what setCustomView receives.
        View layout = inflater.inflate(R.layout.common_progress_dialog, null);
        // A null or empty message leaves whatever text the layout itself gives the message view.
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = layout.findViewById(R.id.common_progress_message);
            messageView.setText(message);
        }

        ActionDialog dialog = builder.setCustomView(layout, params).build();
        // Only touches outside the dialog are blocked here; cancelling with Back is left at the
        // dialog's own setting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void showFileChooserDialog(Activity activity, int titleResId, File file) {
        // Offers the apps from getFileShareTargets in a grid: a tap sends file to that app and
        // closes the dialog, and Cancel only closes it. A null or empty list builds no dialog and
        // shows the failure toast instead.
        List<ItemInfo> items = ShareUtils.getFileShareTargets(activity);
        if (items != null && !items.isEmpty()) {
            DialogBuilder builder = new DialogBuilder(activity);
            GridView gridView = (GridView) LayoutInflater.from(activity)
                    .inflate(R.layout.various_grid_view_dialog, null);
            IconTextAdapter adapter = new IconTextAdapter(activity, items);
            gridView.setAdapter(adapter);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Cancel sits in the positive-button slot, and no negative button is set.
            ActionDialog dialog = builder.setTitle(titleResId)
                    .setCustomView(gridView, params)
                    .setPositiveButton(R.string.common_action_cancel, new DismissAction())
                    .build();
            // The listener holds the built dialog so it can dismiss it after a tap, which is why
            // it is attached between build and show.
            gridView.setOnItemClickListener(new FileShareItemClickListener(adapter, activity, file, dialog));
            dialog.show();
        } else {
            ToastUtils.showShort(activity, R.string.ring_file_share_failed);
        }
    }

    public static void showShareChooserDialog(Activity activity, int titleResId, String sharedText) {
        // Same flow as showFileChooserDialog, but the targets come from getTextShareTargets and a
        // tap shares sharedText; the empty case reuses the file-share failure toast.
        List<ItemInfo> items = ShareUtils.getTextShareTargets(activity);
        if (items != null && !items.isEmpty()) {
            DialogBuilder builder = new DialogBuilder(activity);
            GridView gridView = (GridView) LayoutInflater.from(activity)
                    .inflate(R.layout.various_grid_view_dialog, null);
            IconTextAdapter adapter = new IconTextAdapter(activity, items);
            gridView.setAdapter(adapter);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            ActionDialog dialog = builder.setTitle(titleResId)
                    .setCustomView(gridView, params)
                    .setPositiveButton(R.string.common_action_cancel, new DismissAction())
                    .build();
            gridView.setOnItemClickListener(new ShareItemClickListener(adapter, activity, sharedText, dialog));
            dialog.show();
        } else {
            ToastUtils.showShort(activity, R.string.ring_file_share_failed);
        }
    }

    public static void showTwoButtonDialog(Activity activity, final View.OnClickListener positive, final View.OnClickListener negative) {
        // Both buttons live in the custom layout, not on the builder; each tap closes the dialog
        // and then runs the matching listener, so neither listener may be null.
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.common_txt_prompt);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_2_button, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        TextView negativeAction = layout.findViewById(R.id.dialog_button_negative);
        TextView positiveAction = layout.findViewById(R.id.dialog_button_positive);
        builder.setCustomView(layout, params);
        ActionDialog dialog = builder.build();
        // Wired after build because each wrapper needs the dialog it closes.
        negativeAction.setOnClickListener(new DismissThenClickListener(dialog, negative));
        positiveAction.setOnClickListener(new DismissThenClickListener(dialog, positive));
        dialog.show();
    }

    public static void showSelectionDialog(Activity activity, View.OnClickListener defaultOrder, View.OnClickListener byCreateTime, View.OnClickListener byStatus) {
        // Marks the mode stored by AppPreferences.getSortMode, and a tap on an entry closes the
        // dialog before running that entry's listener; nothing is saved here, so storing a new
        // mode is up to the listeners.
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.ring_setting_title_item_order);
        View layout = LayoutInflater.from(activity).inflate(R.layout.ring_dialog_item_sorting, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // defaultOrder is paired with the by_default view, byCreateTime with by_title and byStatus
        // with by_date_added, so keep ids and listeners matched when editing.
        TextView defaultOrderView = layout.findViewById(R.id.ring_ringtone_sort_by_default);
        TextView createTimeView = layout.findViewById(R.id.ring_ringtone_sort_by_title);
        TextView statusView = layout.findViewById(R.id.ring_ringtone_sort_by_date_added);
        builder.setCustomView(layout, params);
        // Mark the entry matching the stored sort mode as selected
        switch (AppPreferences.getSortMode(activity)) {
            // Mode 1 marks creation-time order, 2 status, 3 the default order; any other value leaves
            // nothing selected.
            case 1:
                // Every case sets all three flags, so no selection state left from the layout
                // survives; mode 1, for example, gives false, true, false.
                defaultOrderView.setSelected(false);
                createTimeView.setSelected(true);
                statusView.setSelected(false);
                break;
            case 2:
                defaultOrderView.setSelected(false);
                createTimeView.setSelected(false);
                statusView.setSelected(true);
                break;
            case 3:
                defaultOrderView.setSelected(true);
                createTimeView.setSelected(false);
                statusView.setSelected(false);
                break;
            default:
                defaultOrderView.setSelected(false);
                createTimeView.setSelected(false);
                statusView.setSelected(false);
                break;
        }
        // Built before the click wiring, since each DismissThenClickListener closes this dialog.
        ActionDialog dialog = builder.build();
        defaultOrderView.setOnClickListener(new DismissThenClickListener(dialog, defaultOrder));
        createTimeView.setOnClickListener(new DismissThenClickListener(dialog, byCreateTime));
        statusView.setOnClickListener(new DismissThenClickListener(dialog, byStatus));
        dialog.show();
    }

    /**
     * Asks for a contact e-mail with a single Submit button; there is no cancel button in the dialog.
     */
    public static void showTextInputDialog(Activity activity, final StringCallback callback) {
        // The title and the Create button use playlist strings; Create passes the typed text to
        // callback and then closes, and a null callback just closes.
        DialogBuilder builder = new DialogBuilder(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false and a direct cast, the layout's root element must be an
        // EditText, or a ClassCastException is thrown here.
        final EditText editText = (EditText) inflater.inflate(R.layout.ring_dialog_text_edit, null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // build and show run in one chain, so no reference to the dialog is kept here.
        builder.setTitle(R.string.ring_create_playlist)
                .setCustomView(editText, params)
                .setPositiveButton(R.string.ring_action_create, new TextInputConfirmAction(callback, editText))
                .build()
                .show();
    }

    public static void showListDialog(Activity activity, ItemCallback callback) {
        // The adapter gets PlaylistItemClickAction, which plays a UriItem through RingtonePlayer
        // whenever the adapter invokes it; a ListView item click instead hands the item to
        // callback and closes.
        DialogBuilder builder = new DialogBuilder(activity);
        ListView listView = (ListView) LayoutInflater.from(activity).inflate(R.layout.small_list_view_dialog, null);
        // The list is loaded here, synchronously, before the dialog is built.
        List<UriItem> items = RingtoneLoader.loadRingtones(activity);
        ItemListAdapter adapter = new ItemListAdapter(activity, items, new PlaylistItemClickAction());
        listView.setAdapter(adapter);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ActionDialog dialog = builder.setTitle(R.string.preview_title_choose_ringtone_dialog)
                .setCustomView(listView, params)
                .setPositiveButton(R.string.common_action_done, new ClearCacheAction())
                .build();
        dialog.setOnDismissListener(new CacheClearOnDismissListener());
        // The listener needs the adapter to map position to item, and the dialog to close it.
        listView.setOnItemClickListener(new ListSelectionClickListener(callback, adapter, dialog));
        dialog.show();
    }

    public static void showConfirmDialog(Activity activity, ConfirmAction action) {
        // The supplied action is in the negative slot under the OK label, and Cancel is in the
        // positive slot; the action receives the dialog and does any dismissing itself, as
        // DismissAction does.
        new DialogBuilder(activity)
                .setTitle(R.string.common_action_add)
                .setMessage(R.string.ring_create_ring_hint)
                .setNegativeButton(R.string.common_action_ok, action)
                .setPositiveButton(R.string.common_action_cancel, new DismissAction())
                .build()
                .show();
    }

    /**
     * Confirms deleting the named task; OK hands the target to the DeleteTask and Cancel does
     * nothing more.
     */
    public static void showDeleteTaskDialog(Activity activity, String name, DeleteTask deleteTask, String target) {
        // String.format uses the default locale and throws if the hint string needs more than the
        // single name argument.
        DialogBuilder builder = new DialogBuilder(activity);
        String message = String.format(activity.getString(R.string.ring_playlist_delete_hint), name);
        builder.setTitle(R.string.ring_playlist_delete_title)
                .setMessage(message)
                .setPositiveButton(R.string.common_action_ok, new ExecuteCallback(deleteTask, target))
                .setNegativeButton(R.string.common_action_cancel, new DismissAction())
                .build()
                .show();
    }

    /**
     * Asks before backing up to the account; the value fills the prompt's format placeholder.
     */
    public static void showFormattedConfirmDialog(Activity activity, String value, ConfirmAction action) {
        // value fills the warning string's placeholder, with the same rule as the delete dialog;
        // Cancel is in the negative slot and action in the positive, the reverse of
        // showConfirmDialog.
        new DialogBuilder(activity)
                .setTitle(R.string.common_txt_warn)
                .setMessage(String.format(activity.getString(R.string.ring_delete_ringtone_warn), value))
                .setNegativeButton(R.string.common_action_cancel, new DismissAction())
                .setPositiveButton(R.string.common_action_ok, action)
                .build()
                .show();
    }

    public static void showDatePickerDialog(Activity activity, Calendar calendar, final DateSetCallback callback) {
        // Seeds a CommonCalendarView with calendar, and on OK hands the view and callback to
        // DatePickerCallback; Cancel only closes.
        DialogBuilder builder = new DialogBuilder(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Centred wrap-content params keep the calendar at its own size.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        final CommonCalendarView calendarView = new CommonCalendarView(activity);
        calendarView.setCurrentDate(calendar);
        builder.setTitle(R.string.ring_custom_date_title)
                .setCustomView(calendarView, params)
                .setPositiveButton(R.string.common_action_ok, new DatePickerCallback(calendarView, callback))
                .setNegativeButton(R.string.common_action_cancel, new DismissAction())
                .build()
                .show();
    }

    public static void showTimePickerDialog(Activity activity, Calendar calendar, final TimeSetCallback callback) {
        // Seeds a TimePicker from calendar, and OK hands the picker and callback to
        // TimePickerCallback; Cancel only closes.
        DialogBuilder builder = new DialogBuilder(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER_HORIZONTAL;
        final TimePicker timePicker = new TimePicker(activity);
        // HOUR_OF_DAY is the 24-hour field, from 0 to 23, so 2:05 PM seeds hour 14 and minute 5;
        // seconds and the date are not passed to the picker.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        timePicker.setHour(currentHour);
        timePicker.setMinute(currentMinute);
        builder.setTitle(R.string.ring_custom_time_title)
                .setCustomView(timePicker, params)
                .setPositiveButton(R.string.common_action_ok, new TimePickerCallback(callback, timePicker))
                .setNegativeButton(R.string.common_action_cancel, new DismissAction())
                .build()
                .show();
    }

    public static void dismissSafely(Dialog dialog) {
        // Dismisses only a non-null dialog that is still showing, and swallows any Exception from
        // dismiss, so a failed close is silent.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {

        }
    }

    public static void showRingVolumeDialog(Activity activity) {
        // The stored ring volume, a fraction of 1, is scaled to the SeekBar range, and OK writes
        // the new fraction back through BrightnessAction.
        DialogBuilder builder = new DialogBuilder(activity);
        // The inflated layout's root must itself be a SeekBar for this cast to succeed.
        SeekBar seekBar = (SeekBar) LayoutInflater.from(activity).inflate(R.layout.dialog_brightness, null);
        // The cast truncates: with max 100, a stored 0.337 gives progress 33, and OK then stores
        // 0.33.
        int currentProgress = (int) (AppPreferences.getRingVolume(activity) * seekBar.getMax());
        seekBar.setProgress(currentProgress);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // There is no Cancel button; only OK saves, and closing any other way leaves the stored
        // volume as it was.
        builder.setTitle(R.string.ring_setting_title_ringtone_volume)
                .setCustomView(seekBar, params)
                .setPositiveButton(R.string.common_action_ok, new BrightnessAction(seekBar, activity))
                .build()
                .show();
    }

    public static void showSignOutConfirmDialog(Activity activity, ConfirmAction action) {
        // Same button layout as showFormattedConfirmDialog, but with a fixed caution message and
        // no format argument.
        new DialogBuilder(activity)
                .setTitle(R.string.common_txt_confirmation)
                .setMessage(R.string.ring_caution_hint)
                .setNegativeButton(R.string.common_action_cancel, new DismissAction())
                .setPositiveButton(R.string.common_action_ok, action)
                .build()
                .show();
    }

    /**
     * Grid of app markets; tapping one launches it, and an empty or null list shows a toast.
     */
    public static void showMarketChooserDialog(Activity activity) {
        // The targets come from getMarketTargets; a null or empty list shows the check-failed
        // toast and builds no dialog.
        List<ItemInfo> items = ShareUtils.getMarketTargets(activity);
        if (items != null && !items.isEmpty()) {
            DialogBuilder builder = new DialogBuilder(activity);
            GridView gridView = (GridView) LayoutInflater.from(activity)
                    .inflate(R.layout.various_grid_view_dialog, null);
            IconTextAdapter adapter = new IconTextAdapter(activity, items);
            gridView.setAdapter(adapter);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            ActionDialog dialog = builder.setTitle(R.string.recent_chooser_title)
                    .setCustomView(gridView, params)
                    .setPositiveButton(R.string.common_action_cancel, new DismissAction())
                    .build();
            // Attached after build because RecentItemClickListener dismisses this dialog after
            // starting the launch intent.
            gridView.setOnItemClickListener(new RecentItemClickListener(adapter, activity, dialog));
            dialog.show();
        } else {
            ToastUtils.showShort(activity, R.string.recent_check_failed);
        }
    }

    public static void showCustomViewDialog(Activity activity, ConfirmAction action) {
        // setCustomView receives no LayoutParams here, so sizing is DialogBuilder's default;
        // action is given only the dialog, not the inflated view.
        DialogBuilder builder = new DialogBuilder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.create_ringtone, null);
        builder.setTitle(R.string.ring_title_multi)
                .setCustomView(view)
                .setNegativeButton(R.string.common_action_cancel, new DismissAction())
                .setPositiveButton(R.string.common_action_ok, action)
                .build()
                .show();
    }

    public static void showSimpleAlert(Activity activity) {
        // One-button notice using the download try-load texts, where Got it only closes.
        new DialogBuilder(activity)
                .setTitle(R.string.download_try_load_dialog_title)
                .setMessage(R.string.download_try_load_dialog_message)
                .setPositiveButton(R.string.common_action_got_it, new DismissAction())
                .build()
                .show();
    }

    public static void showInfoDialog(Activity activity) {
        // The same one-button pattern, built step by step, showing the about title and content.
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.about_title);
        builder.setMessage(R.string.about_content);
        builder.setPositiveButton(R.string.common_action_got_it, new DismissAction());
        ActionDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Asks before a task is marked done; only OK reaches the listener.
     */
    public static void showCompletionDialog(Activity activity, CompleteOptionAdapter.OptionSelectionListener listener) {
        // The listener is paired with the fixed CompleteOption.OK inside CompleteOptionAction; no
        // other option value is passed from here.
        new DialogBuilder(activity)
                .setTitle(R.string.complete_dialog_title)
                .setMessage(R.string.complete_dialog_message)
                .setNegativeButton(R.string.common_action_cancel, new DismissAction())
                .setPositiveButton(R.string.common_action_ok, new CompleteOptionAction(listener, CompleteOption.OK))
                .build()
                .show();
    }

    /**
     * Tells a user who is not signed in that syncing needs an account.
     */
    public static void showForceLoginDialog(Activity activity) {
        // Its only button closes the dialog; nothing else is started from it.
        new DialogBuilder(activity)
                .setTitle(R.string.common_txt_prompt)
                .setMessage(R.string.force_login_message)
                .setPositiveButton(R.string.common_action_got_it, new DismissAction())
                .build()
                .show();
    }

    /**
     * Asks before the system calendar's events are added as tasks.
     */
    public static void showImportDialog(Activity activity, ConfirmAction action) {
        // Cancel only closes, and action runs on OK with the dialog as its argument.
        new DialogBuilder(activity)
                .setTitle(R.string.import_calendar_title)
                .setMessage(R.string.import_calendar_message)
                .setNegativeButton(R.string.common_action_cancel, new DismissAction())
                .setPositiveButton(R.string.common_action_ok, action)
                .build()
                .show();
    }
}
