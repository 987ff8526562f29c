package com.zy.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.alnetro.activity.R;

/**
 * 等待对话框：请求服务器时显示，带一句提示
 */
public class DialogFactory {

	public static Dialog creatRequestDialog(Context context, String tip) {
		Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.activity_prompt);
		((TextView) dialog.findViewById(R.id.tvLoad)).setText(tip);
		// The back key cannot dismiss this dialog, so the caller has to dismiss it when the
		// request ends.
		dialog.setCancelable(false);
		return dialog;
	}
}
