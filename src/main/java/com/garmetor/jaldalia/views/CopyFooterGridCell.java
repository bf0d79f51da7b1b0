/*
 * Custom view that draws a two-column summary cell: a count with a label under it on the left, and
 * a tilde, a subtitle and a fixed footer text on the right. setData stores new texts as spannables
 * and requests layout only when one of them changed. onMeasure turns the spannables into
 * StaticLayouts sized from the current width and computes the height from the left column alone.
 * onDraw paints a background with a thin top strip, then the stored layouts. Layouts exist only
 * after a measure pass, so text changes appear after the next layout.
 */
package com.garmetor.jaldalia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.litefinance.cabinet.R;

import ij.DensityUtils;
import ij.LayoutUtils;
import ij.ResourceStrings;
import ij.SpannableCompat;

import jj.Logger;

public class CopyFooterGridCell extends View {

    /**
     * Fills everything below the top strip, so it acts as the cell background.
     */
    private final Paint dividerPaint;
    private final Path topPath;

    /**
     * Fills the dividerHeight strip along the top edge.
     */
    private final Paint borderPaint;
    private final Path borderPath;

    private final int dividerHeight;
    private final int horizontalPadding;
    private final int topPadding;
    private final int bottomPadding;
    private final int gap;
    private final int tildeGap;
    private final int valueOffset;

    private String countText;
    private final int countTextSize;
    private TextPaint countPaint;
    private SpannableStringBuilder countSpannable;
    private StaticLayout countLayout;
    /**
     * Height of the count layout from the last measure; it also sets where the label is drawn in
     * onDraw.
     */
    private int countHeight;

    private final int labelTextSize;
    private TextPaint labelPaint;
    private SpannableStringBuilder labelSpannable;
    private StaticLayout labelLayout;

    private final SpannableStringBuilder tildeText;
    private final int tildeTextSize;
    private TextPaint tildePaint;
    /**
     * Measured width of the tilde, used to place it just left of the centre line.
     */
    private int tildeWidth;
    private StaticLayout tildeLayout;

    private String subtitleText;
    private final int subtitleTextSize;
    private TextPaint subtitlePaint;
    private SpannableStringBuilder subtitleSpannable;
    private StaticLayout subtitleLayout;
    private int subtitleHeight;
    /**
     * When true, the label under the count is a fixed word instead of a plural phrase built from
     * the count.
     */
    private boolean subtitleShort;

    private final int footerTextSize;
    private TextPaint footerPaint;
    private SpannableStringBuilder footerSpannable;
    private StaticLayout footerLayout;

    public CopyFooterGridCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        dividerPaint = new Paint();
        topPath = new Path();

        borderPaint = new Paint();
        borderPath = new Path();

        dividerHeight = DensityUtils.dpToPx(1);
        horizontalPadding = DensityUtils.dpToPx(20);
        topPadding = DensityUtils.dpToPx(11);
        bottomPadding = DensityUtils.dpToPx(11);
        gap = DensityUtils.dpToPx(3);
        tildeGap = DensityUtils.dpToPx(6);
        valueOffset = DensityUtils.dpToPx(14); // горизонтальный сдвиг визуальной границы текста значений

        countTextSize = DensityUtils.spToPx(20);
        labelTextSize = DensityUtils.spToPx(10);

        tildeText = new SpannableStringBuilder("~");

        tildeTextSize = DensityUtils.spToPx(20);

        subtitleShort = false;

        subtitleTextSize = DensityUtils.spToPx(20);
        footerTextSize = DensityUtils.spToPx(10);

        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        setWillNotDraw(false);

        if (attrs != null && attrs.getAttributeCount() > 0) {
            // Read from the app namespace as a raw boolean and only when attributes were supplied;
            // otherwise the constructor's false stays.
            subtitleShort = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "copy_subtitle_short", false);
        }

        this.dividerPaint.setColor(ContextCompat.getColor(context, R.color.colorDialogDivider));
        this.dividerPaint.setStyle(Paint.Style.FILL);

        this.borderPaint.setColor(ContextCompat.getColor(context, R.color.colorProfileBorder));
        this.borderPaint.setStyle(Paint.Style.FILL);

        countPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        countPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalNumericValue));
        countPaint.setTextSize(countTextSize);

        labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        labelPaint.setTextSize(labelTextSize);

        tildePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        tildePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalNumericValue));
        tildePaint.setTextSize(tildeTextSize);

        subtitlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        subtitlePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalNumericValue));
        subtitlePaint.setTextSize(subtitleTextSize);

        footerPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        footerPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        footerPaint.setTextSize(footerTextSize);

        // Set only here, so the footer text is fixed for the view's lifetime.
        footerSpannable = new SpannableStringBuilder(ResourceStrings.getString(R.string.managed).toUpperCase());
    }

    /**
     * Returns true when the text differs from the stored one and was applied; only the spannables
     * change here, and layouts are rebuilt in onMeasure. text must be non-null, and unless
     * subtitleShort is set it must parse as an int because it selects the plural form. For
     * example, "3" picks the quantity string for 3 with "3" as its argument.
     */
    private boolean updateCount(String text, boolean forceRequestLayout) {
        boolean progress = false;

        // Equal text is ignored, so repeated setData calls with the same values cause no relayout.
        if (!text.equals(countText)) {
            countText = text;

            countSpannable = new SpannableStringBuilder(countText);

            String managedLabel;
            if (!subtitleShort){
                String pluralMax = ResourceStrings.getQuantityString(R.plurals.traders_are_copying_quantity, Integer.parseInt(countText), countText);
                managedLabel = pluralMax.toUpperCase();
            } else {
                managedLabel = ResourceStrings.getString(R.string.copying).toUpperCase();
            }

            labelSpannable = new SpannableStringBuilder(managedLabel);

            if (forceRequestLayout) {
                requestLayout();
            }

            progress = true;
        }

        return progress;
    }

    private boolean updateSubtitle(String text, boolean forceRequestLayout) {
        boolean progress = false;

        if (!text.equals(subtitleText)) {
            subtitleText = text;

            subtitleSpannable = new SpannableStringBuilder(subtitleText);

            if (forceRequestLayout) {
                requestLayout();
            }

            progress = true;
        }

        return progress;
    }

    public void setData(String countText, String subtitleText) {
        boolean requestLayoutNeeded = false;

        // updateSubtitle sits left of || so it always runs even when the count already changed.
        // Both calls pass false, so at most one requestLayout is issued.
        requestLayoutNeeded = updateCount(countText, false);
        requestLayoutNeeded = updateSubtitle(subtitleText, false) || requestLayoutNeeded;

        if (requestLayoutNeeded) {
            requestLayout();
        }
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // The paths are rebuilt on every draw because width and height can change between
            // passes.
            topPath.reset();
            // A rectangle spanning the full width from dividerHeight down to the bottom edge.
            topPath.moveTo(0, getHeight());
            topPath.lineTo(getWidth(), getHeight());
            topPath.lineTo(getWidth(), dividerHeight);
            topPath.lineTo(0, dividerHeight);
            topPath.close();
            canvas.drawPath(topPath, dividerPaint);

            borderPath.reset();
            // A rectangle covering the top dividerHeight pixels.
            borderPath.moveTo(0, dividerHeight);
            borderPath.lineTo(getWidth(), dividerHeight);
            borderPath.lineTo(getWidth(), 0);
            borderPath.lineTo(0, 0);
            borderPath.close();
            canvas.drawPath(borderPath, borderPaint);

            // Saves the canvas so the left-column translations can be undone before the right
            // column is positioned.
            canvas.save();

            canvas.translate(horizontalPadding, topPadding);
            // Layouts are null until onMeasure has built them, so each is checked before drawing.
            if (countLayout != null) {
                countLayout.draw(canvas);
            }

            // The label starts one count height plus gap below the count, using the height found
            // in onMeasure.
            canvas.translate(0, countHeight + gap);
            if (labelLayout != null) {
                labelLayout.draw(canvas);
            }

            canvas.restore();

            // The right column starts at the horizontal centre, level with the count. For example,
            // a width of 1081 gives round(540.5) = 541.
            canvas.translate(Math.round(getWidth() / 2.0f), topPadding);

            canvas.save();
            // Shifting left by the tilde width plus tildeGap ends the tilde tildeGap before the
            // centre, where the subtitle starts.
            canvas.translate(-(tildeWidth + tildeGap), 0);

            if (tildeLayout != null) {
                tildeLayout.draw(canvas);
            }

            canvas.restore();

            if (subtitleLayout != null) {
                subtitleLayout.draw(canvas);
            }

            // The footer sits below the subtitle. subtitleHeight falls back to the text size when
            // no subtitle layout exists.
            canvas.translate(0, subtitleHeight + gap);
            if (footerLayout != null) {
                footerLayout.draw(canvas);
            }
        }
        catch (Exception e) {
            // Any drawing error is logged and the rest of the cell is skipped, instead of
            // propagating out of the draw pass.
            Logger.e(e);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each column gets half the given width minus the padding and the value offset. For
        // example, 1080 px with 60 px padding and a 42 px offset gives round(540 - 60 - 42) = 438
        // px.
        int contentWidth = Math.round(MeasureSpec.getSize(widthMeasureSpec) / 2.0f - horizontalPadding - valueOffset);

        if (countSpannable != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and later the layout width gets 2 dp of extra slack and the shared
                // break strategy; older versions use the exact content width.
                countLayout = StaticLayout.Builder.obtain(countSpannable, 0, countSpannable.length(), countPaint, contentWidth + DensityUtils.dpToPx(2))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            }
            else {
                countLayout = new StaticLayout(SpannableCompat.wrap(countSpannable), countPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        // Falls back to the text size when no count has been set yet, so the height stays usable
        // before setData.
        countHeight = countLayout != null ? countLayout.getHeight() : countTextSize;

        if (labelSpannable != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                labelLayout = StaticLayout.Builder.obtain(labelSpannable, 0, labelSpannable.length(), labelPaint, contentWidth + DensityUtils.dpToPx(2))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            }
            else {
                labelLayout = new StaticLayout(SpannableCompat.wrap(labelSpannable), labelPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        int labelHeight = labelLayout != null ? labelLayout.getHeight() : labelTextSize;

        // The tilde is laid out at its own measured width instead of the column width.
        tildeWidth = Math.round(tildePaint.measureText(tildeText.toString()));
        if (Build.VERSION.SDK_INT >= 24) {
            tildeLayout = StaticLayout.Builder.obtain(tildeText, 0, tildeText.length(), tildePaint, tildeWidth + DensityUtils.dpToPx(2))
                    .setBreakStrategy(LayoutUtils.breakStrategy())
                    .setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NONE)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setIncludePad(false)
                    .build();
        }
        else {
            tildeLayout = new StaticLayout(SpannableCompat.wrap(tildeText), tildePaint, tildeWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        }

        if (subtitleSpannable != null) {
            // The subtitle is laid out at its own measured width, not contentWidth, so it is not
            // wrapped to the column.
            int subtitleWidth = Math.round(subtitlePaint.measureText(subtitleSpannable.toString()));
            if (Build.VERSION.SDK_INT >= 24) {
                subtitleLayout = StaticLayout.Builder.obtain(subtitleSpannable, 0, subtitleSpannable.length(), subtitlePaint, subtitleWidth + DensityUtils.dpToPx(2))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            }
            else {
                subtitleLayout = new StaticLayout(SpannableCompat.wrap(subtitleSpannable), subtitlePaint, subtitleWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        subtitleHeight = subtitleLayout != null ? subtitleLayout.getHeight() : subtitleTextSize;

        // footerSpannable is assigned in initPaints during construction, so this branch runs on
        // every measure.
        if (footerSpannable != null) {
            int footerWidth = Math.round(footerPaint.measureText(footerSpannable.toString()));
            if (Build.VERSION.SDK_INT >= 24) {
                footerLayout = StaticLayout.Builder.obtain(footerSpannable, 0, footerSpannable.length(), footerPaint, footerWidth + DensityUtils.dpToPx(2))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            }
            else {
                footerLayout = new StaticLayout(SpannableCompat.wrap(footerSpannable), footerPaint, footerWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        // Height comes only from the left column; the subtitle and footer do not affect it. For
        // example, 33 px padding top and bottom, a 60 px count, a 9 px gap and a 30 px label give
        // 165 px.
        int height = Math.round(topPadding + countHeight + gap + labelHeight + bottomPadding);

        // Both dimensions are passed on as EXACTLY, so the parent's width mode and any height
        // limit are not kept.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
