package com.zy.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The 精华 (best) page: ChuanYueFragment with noteHeat "0", paged from now. */
public class JingHuaFrament extends ChuanYueFragment {
	{
		// This initialiser runs after ChuanYueFragment's field initialisers, so its "0" replaces
		// the inherited value.
		heat = "0";
	}

	static JingHuaFrament newInstance(String note_child_type) {
		JingHuaFrament f = new JingHuaFrament();
		// Reuses the parent's argument bundle, so note_child_type is stored under the same key.
		f.setArguments(ChuanYueFragment.newInstance(note_child_type).getArguments());
		return f;
	}

	@Override
	String startTime() {
		return new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date());
	}
}
