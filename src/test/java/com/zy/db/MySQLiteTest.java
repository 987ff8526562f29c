package com.zy.db;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zy.entity.DuanZiInfo;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteTest {

	/** A list screen's cache (category 2, heat 1) gives its posts back with their authors' images. */
	@Test public void cachedPostsComeBackWithTheirUserImage() {
		MySQLite db = new MySQLite(RuntimeEnvironment.getApplication());
		DuanZiInfo d = new DuanZiInfo();
		d.setNote_id("210");
		d.setUser_name("小明");
		d.setUser_image("http://127.0.0.1/Down/avatar.png");
		// The cache is keyed by category "2" and heat "1", and it is read back under the same
		// pair.
		db.insertHuanCun(Collections.singletonList(d), "2", "1");
		// Each Robolectric test starts with fresh app data, so this post is the only one cached.
		DuanZiInfo back = db.getHuanCun("2", "1").get(0);
		assertEquals("小明", back.getUser_name());
		assertEquals("http://127.0.0.1/Down/avatar.png", back.getUser_image());
	}
}
