package com.zy.activity;

/** The 最新 (newest) page: as JingHuaFrament, with noteHeat "1". */
public class ZuiXinFragment extends JingHuaFrament {
	{
		// This runs after JingHuaFrament's initialiser, so "1" wins over "0".
		heat = "1";
	}

	static ZuiXinFragment newInstance(String note_child_type) {
		ZuiXinFragment f = new ZuiXinFragment();
		f.setArguments(ChuanYueFragment.newInstance(note_child_type).getArguments());
		return f;
	}
}
