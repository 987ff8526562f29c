/*
 * Pages a caller-supplied list of views in a ViewPager, where each page's key object is the view
 * itself, added to the container when created and removed when destroyed. setViews swaps the list
 * without notifying, so a later notifyDataSetChanged is needed for the change to show.
 */
package com.fw.tzo.adapter;

import android.view.View;
import android.view.ViewGroup;

import android.support.v4.view.PagerAdapter;

import java.util.List;

public class ListPagerAdapter extends PagerAdapter {
	private List<View> views; 
    public ListPagerAdapter(List<View> list){  
        views = list;  
    }  
      
    @Override
    public int getCount() {  
        return views.size(); 
    }  
      
    @Override
    public boolean isViewFromObject(View view, Object obj) {  
        // An identity check is enough because instantiateItem returns the view itself as the
        // page's key.
        return view == obj;   
    }  
      
    // Always report "no position" so every page is rebuilt after a data change
    @Override
    public int getItemPosition(Object object) {  
        return POSITION_NONE;  
    }  
  
    @Override
    public Object instantiateItem(ViewGroup container, int position) {  
    	View view = views.get(position);  
        container.addView(view);  
        return view;   
    }  
  
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {  
    	container.removeView((View)object);  
    }  
    
    /**
     * Replaces the list reference only; getCount and instantiateItem read the new list from then
     * on.
     */
    public void setViews(List<View> views){
    	this.views = views;
    }
    
}
