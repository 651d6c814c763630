/*
 * Receives whether FileCacheManager.writeAsync stored the content.
 */
package com.tt.timeline.storage;

public interface WriteCallback {

	public void onWriteResult(boolean success);

}
