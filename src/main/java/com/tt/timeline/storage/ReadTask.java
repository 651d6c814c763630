/*
 * Background body for readAsync: reads the file for the hashed key and posts its text, or null on
 * failure, to the handler as a message with what 0.
 */
package com.tt.timeline.storage;

import com.tt.timeline.event.ContextHandler;

class ReadTask implements Runnable {

	final FileCacheManager owner;

	private final String key;

	private final ContextHandler contextHandler;

	ReadTask(FileCacheManager owner, String key,
			ContextHandler contextHandler) {
		this.owner = owner;
		this.key = key;
		this.contextHandler = contextHandler;
	}

	@Override
	public void run() {
		String result = CacheFiles.readFile(key);
		contextHandler.sendMessage(contextHandler.obtainMessage(0, result));
	}

}
