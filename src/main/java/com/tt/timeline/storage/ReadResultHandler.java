/*
 * Delivers a ReadTask result to the caller's ReadCallback, passing the unhashed key that readAsync
 * stored.
 */
package com.tt.timeline.storage;

import android.content.Context;
import android.os.Message;

import com.tt.timeline.event.ContextHandler;

class ReadResultHandler extends ContextHandler {

	final FileCacheManager owner;

	private final String key;

	private final ReadCallback callback;

	ReadResultHandler(FileCacheManager owner, Context context,
			ReadCallback callback, String key) {
		super(context);
		this.owner = owner;
		this.callback = callback;
		this.key = key;
	}

	@Override
	public void onMessage(Message msg) {
		if (callback != null) {
			// String.valueOf turns a null result from a failed read into the text "null".
			callback.onReadResult(key, String.valueOf(msg.obj));
		}
	}

}
