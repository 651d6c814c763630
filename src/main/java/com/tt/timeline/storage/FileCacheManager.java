/*
 * The process-wide entry point to the file cache. Keys are hashed with CacheKeys.hashOf before
 * they reach CacheFiles. Each read or write runs on a new thread, and its result comes back to the
 * caller's callback through a ReadResultHandler or WriteResultHandler. Presence and freshness
 * checks run synchronously on the calling thread.
 */
package com.tt.timeline.storage;

import android.content.Context;

import com.tt.timeline.util.CacheKeys;
import com.tt.timeline.util.DateUtils;

public class FileCacheManager {

	private Context context;
	private static volatile FileCacheManager instance;

	/**
	 * The first caller's Context is kept for the singleton's lifetime, and contexts passed later
	 * are ignored.
	 */
	public static synchronized FileCacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new FileCacheManager(context);
		}
		return instance;
	}

	private FileCacheManager(Context context) {
		this.context = context;
	}

	private static String toCacheKey(String key) {
		return CacheKeys.hashOf(key);
	}

	/**
	 * The hashed key picks the file, while the callback is given the caller's original key.
	 */
	public void readAsync(String cacheKey, ReadCallback callback) {
		String key = toCacheKey(cacheKey);
		ReadResultHandler resultHandler = new ReadResultHandler(this, context,
				callback, cacheKey);
		new Thread(new ReadTask(this, key, resultHandler)).start();
	}

	public void writeAsync(String cacheKey, String content,
			WriteCallback callback) {
		String key = toCacheKey(cacheKey);
		WriteResultHandler resultHandler = new WriteResultHandler(this,
				context, callback);
		new Thread(new WriteTask(this, key, content, resultHandler)).start();
	}

	public boolean isStorageReady() {
		return CacheFiles.ensureStorageDir();
	}

	public boolean hasCache(String cacheKey) {
		return CacheFiles.cacheExists(toCacheKey(cacheKey));
	}

	/**
	 * Ages are in milliseconds. Example: a file written 10000 ms ago with maxAge 60000 gives diff
	 * 10000, which is ≤ 60000, so the result is true. A missing file has lastModified 0, so it
	 * passes only for a very large maxAge.
	 */
	public boolean isCacheFresh(String cacheKey, long maxAge) {
		long lastModified = CacheFiles
				.cacheLastModified(toCacheKey(cacheKey));
		long diff = DateUtils.currentTimeMillis() - lastModified;
		return diff <= maxAge;
	}

	public boolean isCacheValid(String cacheKey,long maxAge) {
		if(hasCache(cacheKey) && isCacheFresh(cacheKey, maxAge)){
			return true;
		}else{
			return false;
		}
	}
	
}
