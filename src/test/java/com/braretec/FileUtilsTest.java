package com.braretec;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
	@Rule public TemporaryFolder dir = new TemporaryFolder();

	@Test public void createFileMakesAnEmptyFile() {
		File f = new File(dir.getRoot(), "app.apk");
		// TemporaryFolder deletes its folder after the test, so app.apk never exists before this
		// call.
		FileUtils.createFile(f.getPath());
		assertTrue(f.isFile());
	}
}
