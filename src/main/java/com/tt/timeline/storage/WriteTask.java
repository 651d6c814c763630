/*
 * Background body for writeAsync: writes the value under the hashed key through the synchronized
 * CacheFiles.writeFile and posts the outcome as a boxed Boolean in a message with what 0.
 */
package com.tt.timeline.storage;

import com.tt.timeline.event.ContextHandler;

class WriteTask implements Runnable {

	final FileCacheManager owner;

	private final String key;

	private final ContextHandler contextHandler;

	private final String value;

	WriteTask(FileCacheManager owner, String key, String value,
			ContextHandler contextHandler) {
		this.owner = owner;
		this.key = key;
		this.value = value;
		this.contextHandler = contextHandler;
	}

	@Override
	public void run() {
		boolean result = CacheFiles.writeFile(key, value);
		contextHandler.sendMessage(contextHandler.obtainMessage(0,
				Boolean.valueOf(result)));
	}

}
