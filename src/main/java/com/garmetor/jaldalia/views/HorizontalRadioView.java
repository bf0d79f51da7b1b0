/*
 * Draws a one-line title with an accent underline that grows out from the center when the view
 * becomes active and shrinks back when it becomes inactive. initialize reads the title and the
 * active flag from XML attributes and measures the title, which fixes the view's width. From that
 * width it derives scale, the underline pixels per progress unit. setActive recolors the text and
 * animates progress between 0 and maxProgress over 200 ms; each frame stores progress and
 * invalidates, and onDraw turns progress into a centered line. onMeasure builds the text layout at
 * the measured width and sizes the view exactly to it.
 */
package com.garmetor.jaldalia.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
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

public class HorizontalRadioView extends FrameLayout {

  private final Paint linePaint;
  /**
   * Progress value at which the underline spans the whole text width.
   */
  private final int maxProgress;
  private final int strokeWidth;
  private final int textSize;
  /**
   * Current underline extent, from 0 (hidden) to maxProgress (full width), written by the
   * animator.
   */
  private int progress;
  /**
   * Underline pixels per progress unit, textWidth / maxProgress; a 150px text width gives 1.5.
   */
  private double scale;
  /**
   * Title glyph width plus 2dp; used both as the view's exact width and as the full underline
   * length.
   */
  private int textWidth;
  /**
   * Built in onMeasure, so it is null before the first measure pass and onDraw skips the text
   * until then.
   */
  private StaticLayout layout;
  private SpannableStringBuilder text;
  private TextPaint textPaint;
  private String title;
  private boolean active;
  /**
   * Kept so that a new toggle can cancel an animation that is still running.
   */
  private ValueAnimator animator;

  public HorizontalRadioView(Context context, AttributeSet attrs) {
    super(context, attrs);

    linePaint = new Paint();
    textSize = DensityUtils.spToPx(14f);
    strokeWidth = DensityUtils.spToPx(2f);
    title = null;
    active = false;
    textWidth = 0;
    progress = 0;
    maxProgress = 100;
    scale = 0;

    initialize(context, attrs);
  }

  /**
   * Returns the width of the tight glyph bounds of title, or 0 when no paint exists yet.
   */
  private int measureTextWidth(String title, TextPaint textPaint) {
    if (textPaint == null)
      return 0;

    Rect bounds = new Rect();
    textPaint.getTextBounds(title, 0, title.length(), bounds);
    return bounds.width();
  }

  private void initialize(Context context, AttributeSet attrs) {
    // FrameLayout skips onDraw by default; without this neither the text nor the underline would
    // appear.
    setWillNotDraw(false);

    if (attrs != null && attrs.getAttributeCount() > 0) {
      //use custom attrs
      int resTitle = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "horizontal_radio_title", 0);
      if (resTitle != 0) {
        title = ResourceStrings.getString(resTitle);
      }

      active = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "horizontal_radio_active", false);

    }

    linePaint.setColor(ContextCompat.getColor(context, R.color.colorAccentText));
    linePaint.setStrokeWidth(strokeWidth);
    linePaint.setStyle(Paint.Style.FILL_AND_STROKE);

    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(ContextCompat.getColor(getContext(), active ? R.color.colorRealTradingButton : R.color.colorGrayNormal));
    textPaint.setTextSize(textSize);

    // A missing title becomes empty, so the view is then only the 2dp slack wide.
    if (title == null)
      title = "";
    text = new SpannableStringBuilder(title);
    textWidth = measureTextWidth(title, textPaint) + DensityUtils.dpToPx(2f);
    scale = (double) textWidth / maxProgress;

    // Starts in the final state without animating, so a view that begins active shows the full
    // underline at once.
    progress = active ? maxProgress : 0;

  }

  @Override
  public boolean hasOverlappingRendering() {
    return false;
  }

  private void updateProgress(ValueAnimator animation) {
    // The animator is created with ofInt, so the animated value is an Integer.
    progress = (int) animation.getAnimatedValue();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    try {
      if (layout != null) {
        layout.draw(canvas);
      }
      // x is the inset cut from each end, half of the missing length; with textWidth 150, scale
      // 1.5 and progress 40, x = 1.5 * 60 / 2 = 45, so the line runs from 45 to 105.
      double x = (scale * (maxProgress - progress)) / 2;
      // The line sits strokeWidth above the bottom edge so the stroke stays inside the view.
      canvas.drawLine((int) x, getHeight() - strokeWidth, (int) (textWidth - x), getHeight() - strokeWidth, linePaint);
    } catch (Exception e) {
      Logger.e(e);
    }
  }

  @SuppressLint("DrawAllocation")
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (text != null) {
      int width = textWidth;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
              .setBreakStrategy(LayoutUtils.getBreakStrategy())
              .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
              .setAlignment(Layout.Alignment.ALIGN_NORMAL)
              .setTextDirection(TextDirectionHeuristics.LTR)
              .setIncludePad(false)
              .build();
      } else {
        layout = new StaticLayout(SpannableCompat.toCharSequence(text), textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
      }
    }

    // Before any layout exists, the text size stands in for the text height.
    int height = layout != null ? layout.getHeight() : textSize;

    // The extra 5dp below the text leaves room for the underline.
    height += DensityUtils.dpToPx(5f);

    // Both sizes are forced to EXACTLY, so the parent's measure specs do not change this view's
    // size.
    super.onMeasure(
          View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

  }

  public void setActive(boolean active) {
    // Returning on an unchanged state keeps an animation from restarting.
    if (this.active == active)
      return;

    this.active = active;

    // The text color switches at once; only the underline is animated.
    textPaint.setColor(ContextCompat.getColor(getContext(), active ? R.color.colorRealTradingButton : R.color.colorGrayNormal));


    // Cancelling stops the old animation from writing progress; the new one starts from the
    // current progress, so a quick toggle reverses from mid-way.
    if (animator != null && animator.isRunning()) {
      animator.cancel();
      animator = null;
    }
    animator = ValueAnimator.ofInt(progress, active ? maxProgress : 0);
    animator.setDuration(200);
    animator.addUpdateListener(this::updateProgress);
    animator.start();
    invalidate();
  }

  public boolean getActive() {
    return active;
  }
}
