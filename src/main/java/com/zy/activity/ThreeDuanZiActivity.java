/*
 * Three-tab pager of jokes. Three fragments, each created with the argument "3", sit in a
 * ViewPager, and clicking one of the three header labels switches pages. InitWidth measures the
 * screen and places an underline image centred under the first of three equal-width tabs. The
 * page-change listener animates the underline between tabs and recolors the labels through
 * changeColor, with currIndex holding the previously selected page. InitWidth has to run before
 * InitViewPager, because the listener takes its step sizes from offset and bottomLineWidth when it
 * is constructed.
 */
package com.zy.activity;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.alnetro.activity.R;
import com.zy.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class ThreeDuanZiActivity extends FragmentActivity {

	private static final String TAG = "MainActivity";
	private TextView jinghua, zuixin, chuanyue;
	private ImageView ivBottomLine;
	/**
	 * This is the page selected before the current change, and it tells onPageSelected where the
	 * underline animation should start.
	 */
	private int currIndex = 0;
	private int bottomLineWidth;
	/**
	 * offset is the left margin that centres the underline within one third of the screen width.
	 */
	private int offset = 0;
	private int position_one;
	private int position_two;
	private int position_three;
	private Resources resources;
	private ViewPager mPager;// 页卡内容
	private ArrayList<Fragment> fragmentsList;// Tab页面列表

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yemian);
		resources = getResources();
		InitWidth();
		InitTextView();
		InitViewPager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This pairs with the StatService.onPause call so page statistics are collected while this
		// screen is visible.
		StatService.onResume(ThreeDuanZiActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(ThreeDuanZiActivity.this);
	}

	/**
	 * 初始化头标
	 */
	private void InitTextView() {
		jinghua = (TextView) findViewById(R.id.tv_jinghua);
		zuixin = (TextView) findViewById(R.id.tv_zuixin);
		chuanyue = (TextView) findViewById(R.id.tv_chuanyue);

		jinghua.setOnClickListener(new MyOnClickListener(0));
		zuixin.setOnClickListener(new MyOnClickListener(1));
		chuanyue.setOnClickListener(new MyOnClickListener(2));
	}

	/**
	 * 初始化ViewPager
	 */
	private void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.viewpage);
		fragmentsList = new ArrayList<Fragment>();
		// Each fragment gets "3" from newInstance. The list order 0, 1, 2 matches the indexes used
		// by the click listeners and the cases in onPageSelected.
		Fragment jingHuaFrament = JingHuaFrament.newInstance("3");
		Fragment zuixinFragment = ZuiXinFragment.newInstance("3");
		Fragment chuanyueFragment = ChuanYueFragment.newInstance("3");
		fragmentsList.add(jingHuaFrament);
		fragmentsList.add(zuixinFragment);
		fragmentsList.add(chuanyueFragment);
		// 给ViewPager设置适配器
		mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
		mPager.setCurrentItem(0);// 设置当前显示标签页为第一页
		// The listener is constructed here and reads offset and bottomLineWidth, which InitWidth
		// has already set.
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());// 页面变化时的监听器
	}

	private void InitWidth() {
		ivBottomLine = (ImageView) findViewById(R.id.cursor);
		bottomLineWidth = ivBottomLine.getLayoutParams().width;
		Log.d(TAG, "cursor imageview width=" + bottomLineWidth);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// With integer division, for example, a 720 px screen and a 100 px underline give 720/3 =
		// 240 and (240 - 100)/2 = 70 px on each side.
		offset = (screenW / 3 - bottomLineWidth) / 2;//计算偏移量
		Log.i(TAG, "offset=" + offset);

		Matrix matrix = new Matrix();
		// Translating the image matrix, rather than the view, puts the underline under the first
		// tab before any animation has run.
		matrix.postTranslate(offset, 0);
		ivBottomLine.setImageMatrix(matrix);// 设置动画初始位置
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * With the example numbers, one = 70*2 + 100 = 240, exactly one third of the screen, and
		 * two = 480. These fields are set when the listener is constructed, so later changes to
		 * offset are not seen.
		 */
		int one = offset * 2 + bottomLineWidth;// 移动一页的偏移量,比如1->2,或者2->3
		int two = one * 2;

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Moves the underline from its old tab to the new one, starting at the old tab's slot
		 * (0, one or two), so the animation does not jump.
		 */
		public void onPageSelected(int arg0) {
			Animation animation = null;
			// The labels are recolored before the animation is chosen, using the newly selected
			// index.
			changeColor(arg0);
			switch (arg0) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				}else if (currIndex == 0) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, one, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(two, one, 0, 0);
				}else if (currIndex == 1) {
					animation = new TranslateAnimation(two, one, 0, 0);
				}
				break;
			case 2:
				if (currIndex == 2) {
					animation = new TranslateAnimation(offset, two, 0, 0);
				} else if (currIndex == 1) {
					animation = new TranslateAnimation(one, two, 0, 0);
				}else if(currIndex == 0){
					animation = new TranslateAnimation(0, two, 0, 0);
				}
				break;
			}
			// currIndex is updated only after the switch, so the cases above compare against the
			// previous page.
			currIndex = arg0;
			// setFillAfter keeps the underline drawn at the animation's end position, because a
			// TranslateAnimation does not move the view itself. Each new animation's from-value
			// starts from a slot position.
			animation.setFillAfter(true);
			// The move between tabs takes 300 ms.
			animation.setDuration(300);
			ivBottomLine.startAnimation(animation);
		}

	}

	/**
	 * 头标点击监听
	 */
	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * The page index, 0 to 2, given in InitTextView.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			// Setting the current item triggers onPageSelected when the page changes, which moves
			// the underline and recolors the labels.
			mPager.setCurrentItem(index);
		}
	}

	/**
	 * The selected tab gets its _s drawable and text_color_huang, and the other two get their
	 * plain drawables and text_color_hui. Case 3 only sets the ic_bg_empty background on all three
	 * labels.
	 */
	public void changeColor(int i) {
		switch (i) {
		case 0:
			zuixin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.zuixin), null,
					null);
			chuanyue.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.chuangyue),
					null, null);
			jinghua.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jinghua_s),
					null, null);
			jinghua.setTextColor(getResources().getColor(R.color.text_color_huang));
			zuixin.setTextColor(getResources().getColor(R.color.text_color_hui));
			chuanyue.setTextColor(getResources().getColor(R.color.text_color_hui));
			break;
		case 1:
			jinghua.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jinghua), null,
					null);
			zuixin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.zuixin_s), null,
					null);
			chuanyue.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.chuangyue),
					null, null);
			jinghua.setTextColor(getResources().getColor(R.color.text_color_hui));
			zuixin.setTextColor(getResources().getColor(R.color.text_color_huang));
			chuanyue.setTextColor(getResources().getColor(R.color.text_color_hui));
			break;
		case 2:
			jinghua.setTextColor(getResources().getColor(R.color.text_color_hui));
			chuanyue.setTextColor(getResources().getColor(R.color.text_color_huang));
			zuixin.setTextColor(getResources().getColor(R.color.text_color_hui));
			jinghua.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jinghua), null,
					null);
			zuixin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.zuixin), null,
					null);
			chuanyue.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.chuangyue_s),
					null, null);
			break;
		case 3:
			jinghua.setBackgroundResource(R.drawable.ic_bg_empty);
			zuixin.setBackgroundResource(R.drawable.ic_bg_empty);
			chuanyue.setBackgroundResource(R.drawable.ic_bg_empty);
			break;
		default:
			break;
		}
	}

}
