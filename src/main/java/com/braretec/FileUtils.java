/*
 * Creates an empty file at the given path, printing the stack trace instead of throwing when
 * creation fails.
 */
package com.braretec;

import java.io.File;
import java.io.IOException;

public class FileUtils {
	
	protected static final File updateFile = null;

	public static void createFile(String app_name) 
	{  
		File file = new File(app_name);
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}  
	}
}
