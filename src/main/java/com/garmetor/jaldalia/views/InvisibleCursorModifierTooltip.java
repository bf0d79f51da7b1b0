/*
 * A tooltip container whose background follows the chart theme's label background and which
 * reports that background's fill color as its own color. applyThemeProvider sets the background
 * resource, then reads the fill color out of the resulting GradientDrawable by reflection.
 * getTooltipContainerBackgroundColor returns that cached value, which is 0 until a theme is
 * applied or if the read fails.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.ixvevio.charting.modifiers.behaviors.TooltipContainerBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.lang.reflect.Field;

public class InvisibleCursorModifierTooltip extends TooltipContainerBase {

  private int backgroundColor;

  public InvisibleCursorModifierTooltip(Context context) {
    super(context);
  }

  // reads the fill color of the drawable through its private paint field
  private int getFillColor(GradientDrawable shape) {
    Class<?> gradientDrawableClass = shape.getClass();
    Field mFillPaintField;
    try {
      mFillPaintField = gradientDrawableClass.getDeclaredField("mFillPaint");
      mFillPaintField.setAccessible(true);
      Paint mFillPaint = (Paint) mFillPaintField.get(shape);
      return mFillPaint.getColor();
    } catch (Exception e) {
      IxveVioDebugLogger.instance().handleException(e);
      // On any failure the exception goes to the charting debug logger and 0 is returned.
      return 0;
    }
  }

  @Override
  public void applyThemeProvider(IThemeProvider themeProvider) {
    setBackgroundResource(themeProvider.getLabelBackground());
    // The cast needs the theme's label background to be a GradientDrawable; caching the color
    // keeps the getter from using reflection on each call.
    backgroundColor = getFillColor((GradientDrawable) getBackground());
  }

  @Override
  public int getTooltipContainerBackgroundColor() {
    return backgroundColor;
  }

  public InvisibleCursorModifierTooltip(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public InvisibleCursorModifierTooltip(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
