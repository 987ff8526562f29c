/*
 * Hosts three fragment pages in a ViewPager with a row of three tab labels and a cursor line
 * beneath them. onCreate measures the cursor and screen first, then wires the tabs, then builds
 * the pager. That order matters because the page-change listener computes its step sizes from
 * offset and bottomLineWidth when it is constructed. Tab clicks only move the pager, so both
 * clicks and swipes reach onPageSelected, which recolors the tabs and slides the cursor from the
 * previous page's spot to the new one.
 */
package com.zy.activity;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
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

public class TwoDuanZiActivity extends FragmentActivity
{
	private static final String TAG = "MainActivity";
	private Resources resources;

	private TextView jinghua, zuixin,chuanyue;// 选项卡 顶部标题
	private ImageView ivBottomLine; // 选项卡 下标线
	private int position_one, position_two,position_three; // 选项卡索引
	/**
	 * Index of the page selected before the current onPageSelected call; onPageSelected reads it
	 * to pick the cursor's start point, then overwrites it.
	 */
	private int currIndex = 0; // 当前页卡编号
	private int bottomLineWidth; // 下标线的长度
	/**
	 * Left margin that centers the cursor in the first third of the screen, set once by InitWidth.
	 */
	private int offset = 0; // 偏移

	/** ViewPager */
	private ViewPager mPager; // 幻灯片页面控件
	private ArrayList<Fragment> fragmentsList; // 要管理的页面

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android refuses window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
		setContentView(R.layout.yemian); // 设置视图

		// 获取资源文件 显示字符串
		resources = this.getResources();
		// 初始化下标宽度
		InitWidth();
		// 点击选项卡
		InitTextView();
		// 初始化 ViewPager
		InitViewPager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * 初始化选项卡
	 */
	private void InitTextView()
	{
		jinghua = (TextView) findViewById(R.id.tv_jinghua);
		zuixin = (TextView) findViewById(R.id.tv_zuixin);
		chuanyue = (TextView) findViewById(R.id.tv_chuanyue);
		// 选项卡 每个选项添加点击事件
		jinghua.setOnClickListener(new MyOnClickListener(0));
		// Indexes 0, 1 and 2 match the order the fragments are added in InitViewPager, so each tab
		// opens its own page.
		zuixin.setOnClickListener(new MyOnClickListener(1));
		chuanyue.setOnClickListener(new MyOnClickListener(2));
		
	}

	/**
	 * 初始化 ViewPager
	 */
	
	private void InitViewPager()
	{
		mPager = (ViewPager) findViewById(R.id.viewpage);
		fragmentsList = new ArrayList<Fragment>();

		Fragment jingHuaFrament = JingHuaFrament.newInstance("2");
		Fragment zuixinFragment = ZuiXinFragment.newInstance("2");
		Fragment chuanyueFragment=ChuanYueFragment.newInstance("2");
		
		
		
		// List order defines page indexes 0 to 2, which changeColor and the listener's switch
		// cases rely on.
		fragmentsList.add(jingHuaFrament);
		fragmentsList.add(zuixinFragment);
		fragmentsList.add(chuanyueFragment);
		// 给ViewPager 设置适配器
		mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
		//把首页默认定位在第一页
		mPager.setCurrentItem(0);
		
		//给ViewPager 设置滚动监听
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 初始化动画，这个就是页卡滑动时，下面的横线也滚动的效果，在这里需要计算一些数据
	 */
	private void InitWidth()
	{
		ivBottomLine = (ImageView) findViewById(R.id.cursor);
		// Read from the layout params before measuring, so the layout must give the cursor a fixed
		// pixel width; match_parent or wrap_content would arrive here as negative constants.
		bottomLineWidth = ivBottomLine.getLayoutParams().width;
		Log.d(TAG, "cursor imageview width=" + bottomLineWidth);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Example: a 1080-pixel screen and a 200-pixel cursor give (360 - 200) / 2 = 80, centering
		// the line in the first 360-pixel tab slot.
		offset = (screenW / 3 - bottomLineWidth) / 2; // 计算偏移
		Log.i(TAG, "offset=" + offset);
		Matrix matrix = new Matrix();
		// ImageView applies an image matrix only with the matrix scale type, so the layout must
		// set that for this starting shift to show.
		matrix.postTranslate(offset, 0);
		ivBottomLine.setImageMatrix(matrix); // 设置动画初始位置
	}
	
	// 动态修改字体颜色
	public void changeColor(int position)
	{
		// Positions 0 to 2 give the selected tab its _s drawable and text_color_huang, and the
		// other two their plain drawables and text_color_hui; case 3 only clears the backgrounds,
		// and other values change nothing.
		switch (position)
		{
		case 0:
			zuixin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.zuixin), null, null);
			chuanyue.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.chuangyue), null, null);
			jinghua.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jinghua_s), null, null);

			jinghua.setTextColor(getResources().getColor(R.color.text_color_huang));
			zuixin.setTextColor(getResources().getColor(R.color.text_color_hui));
			chuanyue.setTextColor(getResources().getColor(R.color.text_color_hui));
			break;
		case 1:
			jinghua.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jinghua), null, null);
			zuixin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.zuixin_s), null, null);
			chuanyue.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.chuangyue), null, null);
			jinghua.setTextColor(getResources().getColor(R.color.text_color_hui));
			zuixin.setTextColor(getResources().getColor(R.color.text_color_huang));
			chuanyue.setTextColor(getResources().getColor(R.color.text_color_hui));
			break;
		case 2:
			jinghua.setTextColor(getResources().getColor(R.color.text_color_hui));
			chuanyue.setTextColor(getResources().getColor(R.color.text_color_huang));
			zuixin.setTextColor(getResources().getColor(R.color.text_color_hui));
			jinghua.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jinghua), null, null);
			zuixin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.zuixin), null, null);
			chuanyue.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.chuangyue_s), null, null);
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

	/**
	 * 选项卡点击事件
	 * 
	 */
	public class MyOnClickListener implements View.OnClickListener
	{
		private int index = 0;

		public MyOnClickListener(int position)
		{
			index = position;
		}

		@Override
		public void onClick(View v)
		{
			// Changing the page fires onPageSelected, which does the recoloring and cursor move;
			// tapping the tab already shown leaves the page unchanged, so nothing happens.
			mPager.setCurrentItem(index);
		}
	};

	/**
	 * 选项卡索引，判断点击的是选项卡的那一栏
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener
	{

		/**
		 * Computed when InitViewPager creates the listener, after InitWidth has run. In the
		 * 1080-pixel example, one = 80 * 2 + 200 = 360, a full tab slot, and two = 720.
		 */
		int one = offset * 2 + bottomLineWidth;// 横移 一个单位
		int two = one * 2;// 把分页卡以3个单位 横移两个

		@Override
		public void onPageSelected(int position)
		{
			Animation animation = null;
			changeColor(position);
			// Each case animates from the X delta tied to currIndex to the delta of the new
			// position (0, one or two), measured from where the matrix placed the image.
			switch (position)
			{
			case 0:
				if (currIndex == 1)
				{
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (currIndex == 2)
				{
					animation = new TranslateAnimation(two, 0, 0, 0);
				}
				else if (currIndex == 0)
				{
					animation = new TranslateAnimation(two, 0, 0, 0);
				}
				break;
			case 1:
				if (currIndex == 0)
				{
					animation = new TranslateAnimation(0, one, 0, 0);
				} else if (currIndex == 2)
				{
					animation = new TranslateAnimation(two, one, 0, 0);
				}
				else if (currIndex == 1)
				{
					animation = new TranslateAnimation(two, one, 0, 0);
				}
				break;
			
			case 2:
				if (currIndex == 2)
				{
					animation = new TranslateAnimation(offset, two, 0, 0);
				} else if (currIndex == 1)
				{
					animation = new TranslateAnimation(one, two, 0, 0);
				}
				else if (currIndex == 0)
				{
					animation = new TranslateAnimation(0, two, 0, 0);
				}
				break;
			}
			currIndex = position; // 把当前索引赋给当前页卡 因为在页卡滑动的时候和 在点击中都 触发监听
			// Without fill-after, the view would return to its matrix position under the first tab
			// once the 300 ms animation ended.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			// 开始执行动画
			ivBottomLine.startAnimation(animation);
		}

		/**
		 * Scroll progress is ignored, so the cursor moves only once a page is selected, not while
		 * the user drags.
		 */
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{

		}

		@Override
		public void onPageScrollStateChanged(int arg0)
		{

		}

	}

}
