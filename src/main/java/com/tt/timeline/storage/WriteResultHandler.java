/*
 * Passes the Boolean that WriteTask posts to the caller's WriteCallback; with a null callback the
 * result is dropped.
 */
package com.tt.timeline.storage;

import android.content.Context;
import android.os.Message;

import com.tt.timeline.event.ContextHandler;

class WriteResultHandler extends ContextHandler {

	final FileCacheManager owner;

	private final WriteCallback callback;

	WriteResultHandler(FileCacheManager owner, Context context,
			WriteCallback callback) {
		super(context);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onMessage(Message msg) {
		if (callback != null) {
			// The Boolean carries true on success.
			callback.onWriteResult((Boolean) msg.obj);
		}
	}
}
