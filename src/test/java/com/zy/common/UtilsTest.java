package com.zy.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class UtilsTest {

	/** The 穿越 screens' paging start: a real day from 2014-11-21 to today, as "yyyy-MM-dd". */
	@Test public void randomTimeIsARealDayFromTheFirstNotesToToday() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		String today = day.format(new Date());
		// Getting a random value right once proves little, so 200 draws are checked.
		for (int i = 0; i < 200; i++) {
			String t = Utils.getRandomTime();
			// Parsing and formatting again must give the same text. This rejects unpadded or
			// rolled-over days: "2014-2-30" comes back as "2014-03-02".
			assertEquals(t, day.format(day.parse(t)));
			// Comparing the strings orders the days only because yyyy-MM-dd is zero-padded.
			assertTrue(t, t.compareTo("2014-11-21") >= 0 && t.compareTo(today) <= 0);
		}
	}
}
