/*
 * Stores string values as files named by key, inside the directory given by
 * StorageDirs.getCacheDir() on external storage. writeFile first makes sure that directory exists
 * and removes any old file for the key, and readFile reads the file back. cacheExists and
 * cacheLastModified report on a key only while external storage is mounted. Failures come back as
 * null or false rather than as exceptions.
 */
package com.tt.timeline.storage;

import android.os.Environment;

import com.tt.timeline.util.StorageDirs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 * Storage with files
 * 
 */
public class CacheFiles {

	/**
	 * Lines are joined with no separator because readLine strips line ends, so a file holding
	 * "a\nb" comes back as "ab". Returns null when the file is missing or when any read or close
	 * fails.
	 */
	public static String readFile(String key) {
		String content = "";
		File file = new File(cachePath(key));
		if (file.exists()) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(file));
				String nextLine;
				while ((nextLine = reader.readLine()) != null) {
					content += nextLine;
				}
			} catch (FileNotFoundException e) {
				return null;
			} catch (IOException e) {
				return null;
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						return null;
					}
				}
			}
		} else {
			return null;
		}
		return content;
	}

	/**
	 * Returns false without trying to delete when the file is missing or unreadable.
	 */
	private static boolean deleteFile(File file) {
		if (!file.exists() || !file.canRead()) {
			return false;
		}
		return file.delete();
	}

	/**
	 * Static synchronized, so concurrent writers take turns through the delete, create and write
	 * steps.
	 */
	public static synchronized boolean writeFile(String key, String value) {
		if (!ensureStorageDir()) {
			return false;
		}

		boolean result = false;
		File file = new File(cachePath(key));
		if (file.exists()) {
			deleteCacheEntry(file.getAbsolutePath());
		}

		try {
			file.createNewFile();
		} catch (IOException e) {
			return false;
		}
		if (!file.canWrite()) {
			return result;
		}

		FileOutputStream ops = null;
		try {
			ops = new FileOutputStream(file);
			// getBytes uses the platform default charset, which is also the one readFile's
			// FileReader decodes with.
			ops.write(value.getBytes());
			result = true;
		} catch (FileNotFoundException e1) {
		} catch (IOException e1) {
		} finally {
			if (ops != null) {
				try {
					ops.close();
				} catch (IOException e) {
					return false;
				}
			}
		}
		return result;
	}

	static boolean ensureStorageDir() {
		boolean result = false;
		// Only mounted external storage counts. mkdirs also creates missing parents, and a
		// directory that already exists counts as success.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			result = true;
			File cacheDir = new File(StorageDirs.getCacheDir());
			if (!cacheDir.exists()) {
				result = cacheDir.mkdirs();
			}
		}
		return result;
	}

	public static boolean deleteCacheEntry(String path) {
		File fileCache = new File(path);
		if (fileCache.isDirectory()) {
			return deleteDirectory(path);
		}
		return deleteFile(fileCache);
	}

	static boolean cacheExists(String key) {
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return false;
		}
		File cacheFile = new File(cachePath(key));
		return cacheFile.exists();
	}

	/**
	 * An unmounted card gives 0, and File.lastModified also gives 0 for a missing file, so an
	 * absent entry looks as if it was last written at the epoch.
	 */
	static long cacheLastModified(String key) {
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return 0;
		}
		File cacheFile = new File(cachePath(key));
		return cacheFile.lastModified();
	}

	private static String cachePath(String key) {
		return StorageDirs.getCacheDir() + "/" + key;
	}

	/**
	 * Deletes the children first, recursing into subdirectories, and stops at the first failure.
	 * The directory itself is removed only once it is empty.
	 */
	private static boolean deleteDirectory(String directoryPath) {
		File dir = new File(directoryPath);
		if (!dir.exists()) {
			return false;
		} else if (!dir.canRead()) {
			return false;
		}
		for (File file : dir.listFiles()) {
			boolean result = false;
			if (file.isFile()) {
				result = deleteFile(file);
			} else {
				result = deleteDirectory(file.getAbsolutePath());
			}
			if (!result) {
				return false;
			}
		}
		return dir.delete();
	}

}
