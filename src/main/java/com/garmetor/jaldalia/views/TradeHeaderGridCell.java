/*
 * Draws a trade header block as a custom View. It shows an uppercased symbol, then a quote row
 * with a fixed label beneath it, and to the right of the quote a colored value with a formatted
 * changing title below. Callers push text through the update and set methods, which store a new
 * string only when it differs and then request layout. onMeasure rebuilds a text layout for every
 * text that is set and sums the left column's heights plus fixed gaps, while onDraw paints the
 * layouts at fixed dp offsets by translating the canvas. Each layout field stays null until the
 * first measure after its text is set, and onDraw skips null layouts.
 */
package com.garmetor.jaldalia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.litefinance.cabinet.R;

import utils.DensityUtils;
import utils.LayoutUtils;
import utils.ResourceStrings;
import utils.RtlUtils;
import utils.SpannableCompat;

import logging.Logger;

public class TradeHeaderGridCell extends View {

    /**
     * Read once per instance. When true, the quote, value and title text get smaller and the
     * label, title and value offsets tighten; for example, the value column moves to 104dp instead
     * of 128dp.
     */
    private final boolean isLargeScreen = RtlUtils.isLargeScreen();

    /**
     * Origin of all drawing: onDraw translates here first, and onMeasure subtracts it from the
     * spec width before sizing every layout.
     */
    private final int contentOffsetX = DensityUtils.dpToPx(91.0F);
    private final int contentOffsetY = DensityUtils.dpToPx(25.0F);

    private final int symbolTextSize = DensityUtils.spToPx(16.0F);

    /**
     * Vertical step from the symbol row to the quote row. This translation stays in effect for the
     * value and the title, so the value starts at the same height as the quote.
     */
    private final int quoteOffsetY = DensityUtils.dpToPx(28.0F);
    private final int quoteTextSize = DensityUtils.spToPx(isLargeScreen ? 20.0F : 24.0F);

    /**
     * Drop from the quote row to the label. It is applied inside its own save/restore, so it does
     * not shift the value column.
     */
    private final int labelOffsetY = DensityUtils.dpToPx(isLargeScreen ? 24.0F : 29.0F);
    private final int labelTextSize = DensityUtils.spToPx(10.0F);

    /**
     * Horizontal distance from the quote column to the value column. It is also subtracted when
     * sizing the value and title widths.
     */
    private final int valueOffsetX = DensityUtils.dpToPx(isLargeScreen ? 104.0F : 128.0F);
    
    private final int valueTextSize = DensityUtils.spToPx(isLargeScreen ? 20.0F : 24.0F);

    /**
     * Drop from the value to the changing title, measured from the value's top.
     */
    private final int changingTitleOffsetY = DensityUtils.dpToPx(isLargeScreen ? 24.0F : 29.0F);
    private final int changingTitleTextSize = DensityUtils.spToPx(isLargeScreen ? 9.0F : 10.0F);

    /**
     * The paints are created once in initPaints. updateValue overwrites the color of valuePaint,
     * and the other paints keep their resource colors.
     */
    private TextPaint symbolPaint;
    private TextPaint quotePaint;
    private TextPaint labelPaint;
    private TextPaint valuePaint;
    private TextPaint changingTitlePaint;

    /**
     * Rebuilt on each onMeasure from the matching text builder. The symbol, quote and value use
     * DynamicLayout, and the label and changing title use StaticLayout.
     */
    private DynamicLayout symbolLayout;
    private DynamicLayout quoteLayout;
    private StaticLayout labelLayout;
    private DynamicLayout valueLayout;
    private StaticLayout changingTitleLayout;

    /**
     * Each text is null until the first update for that field, except labelText, which initPaints
     * sets. A null text keeps its layout from being built.
     */
    private SpannableStringBuilder symbolText;
    private SpannableStringBuilder quoteText;
    private SpannableStringBuilder labelText;
    private SpannableStringBuilder valueText;
    private SpannableStringBuilder changingTitleText;

    /**
     * Last accepted inputs, which the update methods compare against to detect changes. The symbol
     * field holds the uppercased form.
     */
    private String symbol;
    private String quote;
    private String value;
    private int valueColor;
    private String changingTitle;

    public TradeHeaderGridCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private void initPaints() {
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);

        symbolPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        symbolPaint.setColor(
            ContextCompat.getColor(getContext(), R.color.colorNormalNumericValue));
        symbolPaint.setTextSize(symbolTextSize);
        symbolPaint.setTypeface(
            Typeface.create("sans-serif-medium", Typeface.NORMAL));

        quotePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        quotePaint.setColor(
            ContextCompat.getColor(getContext(), R.color.colorNormalNumericValue));
        quotePaint.setTextSize(quoteTextSize);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(
            ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        labelPaint.setTextSize(labelTextSize);

        valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(
            ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        valuePaint.setTextSize(valueTextSize);

        changingTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        changingTitlePaint.setColor(
            ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        changingTitlePaint.setTextSize(changingTitleTextSize);

        // The label text is fixed at construction from a string resource and uppercased. This
        // makes labelLayout the only layout built on the first measure before any update.
        labelText = new SpannableStringBuilder(
            ResourceStrings.getString(R.string.quote).toUpperCase());
    }

    /**
     * Returns true when either the text or the color differs from the last accepted pair. The
     * value must be non-null because equals is called on it. A color-only change still rebuilds
     * valueText, because both are replaced together.
     */
    public boolean updateValue(String value, int color, boolean forceInvalidate) {

        boolean result = !(value.equals(this.value) && color == this.valueColor);

        if (result) {
            this.value = value;
            valueText = new SpannableStringBuilder(this.value);

            this.valueColor = color;
            // The color is set on the shared paint, so the next draw of valueLayout uses it.
            valuePaint.setColor(this.valueColor);

            // requestLayout is needed rather than invalidate, because layouts are only rebuilt in
            // onMeasure. Passing false leaves that step to the caller, as updateAll does.
            if (forceInvalidate) {
                requestLayout();
            }
        }

        return result;
    }

    public boolean updateChangingTitle(String changingTitle, boolean forceInvalidate) {

        // An equal title returns false and leaves the text untouched. The input must be non-null
        // because equals is called on it.
        boolean result = !changingTitle.equals(this.changingTitle);

        if (result) {
            this.changingTitle = changingTitle;

            // The title is inserted into a formatted string resource, and the whole result is
            // uppercased before layout.
            changingTitleText = new SpannableStringBuilder(
                ResourceStrings.getFormattedString(R.string.changing_placeholder, this.changingTitle)
                    .toUpperCase());

            if (forceInvalidate) {
                requestLayout();
            }
        }

        return result;
    }

    public boolean updateQuote(String quote, boolean forceInvalidate) {

        // Returns true only when the quote text differs. The text is shown as given, with no case
        // change.
        boolean result = !quote.equals(this.quote);

        if (result) {
            this.quote = quote;
            quoteText = new SpannableStringBuilder(this.quote);

            if (forceInvalidate) {
                requestLayout();
            }
        }

        return result;
    }

    public boolean updateSymbol(String symbol, boolean forceInvalidate) {

        boolean result = !symbol.equals(this.symbol);

        if (result) {
            // Stored and displayed in upper case.
            this.symbol = symbol.toUpperCase();
            symbolText = new SpannableStringBuilder(this.symbol);

            if (forceInvalidate) {
                requestLayout();
            }
        }

        return result;
    }

    /**
     * Applies all four fields with layout deferred, then requests layout once if any of them
     * changed.
     */
    public void updateAll(String symbol,
                                 String quote,
                                 String value, int valueColor,
                                 String title) {
        boolean invalidate = updateSymbol(symbol, false);
        // The non-short-circuit |= makes every update run, even after an earlier one has reported
        // a change.
        invalidate |= updateQuote(quote, false);
        invalidate |= updateValue(value, valueColor, false);
        invalidate |= updateChangingTitle(title, false);

        if (invalidate) {
            requestLayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception while drawing is logged and swallowed instead of propagating out of
        // onDraw.
        try {
            // This outer save pairs with the final restore, so none of the translations below
            // carry over to later drawing.
            canvas.save();
            // Example on a normal screen: symbol at (91dp, 25dp), quote at (91dp, 53dp), label at
            // (91dp, 82dp), value at (219dp, 53dp) and title at (219dp, 82dp).
            canvas.translate(contentOffsetX, contentOffsetY);
            if (symbolLayout != null) {
                symbolLayout.draw(canvas);
            }

            canvas.translate(0, quoteOffsetY);
            if (quoteLayout != null) {
                quoteLayout.draw(canvas);
            }

            // The nested save keeps the label's drop local, so the value column starts level with
            // the quote.
            canvas.save();
            canvas.translate(0, labelOffsetY);
            if (labelLayout != null) {
                labelLayout.draw(canvas);
            }
            canvas.restore();

            // After the restore, this shift is relative to the quote origin.
            canvas.translate(valueOffsetX, 0);
            if (valueLayout != null) {
                valueLayout.draw(canvas);
            }

            canvas.translate(0, changingTitleOffsetY);
            if (changingTitleLayout != null) {
                changingTitleLayout.draw(canvas);
            }
            canvas.restore();

        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }

    /**
     * The annotation silences the lint warning about allocating during a measure pass, since every
     * layout is recreated here on each measure.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // These hold heights of the left column only. The value and title sit beside the quote and
        // label and add nothing to the measured height.
        int symbolSuggestedLayoutHeight;
        int quoteSuggestedLayoutHeight;
        int labelSuggestedLayoutHeight;

        if (symbolText != null) {

            // Text width is the spec width minus the left offset and a 23dp right margin. For
            // example, a 360dp width gives 360 - 91 - 23 = 246dp.
            int symbolAvailableWidth = MeasureSpec.getSize(widthMeasureSpec) - contentOffsetX
                - DensityUtils.dpToPx(23.0F);

            // On API 28 and up, the builder sets the break strategy, no hyphenation, LTR direction
            // and no font padding. Older releases use the constructor with spacing multiplier 1,
            // extra spacing 0 and no padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                symbolLayout = DynamicLayout.Builder
                    .obtain(symbolText, symbolPaint, symbolAvailableWidth)
                    .setBreakStrategy(LayoutUtils.getBreakStrategy())
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setIncludePad(false).build();
            } else {
                symbolLayout = new DynamicLayout(SpannableCompat.wrap(symbolText),
                    symbolPaint, symbolAvailableWidth, Layout.Alignment.ALIGN_NORMAL,
                    1, 0, false);
            }
        }

        // Falls back to the text size when no layout exists yet, so the row still reserves space
        // before any symbol is set. The 22dp gap follows it.
        symbolSuggestedLayoutHeight = symbolLayout != null ?
            symbolLayout.getHeight() : symbolTextSize;
        symbolSuggestedLayoutHeight += DensityUtils.dpToPx(22.0F);

        if (quoteText != null) {

            int quoteAvailableWidth = MeasureSpec.getSize(widthMeasureSpec) - contentOffsetX
                - DensityUtils.dpToPx(23.0F);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                quoteLayout = DynamicLayout.Builder
                    .obtain(quoteText, quotePaint, quoteAvailableWidth)
                    .setBreakStrategy(LayoutUtils.getBreakStrategy())
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setIncludePad(false).build();
            } else {
                quoteLayout = new DynamicLayout(SpannableCompat.wrap(quoteText),
                    quotePaint, quoteAvailableWidth, Layout.Alignment.ALIGN_NORMAL,
                    1, 0, false);
            }
        }

        quoteSuggestedLayoutHeight = quoteLayout != null ?
            quoteLayout.getHeight() : quoteTextSize;
        quoteSuggestedLayoutHeight += DensityUtils.dpToPx(8.0F);


        if (labelText != null) {

            int labelAvailableWidth = MeasureSpec.getSize(widthMeasureSpec) - contentOffsetX
                - DensityUtils.dpToPx(23.0F);

            // The label uses the StaticLayout builder from API 24 (N) up, a lower threshold than
            // the dynamic layouts' 28. Only that path widens the width by 2dp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                labelLayout = StaticLayout.Builder
                    .obtain(labelText, 0, labelText.length(), labelPaint, labelAvailableWidth + DensityUtils.dpToPx(2.0F))
                    .setBreakStrategy(LayoutUtils.getBreakStrategy())
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setIncludePad(false).build();
            } else {
                labelLayout = new StaticLayout(
                    SpannableCompat.wrap(labelText),
                    labelPaint,
                    labelAvailableWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        // A 28dp gap below the label closes the cell. For example, 20dp symbol, 30dp quote and
        // 12dp label layouts give 20+22 + 30+8 + 12+28 = 120dp.
        labelSuggestedLayoutHeight = labelLayout != null ?
            labelLayout.getHeight() : labelTextSize;
        labelSuggestedLayoutHeight += DensityUtils.dpToPx(28.0F);

        int valueAvailableWidth;

        if (valueText != null) {
            // Example: 360 - 91 - 128 - 23 = 118 dp, or 142 dp on large screens.
            valueAvailableWidth = MeasureSpec.getSize(widthMeasureSpec) - contentOffsetX
                - valueOffsetX - DensityUtils.dpToPx(23.0F);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                valueLayout = DynamicLayout.Builder
                    .obtain(valueText, valuePaint, valueAvailableWidth)
                    .setBreakStrategy(LayoutUtils.getBreakStrategy())
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setIncludePad(false).build();
            } else {
                valueLayout = new DynamicLayout(SpannableCompat.wrap(valueText),
                    valuePaint, valueAvailableWidth, Layout.Alignment.ALIGN_NORMAL,
                    1, 0, false);
            }
        }

        // The title gets the same width as the value column.
        if (changingTitleText != null) {

            int changingTitleAvailableWidth = MeasureSpec.getSize(widthMeasureSpec) -
                contentOffsetX - valueOffsetX - DensityUtils.dpToPx(23.0F);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                changingTitleLayout = StaticLayout.Builder
                    .obtain(changingTitleText, 0, changingTitleText.length(), changingTitlePaint,
                        changingTitleAvailableWidth + DensityUtils.dpToPx(2.0F))
                    .setBreakStrategy(LayoutUtils.getBreakStrategy())
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setIncludePad(false).build();
            } else {
                changingTitleLayout = new StaticLayout(
                    SpannableCompat.wrap(changingTitleText),
                    changingTitlePaint,
                    changingTitleAvailableWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        int measuredHeight = symbolSuggestedLayoutHeight + quoteSuggestedLayoutHeight
            + labelSuggestedLayoutHeight;

        // The width is taken as exactly the spec size whatever its mode, and the height is forced
        // to the sum above.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                measuredHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false tells the framework the content has no overlapping drawing, so alpha can
        // be applied without an offscreen buffer.
        return false;
    }

    /**
     * Each public setter applies one field and requests layout immediately when that field
     * changed.
     */
    public void setChangingTitle(String changingTitle) {
        updateChangingTitle(changingTitle, true);
    }

    public void setQuote(String quote) {
        updateQuote(quote, true);
    }

    public void setSymbol(String symbol) {
        updateSymbol(symbol, true);
    }
}
