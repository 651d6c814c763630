/*
 * Service that the widget list binds to; each request returns a new ListRemoteViewsFactory that
 * uses this service as its context.
 */
package com.tt.timeline.ui.widget.appwidget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.RemoteViewsService;

@SuppressLint("NewApi")
public class ListWidgetService extends RemoteViewsService {

	@Override
	public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new ListRemoteViewsFactory(this);
	}
}
