/*
 * Draws a colored tab with an uppercase title and an optional uppercase value, stacked and
 * centered, plus a downward arrow notch under the center while active. Colors come from the
 * constructor or from XML attributes, with color-resource fallbacks. setActive swaps the
 * background and text colors and only redraws. setValue replaces the value text and asks for both
 * a redraw and a new layout. onMeasure builds the title layout at the padded width (at most two
 * lines, ellipsized) and the value layout at its own one-line width, and fixes the height. onDraw
 * then uses those widths to place the text.
 */
package com.garmetor.jaldalia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.litefinance.cabinet.R;

import ij.DensityUtils;
import ij.LayoutUtils;
import ij.ResourceStrings;
import ij.SpannableCompat;

import jj.Logger;

public class HorizontalSectionView extends FrameLayout {

  private final int paddingHorizontal = DensityUtils.dpToPx(8f);
  private final Paint backgroundPaint = new Paint();
  private final Path path = new Path();
  private final int arrowWidth = DensityUtils.dpToPx(10f);
  private final int arrowHeight = DensityUtils.dpToPx(10f);
  private final int titleTextSize = DensityUtils.spToPxFromDouble(11.5);
  private final int valueTextSize = DensityUtils.spToPxFromDouble(17.5);
  private final int paddingTop = DensityUtils.dpToPx(8f);
  private final int gap = DensityUtils.dpToPxFromDouble(5.5);
  private final int paddingBottom = DensityUtils.dpToPx(8f);
  /**
   * Height of the colored rectangle without the arrow; the text sizes stand in for line heights.
   */
  private final int contentHeight = paddingTop + titleTextSize + gap + valueTextSize + paddingBottom;
  private String title = "";
  private SpannableStringBuilder titleText;
  private String value = "";
  private SpannableStringBuilder valueText;
  private boolean active = false;
  private TextPaint titlePaint;
  /**
   * 0 means unset; initialize replaces 0 with the default color, so a color that resolves to 0
   * (fully transparent) is treated as unset too.
   */
  private int activeBackground = 0;
  private int inactiveBackground = 0;
  private StaticLayout titleLayout;
  private DynamicLayout valueLayout;
  private TextPaint valuePaint;
  private int activeTextColor = 0;
  private int inactiveTextColor = 0;
  /**
   * Height of the title layout, set in onMeasure; used to center the title vertically when there
   * is no value.
   */
  private int titleHeight;
  /**
   * One-line pixel width of the value; used both as the value layout's width and for centering it.
   */
  private int valueTextWidth;
  /**
   * Measured width minus paddingHorizontal on each side; the title wraps within it and it can go
   * negative on a very narrow view.
   */
  private int availableWidth;

  /**
   * background is a color resource id, resolved here; initialize keeps it unless it resolved to 0.
   */
  public HorizontalSectionView(Context context, String title, boolean active, int background) {
    super(context);

    this.title = title;
    this.active = active;
    this.activeBackground = ContextCompat.getColor(getContext(), background);

    initialize(context, null);
  }

  public HorizontalSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initialize(context, attrs);
  }

  /**
   * Fallback layout with center alignment but no line limit or ellipsis; a negative width is
   * clamped to 0 because a layout cannot have a negative width.
   */
  private StaticLayout createStaticLayout(SpannableStringBuilder text, TextPaint textPaint, int textWidth) {
    return new StaticLayout(SpannableCompat.toCharSequence(text), textPaint, Math.max(textWidth, 0), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
  }

  private void initialize(Context context, AttributeSet attrs) {
    setWillNotDraw(false);

    if (attrs != null && attrs.getAttributeCount() > 0) {
      //use custom attrs
      int resTitle = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "horizontal_section_title", 0);
      if (resTitle != 0) {
        title = ResourceStrings.getString(resTitle);
      }

      active = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "horizontal_section_active", false);

      int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "horizontal_section_background", 0);
      if (res != 0) {
        activeBackground = ContextCompat.getColor(context, res);
      }
    }

    inactiveBackground = ContextCompat.getColor(context, R.color.colorHorizontalSectionViewBG);

    // A missing or zero background falls back to the positive-value color.
    activeBackground = activeBackground != 0 ? activeBackground : ContextCompat.getColor(context, R.color.colorNormalPositiveValue);

    activeTextColor = Color.WHITE;
    inactiveTextColor = ContextCompat.getColor(context, R.color.colorGrayNormal);

    backgroundPaint.setColor(active ? activeBackground : inactiveBackground);
    backgroundPaint.setStyle(Paint.Style.FILL);

    titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    titlePaint.setColor(active ? activeTextColor : inactiveTextColor);
    titlePaint.setTextSize(titleTextSize);
    titlePaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

    valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    valuePaint.setColor(active ? activeTextColor : inactiveTextColor);
    valuePaint.setTextSize(valueTextSize);
    valuePaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

    // The title is stored uppercased; value is uppercased here and again in setValue.
    titleText = new SpannableStringBuilder(title.toUpperCase());
    valueText = new SpannableStringBuilder(value.toUpperCase());

  }

  @Override
  public boolean hasOverlappingRendering() {
    return false;
  }

  /**
   * Returns whether the state changed. The layouts built in onMeasure keep these same paint
   * objects, so the new colors show on the next draw without a remeasure.
   */
  public boolean setActive(boolean active) {
    if (this.active == active)
      return false;

    this.active = active;

    titlePaint.setColor(active ? activeTextColor : inactiveTextColor);
    valuePaint.setColor(active ? activeTextColor : inactiveTextColor);

    backgroundPaint.setColor(active ? activeBackground : inactiveBackground);
    invalidate();
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    try {
      // Chooses between the stacked title-and-value layout and a single vertically centered title.
      boolean hasValue = valueText.length() > 0;

      int center = Math.round(getWidth() / 2);
      canvas.save();
      // The path traces the rectangle clockwise; while active, the bottom edge detours through a
      // triangle reaching arrowHeight below contentHeight. With width 300 and arrowWidth 20, the
      // base runs from 170 to 130 and the tip is at x 150.
      path.reset();
      path.moveTo(0, 0);
      path.lineTo(getWidth(), 0);
      path.lineTo(getWidth(), contentHeight);
      if (active) {
        path.lineTo(center + arrowWidth, contentHeight);
        path.lineTo(center, contentHeight + arrowHeight);
        path.lineTo(center - arrowWidth, contentHeight);
      }
      path.lineTo(0, contentHeight);
      path.close();
      canvas.drawPath(path, backgroundPaint);

      canvas.restore();

      canvas.save();
      // Horizontally this offset works out to about paddingHorizontal, and ALIGN_CENTER centers
      // the title within availableWidth. Without a value the title is centered in the view and
      // raised by half the arrow height; with height 100, titleHeight 20 and arrowHeight 10 that
      // gives 50 - 10 - 5 = 35.
      canvas.translate(center - availableWidth / 2, hasValue ? paddingTop : getHeight() / 2 - titleHeight / 2 - arrowHeight / 2);
      if (titleLayout != null) {
        titleLayout.draw(canvas);
      }
      canvas.restore();

      if (hasValue) {
        // The value goes below the title line: top padding, one title text size and the gap,
        // centered by its own width.
        canvas.translate(center - valueTextWidth / 2, paddingTop + titleTextSize + gap);
        if (valueLayout != null) {
          valueLayout.draw(canvas);
        }
      }
    } catch (Exception e) {
      Logger.e(e);
    }
  }

  @SuppressLint("DrawAllocation")
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingHorizontal * 2;
    // Measured from the current value before the layout is built, so the value layout fits it on
    // one line.
    valueTextWidth = Math.round(valuePaint.measureText(valueText.toString()));

    if (titleText != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // If the builder rejects its arguments with IllegalArgumentException, the error is logged
        // and the fallback builds the title with a clamped width and no line limit.
        try {
          titleLayout = StaticLayout.Builder.obtain(titleText, 0, titleText.length(), titlePaint, availableWidth)
                .setBreakStrategy(LayoutUtils.getBreakStrategy())
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setIncludePad(false)
                .setMaxLines(2)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build();
        } catch (IllegalArgumentException e) {
          Logger.e(e);
          titleLayout = createStaticLayout(titleText, titlePaint, availableWidth);
        }
      } else {
        titleLayout = createStaticLayout(titleText, titlePaint, availableWidth);
      }
    }
    titleHeight = titleLayout.getHeight();

    // The height comes from fixed text sizes, not titleHeight, so it stays the same whether the
    // title takes one line or two.
    int height = paddingTop + titleTextSize;

    if (valueText != null) {
      // The DynamicLayout builder is used from API level P; older levels use the constructor.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        valueLayout = DynamicLayout.Builder.obtain(valueText, valuePaint, valueTextWidth)
              .setBreakStrategy(LayoutUtils.getBreakStrategy())
              .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
              .setAlignment(Layout.Alignment.ALIGN_NORMAL)
              .setTextDirection(TextDirectionHeuristics.LTR)
              .setIncludePad(false)
              .build();
      } else {
        valueLayout = new DynamicLayout(SpannableCompat.toCharSequence(valueText), valuePaint, valueTextWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
      }
    }

    // The total is contentHeight plus arrowHeight, so there is always room for the arrow, even
    // while inactive.
    height += valueTextSize + gap + paddingBottom + arrowHeight;

    // The width is the spec's size taken as EXACTLY, whatever the spec's mode.
    super.onMeasure(
          View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
  }

  public boolean getActive() {
    return active;
  }

  public void setValue(int value) {
    // Numbers become text through String.valueOf, so 3.0 shows as "3.0" and 2 as "2".
    setValue(String.valueOf(value));
  }

  public void setValue(double value) {
    setValue(String.valueOf(value));
  }

  public void setValue(String value) {
    // Equal text is ignored so that no layout pass is requested.
    if (!this.value.equals(value)) {
      this.value = value.toUpperCase();

      this.valueText = new SpannableStringBuilder(this.value);
      invalidate();
      // requestLayout is needed because the value width and its layout are rebuilt only in
      // onMeasure.
      requestLayout();
    }
  }
}
