package com.fw.tzo.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Button backgrounds and text colours drawn in code.
 */
public class DrawableUtils {

	/**
	 * A filled rectangle with rounded corners, with a thin grey border if bordered.
	 */
	public static Drawable createShape(int color, int radius, boolean bordered) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		shape.setCornerRadius(radius);
		if (bordered) {
			shape.setStroke(1, Color.LTGRAY);
		}
		return shape;
	}

	public static StateListDrawable createSelector(Drawable pressed, Drawable normal) {
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
		selector.addState(new int[] {}, normal);
		return selector;
	}

	public static ColorStateList createColorStateList(int normal, int pressed) {
		return new ColorStateList(new int[][] { { android.R.attr.state_pressed }, {} },
				new int[] { pressed, normal });
	}
}
