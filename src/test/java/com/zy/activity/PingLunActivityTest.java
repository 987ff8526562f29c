package com.zy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestHost.held;
import static support.TestHost.waitFor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alnetro.activity.R;
import com.zy.adapter.DuanZiAdapter;
import com.zy.adapter.PingLunAdapter;
import com.zy.adapter.RowTestBase;
import com.zy.common.CallWebService;
import com.zy.common.MyApplication;
import com.zy.db.MySQLite;
import com.zy.entity.DuanZiInfo;

/** The comment screen and the older screens that nothing starts, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PingLunActivityTest extends RowTestBase {

	/**
	 * Posts a reply as user 14 through the same service call the app uses.
	 */
	private void reply(String noteId, String text) {
		HashMap<String, Object> p = new HashMap<String, Object>();
		p.put("noteID", noteId);
		p.put("userID", "14");
		p.put("replyContent", text);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		CallWebService.callService("hlwxReply", p, app, app.getServerUrl());
	}

	private static void logIn(String name) {
		// A logged-in user is a non-empty userName in userInfo; mode 0 is MODE_PRIVATE. An empty
		// name counts as logged out.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("userName", name).commit();
	}

	/** Opens the comment screen the way a joke row does (its 评论 block) and waits for the list. */
	private PingLunActivity open(String noteId, int rows) throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		List<DuanZiInfo> list = new ArrayList<DuanZiInfo>();
		list.add(info(noteId));
		ListView lv = new ListView(host);
		DuanZiAdapter a = new DuanZiAdapter(host, list, lv);
		a.getView(0, null, lv).findViewById(R.id.pl).performClick();
		Intent in = shadowOf(host).getNextStartedActivity();
		final PingLunActivity pl = Robolectric.buildActivity(PingLunActivity.class, in).setup().get();
		// Waits for both the list and the adapter; position 0 is the joke itself, so rows =
		// replies shown + 1.
		waitFor(() -> pl.list.size() == rows && pl.pingLunAdapter != null && pl.pingLunAdapter.getCount() == rows);
		return pl;
	}

	@Test public void listsRepliesWithRefreshAndLoadMore() throws Exception {
		// Twelve replies make 11 rows on page 1: the joke plus the 10 newest, with the 12th reply
		// first.
		for (int i = 1; i <= 12; i++) reply("103", "第" + i + "条评论，哈哈");
		final PingLunActivity pl = open("103", 11);
		View head = pl.pingLunAdapter.getView(0, null, pl.my_listview);
		assertEquals(note("103").get("NOTE_TITLE"), text(head, R.id.tv_content_title));
		assertEquals("第12条评论，哈哈", text(pl.pingLunAdapter.getView(1, null, pl.my_listview), R.id.userNameContent));
		assertEquals("大刘", text(pl.pingLunAdapter.getView(1, null, pl.my_listview), R.id.userName)); // its replier, user 14
		// scrolled down and back, the list reuses the joke's row view only for the joke
		scroll(pl.my_listview, 5000);
		scroll(pl.my_listview, -5000);

		pl.onLoadMore();
		// 13 is the joke plus all 12 replies.
		waitFor(() -> pl.pingLunAdapter.getCount() == 13);
		assertEquals("第1条评论，哈哈", pl.list.get(12).getREPLY_CONTENT());
		// a reply posted then shows on page 1, at the top
		logIn("小张");
		post(pl, "加载更多之后的评论");
		// Posting reloads page 1, so the list drops back to 11 rows, with the new reply at row 1.
		waitFor(() -> pl.list.size() == 11 && "加载更多之后的评论".equals(pl.list.get(1).getREPLY_CONTENT()));
		// a pull keeps the shown rows until the new ones come
		pl.onRefresh();
		assertEquals(11, pl.pingLunAdapter.getCount());
		drain();
		// after the reloads of page 1, the next load-more asks for page 2 (its 3 oldest replies)
		pl.onLoadMore();
		// 13 replies now exist, so page 2 holds the 3 oldest: 11 + 3 = 14.
		waitFor(() -> pl.pingLunAdapter.getCount() == 14);
	}

	private static void scroll(ListView lv, int dy) {
		// Scrolls in ten steps rather than one jump.
		for (int i = 0; i < 10; i++) lv.scrollListBy(dy / 10);
	}

	private static void post(PingLunActivity pl, String text) {
		pl.findViewById(R.id.goPl).performClick();
		View popup = shadowOf(pl.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) popup.findViewById(R.id.et)).setText(text);
		popup.findViewById(R.id.ok).performClick();
	}

	@Test public void replyNeedsFiveCharactersAndALogin() throws Exception {
		PingLunActivity pl = open("103", 1);
		logIn("小张");
		post(pl, "好笑啊");
		// "好笑啊" is three characters, under the five the screen requires.
		assertEquals("评论不少于5个字", ShadowToast.getTextOfLatestToast());
		// Logged out, the post opens the login screen instead, and the note's reply count stays
		// "0".
		logIn("");
		post(pl, "真的好笑啊");
		assertEquals(DengLuActivity.class.getName(), shadowOf(pl).getNextStartedActivity().getComponent().getClassName());
		drain();
		assertEquals("0", note("103").get("REPLY"));
	}

	@Test public void postedReplyAppearsInTheList() throws Exception {
		final PingLunActivity pl = open("103", 1);
		logIn("小张");
		post(pl, "这个笑话真好笑");
		waitFor(() -> pl.pingLunAdapter.getCount() == 2);
		assertEquals("这个笑话真好笑", text(pl.pingLunAdapter.getView(1, null, pl.my_listview), R.id.userNameContent));
		assertEquals("评论成功!!!", ShadowToast.getTextOfLatestToast());
		assertEquals("1", note("103").get("REPLY"));
		// posted as the logged-in user, not as the joke's author (user 13)
		assertEquals("小张", held(server, "replies").get(0).get("USER_ID"));
	}

	@Test public void headRowVotesAndReportsItsOwnNote() throws Exception {
		PingLunActivity pl = open("104", 1);
		final View head = pl.pingLunAdapter.getView(0, null, pl.my_listview);
		head.findViewById(R.id.zan).performClick();
		waitFor(() -> "40".equals(note("104").get("AGREE")));
		// Redrawn over the same view so that the head row shows the new count.
		pl.pingLunAdapter.getView(0, head, pl.my_listview);
		assertEquals("40", text(head, R.id.yes_zan_img));

		new MySQLite(pl).insertJUBAO("1041"); // another joke, whose id holds this one's
		head.findViewById(R.id.jubao).performClick();
		// The report takes two taps in the popup: the report entry, then a reason.
		clickInPopup(R.id.jubao);
		clickInPopup(R.id.zhengzhi);
		waitFor(() -> held(server, "reports").size() == 1);
		assertEquals("104", held(server, "reports").get(0).get("noteID"));

		// once per joke: the comment screen opened again keeps the vote lock from the agree table
		PingLunActivity again = open("104", 1);
		assertTrue(again.list.get(0).isZAN());
		again.pingLunAdapter.getView(0, null, again.my_listview).findViewById(R.id.cai).performClick();
		drain();
		assertEquals("6", note("104").get("DESPISE"));
	}

	@Test public void sharesCountOnTheNoteWithRepliesShown() throws Exception {
		reply("104", "一条评论而已");
		final PingLunActivity pl = open("104", 2);
		pl.findViewById(R.id.share).performClick();
		clickInPopup(R.id.tv_QQ);
		// Shares count on the note at row 0. Reply rows carry no transmit count.
		waitFor(() -> "4".equals(note("104").get("TRANSMIT")) && "4".equals(pl.list.get(0).getTransmit()));
		assertNull(pl.list.get(1).getTransmit());

		// The head row's own share button counts on the same note.
		pl.pingLunAdapter.getView(0, null, pl.my_listview).findViewById(R.id.zf).performClick();
		clickInPopup(R.id.tv_weixin);
		waitFor(() -> "5".equals(note("104").get("TRANSMIT")));
		assertEquals("5", text(pl.pingLunAdapter.getView(0, null, pl.my_listview), R.id.zhuanfa_img));
	}

	@Test public void secondReplyScreenPostsForItsNoteAsTheLoggedInUser() throws Exception {
		logIn("小张");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), PingLunSecondActivity.class);
		// The userId extra is 14, yet the server records the logged-in user, 小张.
		in.putExtra("noteId", "104").putExtra("userId", "14");
		final PingLunSecondActivity s = Robolectric.buildActivity(PingLunSecondActivity.class, in).setup().get();
		((EditText) s.findViewById(R.id.et)).setText("第二个评论页面");
		s.findViewById(R.id.ok).performClick();
		waitFor(() -> s.isFinishing());
		assertEquals("第二个评论页面", held(server, "replies").get(0).get("REPLY_CONTENT"));
		assertEquals("小张", held(server, "replies").get(0).get("USER_ID"));
	}

	@Test public void adapterBuiltEmptyDrawsTheRowsUpdateDataBrings() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ListView lv = new ListView(host);
		PingLunAdapter a = new PingLunAdapter(host, new ArrayList<DuanZiInfo>(), lv);
		List<DuanZiInfo> rows = new ArrayList<DuanZiInfo>();
		rows.add(info("104"));
		// The adapter is built on an empty list; updateData alone brings the row to draw.
		a.updateData(host, rows);
		assertEquals(note("104").get("NOTE_TITLE"), text(a.getView(0, null, lv), R.id.tv_content_title));
	}

	@Test public void olderListScreensLoadByTypeAndLoadMore() throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity>[] screens = new Class[] { JingHuaDuanZiActivity.class, ZuiXinDuanZiActivity.class, ChuanYueDuanZiActivity.class };
		for (int heat = 0; heat < 3; heat++) {
			// Adds twelve notes per heat with ids "9"+heat+i, e.g. "9011" for heat 0 and i=11.
			// Their seconds run from 11 down to 0.
			for (int i = 11; i >= 0; i--) {
				Map<String, String> n = new LinkedHashMap<String, String>(note("101"));
				n.put("NOTE_ID", "9" + heat + i);
				n.put("NOTE_HEAT", String.valueOf(heat));
				n.put("NOTE_TIME", String.format("2014-01-01 00:00:%02d", i));
				held(server, "notes").add(n);
			}
			// Note "9{heat}1" sits at row 12: two seed notes at 0 and 1, then i=11..1 at rows
			// 2..12.
			new MySQLite(RuntimeEnvironment.getApplication()).insertData("9" + heat + "1", "despise");
			Intent in = new Intent(RuntimeEnvironment.getApplication(), screens[heat]).putExtra("dz_type", "1");
			// the first start fills the cache from the server; the next two read it (it must not grow)
			for (int start = 0; start < 3; start++) {
				ActivityController<? extends Activity> c = Robolectric.buildActivity(screens[heat], in).setup();
				final Activity a = c.get();
				final ListView lv = (ListView) a.findViewById(R.id.my_listview);
				final int shown = start == 0 ? 10 : 14; // two seed notes of each heat come first
				waitFor(() -> rows(lv) instanceof DuanZiAdapter && rows(lv).getCount() == shown);
				((com.zy.common.XListView.IXListViewListener) a).onLoadMore();
				drain();
				assertEquals(14, rows(lv).getCount());
				DuanZiInfo voted = (DuanZiInfo) rows(lv).getItem(12);
				assertEquals("9" + heat + "1", voted.getNote_id());
				assertTrue(voted.isZAN());
				assertEquals("despise", voted.getTag());
				// Destroyed so that each start builds a fresh screen that reads the cache.
				c.destroy();
			}
		}
	}

	private static ListAdapter rows(ListView lv) {
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}
}
