/*
 * Jumps the grid to the current time from Calendar.getInstance and records an analytics event. The
 * button is disabled while the card is collapsed.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.View;

import java.util.Calendar;

class CardTodayClickListener implements View.OnClickListener {

	final CalendarCardView cardView;

	CardTodayClickListener(CalendarCardView view) {
		this.cardView = view;
	}

	@Override
	public void onClick(View v) {
			cardView.calendarCard.setDate(Calendar.getInstance());
			com.umeng.analytics.MobclickAgent.onEvent(cardView.context, "cal_back_today");
	}
}
