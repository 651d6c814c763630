/*
 * Receives the original key and the cached text from FileCacheManager.readAsync.
 */
package com.tt.timeline.storage;

public interface ReadCallback {

	public void onReadResult(String key, String value);

}
