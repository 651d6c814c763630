package com.tt.timeline.event.message;

import java.io.File;

/**
 * Carries a file to observers
 */
public class FileEvent {
	
	/**
	 * The file is stored but has no getter in this class.
	 */
	private File file;
	
	public FileEvent(File file) {
		this.file = file;
	}
}
