package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;

/**
 * Callback for when the selected date of a date picker has been set.
 */
public interface DateSetCallback {
	/**
	 * Date set.
	 *
	 * @param dialog
	 *            the dialog associated with this listener
	 * @param year
	 *            the selected year
	 * @param monthOfYear
	 *            the selected month of the year
	 * @param dayOfMonth
	 *            the selected day of month
	 */
	public void onDateSet(ActionDialog dialog, int year, int monthOfYear, int dayOfMonth);
}
