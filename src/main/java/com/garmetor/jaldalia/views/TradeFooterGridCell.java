/*
 * Draws a footer strip with three text columns: a market sentiment value with an up or down arrow,
 * a volatility value with a timeframe caption, and a spread value with a caption. The update
 * methods store new strings as spannable builders and report whether anything changed. onMeasure
 * turns those builders into text layouts, works out each column's horizontal offset from the
 * measured widths of the column before it, and sets the height. onDraw paints the background, the
 * top border and the layouts at those offsets. onDraw reads state that only onMeasure sets, so
 * each change must be followed by a layout pass, which the update methods request on demand.
 */
package com.garmetor.jaldalia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.litefinance.cabinet.R;

import util.SpannableCompat;
import util.RtlUtils;
import util.DensityUtils;
import util.LayoutUtils;
import util.ResourceStrings;
import util.DrawableUtils;

import logging.Logger;

/**
 * A custom View that lays out and draws its own text, with no child views; the three columns share
 * one canvas that is shifted step by step during drawing.
 */
public class TradeFooterGridCell extends View {

    // Market sentiment data
    @Nullable
    private SpannableStringBuilder sentimentText;
    @Nullable
    private StaticLayout sentimentLayout;
    @Nullable
    private SpannableStringBuilder labelText;
    @Nullable
    private StaticLayout labelLayout;
    @Nullable
    private String sentimentValue;
    @Nullable
    private Boolean positive;
    @Nullable
    private Drawable arrowDrawable;

    // Volatility data
    @Nullable
    private SpannableStringBuilder volatilityValueText;
    @Nullable
    private StaticLayout volatilityValueLayout;
    @Nullable
    private SpannableStringBuilder volatilityTimeframeText;
    @Nullable
    private StaticLayout volatilityTimeframeLayout;
    @Nullable
    private String volatilityValue;
    @Nullable
    private String volatilityTimeframe;

    // Spread data
    @Nullable
    private SpannableStringBuilder spreadValueText;
    @Nullable
    private DynamicLayout spreadValueLayout;
    @Nullable
    private SpannableStringBuilder spreadLabelText;
    @Nullable
    private StaticLayout spreadLabelLayout;
    @Nullable
    private String spreadValue;

    /**
     * Read once at construction; it picks the smaller text sizes, gaps and column spacing, so a
     * change in this mode needs a new view.
     */
    private final boolean isCompact;
    private final Paint dividerPaint;
    private final Path dividerPath = new Path();
    private final Paint borderPaint;
    private final Path borderPath = new Path();
    private final int dividerHeight;
    private final int arrowWidth;
    private final int arrowHeight;
    private final int leftPadding;
    private final int topPadding;
    private final int valueLineHeight;
    private final int labelLineHeight;
    private final int columnSpacing;
    private final int sentimentLabelGap;
    private final int volatilityLabelGap;
    private final int volatilityValueSize;
    private final int volatilityLabelSize;
    private final int spreadValueSize;
    private final int spreadLabelSize;
    private final int spreadLabelGap;

    /**
     * Offset of column 2 from column 1's start, computed in onMeasure and only meaningful after a
     * measure pass.
     */
    private int volatilityX = 0;

    /**
     * Offset of column 3 from column 2's start, not from the left edge, because onDraw applies the
     * canvas translations one after another.
     */
    private int spreadX = 0;

    private final int sentimentTopOffset = 0;
    /**
     * Top of the arrow, set in onMeasure so that it is centred on the sentiment value's line.
     */
    private int arrowY;
    /**
     * Horizontal arrow offset inside the padded content area, recomputed whenever the sentiment
     * text changes.
     */
    private int sentimentX;

    private final int volatilityTopOffset = 0;

    private final int spreadTopOffset = 0;

    private TextPaint sentimentValuePaint;
    private TextPaint labelPaint;
    private TextPaint volatilityValuePaint;
    private TextPaint volatilityTimeframePaint;
    private TextPaint spreadValuePaint;
    private TextPaint spreadLabelPaint;

    public TradeFooterGridCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        isCompact = RtlUtils.isCompact();
        dividerPaint = new Paint();
        borderPaint = new Paint();
        dividerHeight = DensityUtils.dpToPx(1f);

        arrowWidth = DensityUtils.dpToPx(10f);
        arrowHeight = DensityUtils.dpToPx(10f);

        // The fractional 20.5dp needs the precise conversion; the whole-dp helper takes a float of
        // whole dp.
        leftPadding = DensityUtils.dpToPxPrecise(20.5);
        topPadding = DensityUtils.dpToPx(13f);

        valueLineHeight = DensityUtils.spToPx(isCompact ? 18f : 20f);
        labelLineHeight = DensityUtils.spToPx(isCompact ? 9f : 10f);
        volatilityValueSize = DensityUtils.spToPx(isCompact ? 18f : 20f);
        volatilityLabelSize = DensityUtils.spToPx(isCompact ? 9f : 10f);
        spreadValueSize = DensityUtils.spToPx(isCompact ? 18f : 20f);
        spreadLabelSize = DensityUtils.spToPx(isCompact ? 9f : 10f);

        sentimentLabelGap = DensityUtils.dpToPx(isCompact ? 25f : 26f);
        volatilityLabelGap = DensityUtils.dpToPx(isCompact ? 25f : 26f);
        spreadLabelGap = DensityUtils.dpToPx(isCompact ? 25f : 26f);

        columnSpacing = DensityUtils.dpToPxPrecise(isCompact ? 22 : 33.5);

        // Must run last, since it sizes the paints from valueLineHeight, labelLineHeight and the
        // other sizes assigned above.
        initPaints(context);
    }

    /**
     * getTextBounds gives the tight ink bounds of the glyphs rather than the advance width, so
     * leading and trailing spaces add little or nothing. A null paint gives 0, and so does an
     * empty string.
     */
    private int measureTextWidth(@NonNull String text, TextPaint paint) {
        if (paint == null) {
            return 0;
        }

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    private void initPaints(Context context) {
        // A View without this flag may skip onDraw, and this view draws everything itself.
        setWillNotDraw(false);

        dividerPaint.setColor(ContextCompat.getColor(context, R.color.colorDialogDivider));
        dividerPaint.setStyle(Paint.Style.FILL);

        borderPaint.setColor(ContextCompat.getColor(context, R.color.colorProfileBorder));
        borderPaint.setStyle(Paint.Style.FILL);

        // Market sentiment paints
        sentimentValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Starts with the positive colour; updateMarketSentimentPositive replaces it once a
        // direction is known.
        sentimentValuePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalPositiveValue));
        sentimentValuePaint.setTextSize(valueLineHeight);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        labelPaint.setTextSize(labelLineHeight);

        // The column 1 and column 3 captions come from resources and are fixed here, so their
        // builders are never null once the view exists.
        labelText = new SpannableStringBuilder(ResourceStrings.getString(R.string.market_sentiment).toUpperCase());

        // Volatility paints
        volatilityValuePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        volatilityValuePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalNumericValue));
        volatilityValuePaint.setTextSize(volatilityValueSize);

        volatilityTimeframePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        volatilityTimeframePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        volatilityTimeframePaint.setTextSize(volatilityLabelSize);

        // Spread paints
        spreadValuePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        spreadValuePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalNumericValue));
        spreadValuePaint.setTextSize(spreadValueSize);

        spreadLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        spreadLabelPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
        spreadLabelPaint.setTextSize(spreadLabelSize);

        spreadLabelText = new SpannableStringBuilder(ResourceStrings.getString(R.string.spread).toUpperCase());
    }

    /**
     * Returns false with no side effect when the text equals the stored one; the first call always
     * applies, since the stored value starts null. The boolean lets updateAll merge several
     * changes into one layout request.
     */
    public boolean updateMarketSentiment(@NonNull String newValue, boolean requestLayout) {
        if (newValue.equals(sentimentValue)) {
            return false;
        }

        sentimentValue = newValue;
        sentimentText = new SpannableStringBuilder(sentimentValue);
        // Example: with leftPadding 21px, a value 40px wide and 14dp equal to 14px, the arrow
        // offset is 21 + 40 - 14 = 47px.
        sentimentX = leftPadding + measureTextWidth(sentimentValue, sentimentValuePaint) - DensityUtils.dpToPx(14f);

        if (requestLayout) {
            requestLayout();
        }
        return true;
    }

    public boolean updateMarketSentimentPositive(boolean newPositive, boolean requestLayout) {
        // A null flag means no direction has been set yet, so the first call always applies, even
        // when it passes false.
        if (positive != null && newPositive == positive) {
            return false;
        }

        positive = newPositive;

        // The value colour and the arrow icon switch together, so the text and the arrow always
        // show the same direction.
        if (positive) {
            sentimentValuePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalPositiveValue));
            arrowDrawable = DrawableUtils.getDrawable(R.drawable.ic_trade_footer_up_arrow);
        } else {
            sentimentValuePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalNegativeValue));
            arrowDrawable = DrawableUtils.getDrawable(R.drawable.ic_trade_footer_down_arrow);
        }

        if (requestLayout) {
            requestLayout();
        }
        return true;
    }

    public boolean updateSpreadValue(@NonNull String newValue, boolean requestLayout) {
        if (newValue.equals(spreadValue)) {
            return false;
        }

        spreadValue = newValue;
        spreadValueText = new SpannableStringBuilder(spreadValue);

        if (requestLayout) {
            requestLayout();
        }
        return true;
    }

    /**
     * The update call comes first in each OR so that it always runs; with layoutChanged on the
     * left, short-circuiting would skip the later updates once one had changed. Only one layout
     * request is made, however many values change.
     */
    public void updateAll(boolean positive, @NonNull String marketSentiment, @NonNull String volatility, @NonNull String timeframe, @NonNull String spread) {
        boolean layoutChanged = updateMarketSentimentPositive(positive, false);
        layoutChanged = updateMarketSentiment(marketSentiment, false) || layoutChanged;
        layoutChanged = updateVolatilityValue(volatility, false) || layoutChanged;
        layoutChanged = updateVolatilityTimeframe(timeframe, false) || layoutChanged;
        layoutChanged = updateSpreadValue(spread, false) || layoutChanged;
        if (layoutChanged) {
            requestLayout();
        }
    }

    /**
     * The stored timeframe is the formatted, upper-cased caption, not the raw argument passed in.
     * That stored string is what the equality check compares against.
     */
    public boolean updateVolatilityTimeframe(@NonNull String newValue, boolean requestLayout) {
        boolean shouldRequestLayout = false;
        if (!newValue.equals(volatilityTimeframe)) {
            volatilityTimeframe = ResourceStrings.getFormattedString(R.string.volatility_placeholder, newValue).toUpperCase();
            volatilityTimeframeText = new SpannableStringBuilder(volatilityTimeframe);
            shouldRequestLayout = true;
        }

        if (requestLayout && shouldRequestLayout) {
            requestLayout();
        }
        return shouldRequestLayout;
    }

    public boolean updateVolatilityValue(@NonNull String newValue, boolean requestLayout) {
        if (newValue.equals(volatilityValue)) {
            return false;
        }

        volatilityValue = newValue;
        volatilityValueText = new SpannableStringBuilder(volatilityValue);

        if (requestLayout) {
            requestLayout();
        }
        return true;
    }

    /**
     * The translations add up: after the padding shift, column 2 starts at volatilityX and column
     * 3 at volatilityX plus spreadX. Each save and restore pair only undoes the vertical shift to
     * a caption row.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Any drawing failure is logged and drawing stops for that frame, rather than being thrown
        // out of the draw pass.
        try {
            // Fill the area below the top border
            dividerPath.reset();
            // This fills the region from dividerHeight down to the bottom edge. The strip above it
            // is left for the border path.
            dividerPath.moveTo(0.0F, getHeight());
            dividerPath.lineTo(getWidth(), getHeight());
            dividerPath.lineTo(getWidth(), dividerHeight);
            dividerPath.lineTo(0.0F, dividerHeight);
            dividerPath.close();
            canvas.drawPath(dividerPath, dividerPaint);

            // Draw top border
            borderPath.reset();
            // A strip dividerHeight tall along the top edge, filled with the border colour.
            borderPath.moveTo(0, dividerHeight);
            borderPath.lineTo(getWidth(), dividerHeight);
            borderPath.lineTo(getWidth(), 0);
            borderPath.lineTo(0, 0);
            borderPath.close();
            canvas.drawPath(borderPath, borderPaint);

            // Start drawing content
            canvas.translate(leftPadding, topPadding);

            // Draw Column 1 (Market Sentiment)
            canvas.save();
            if (sentimentLayout != null) {
                sentimentLayout.draw(canvas);
            }
            // The caption row sits a fixed gap below the value's top, whatever height the value
            // layout actually has.
            canvas.translate(0, sentimentLabelGap);
            if (labelLayout != null) {
                labelLayout.draw(canvas);
            }
            canvas.restore();

            // Draw Column 1 arrow
            canvas.save();
            // Translated from the padded origin, not from the start of the sentiment text, and
            // placed after the restore so the caption gap does not move it.
            canvas.translate(sentimentX, arrowY);
            if (arrowDrawable != null) {
                arrowDrawable.setBounds(0, 0, arrowWidth, arrowHeight);
                arrowDrawable.draw(canvas);
            }
            canvas.restore();

            // Draw Column 2 (Volatility)
            canvas.translate(volatilityX, 0);
            canvas.save();
            if (volatilityValueLayout != null) {
                volatilityValueLayout.draw(canvas);
            }
            canvas.translate(0, volatilityLabelGap);
            if (volatilityTimeframeLayout != null) {
                volatilityTimeframeLayout.draw(canvas);
            }
            canvas.restore();

            // Draw Column 3 (Spread)
            canvas.translate(spreadX, 0);
            canvas.save();
            if (spreadValueLayout != null) {
                spreadValueLayout.draw(canvas);
            }
            canvas.restore();
            // No restore follows, because nothing is drawn after the spread caption.
            canvas.translate(0, spreadLabelGap);
            if (spreadLabelLayout != null) {
                spreadLabelLayout.draw(canvas);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Text layouts are built here, on every measure pass, from the latest builders. Builders still
     * null keep whatever layout they had before, or none.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Column 1 - Market Sentiment
        if (sentimentText != null) {
            // The value may use the measured width minus the left padding and a 23dp right margin.
            // The N-and-later path adds 2dp on top of that; the older constructor does not.
            final int column1MaxWidth = MeasureSpec.getSize(widthMeasureSpec) - leftPadding - DensityUtils.dpToPx(23f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sentimentLayout = StaticLayout.Builder
                        .obtain(sentimentText, 0, sentimentText.length(), sentimentValuePaint, column1MaxWidth + DensityUtils.dpToPx(2f))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            } else {
                sentimentLayout = new StaticLayout(SpannableCompat.toCharSequence(sentimentText), sentimentValuePaint, column1MaxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        // Example: a value layout 20px tall and a 10px arrow give arrowY = 20/2 - 10/2 = 5.
        // valueLineHeight stands in when no value has been laid out yet.
        final int arrowYOffset = (sentimentLayout != null ? sentimentLayout.getHeight() : valueLineHeight) / 2 - arrowHeight / 2;
        arrowY = arrowYOffset;
        // Example at a density where 1dp is 1px: a 20px value, then 12, then a 10px caption, then
        // 16 gives a total height of 58px.
        int contentHeight = (sentimentLayout != null ? sentimentLayout.getHeight() : valueLineHeight) + DensityUtils.dpToPx(12f);

        if (labelText != null) {
            final int column1MaxWidth = MeasureSpec.getSize(widthMeasureSpec) - 0 - DensityUtils.dpToPx(23f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                labelLayout = StaticLayout.Builder
                        .obtain(labelText, 0, labelText.length(), labelPaint, column1MaxWidth + DensityUtils.dpToPx(2f))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            } else {
                labelLayout = new StaticLayout(SpannableCompat.toCharSequence(labelText), labelPaint, column1MaxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        contentHeight += (labelLayout != null ? labelLayout.getHeight() : labelLineHeight) + DensityUtils.dpToPx(16f);

        // Column 2 - Volatility
        if (volatilityValueText != null) {
            // sentimentText's width is read here and counts as empty until it is set. labelText is
            // always set by initPaints, but sentimentText is only set by updateMarketSentiment.
            int column1TextWidth = measureTextWidth(sentimentText != null ? sentimentText.toString() : "", sentimentValuePaint) + DensityUtils.dpToPx(16f);
            int column1LabelWidth = measureTextWidth(labelText.toString(), labelPaint);
            // Column 2 starts past whichever is wider, the value plus 16dp (room for the arrow) or
            // the caption, plus columnSpacing. Example: value 40px wide, caption 90px wide,
            // spacing 34px gives max(56, 90) + 34 = 124px.
            volatilityX = Math.max(column1TextWidth, column1LabelWidth) + columnSpacing;
            // The maximum width is taken from the measured width minus this column's own offset,
            // so a very wide column 1 shrinks column 2's wrap width.
            final int column2MaxWidth = MeasureSpec.getSize(widthMeasureSpec) - volatilityX - DensityUtils.dpToPx(23f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                volatilityValueLayout = StaticLayout.Builder
                        .obtain(volatilityValueText, 0, volatilityValueText.length(), volatilityValuePaint, column2MaxWidth + DensityUtils.dpToPx(2f))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            } else {
                volatilityValueLayout = new StaticLayout(SpannableCompat.toCharSequence(volatilityValueText), volatilityValuePaint, column2MaxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        if (volatilityTimeframeText != null) {
            // The caption's wrap width takes no column offset, unlike the value above it.
            final int column2MaxWidth = MeasureSpec.getSize(widthMeasureSpec) - 0 - DensityUtils.dpToPx(23f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                volatilityTimeframeLayout = StaticLayout.Builder
                        .obtain(volatilityTimeframeText, 0, volatilityTimeframeText.length(), volatilityTimeframePaint, column2MaxWidth + DensityUtils.dpToPx(2f))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            } else {
                volatilityTimeframeLayout = new StaticLayout(SpannableCompat.toCharSequence(volatilityTimeframeText), volatilityTimeframePaint, column2MaxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        // Column 3 - Spread
        if (spreadValueText != null) {
            // Column 3's offset comes from column 2's widths; a volatility text not yet set counts
            // as empty.
            int column2TextWidth = measureTextWidth(volatilityValueText != null ? volatilityValueText.toString() : "", volatilityValuePaint) + DensityUtils.dpToPx(16f);
            int column2LabelWidth = measureTextWidth(volatilityTimeframeText != null ? volatilityTimeframeText.toString() : "", volatilityTimeframePaint);
            // Same rule as column 2: the wider of value plus 16dp and caption, plus columnSpacing,
            // measured relative to column 2's start.
            spreadX = Math.max(column2TextWidth, column2LabelWidth) + columnSpacing;
            final int column3MaxWidth = MeasureSpec.getSize(widthMeasureSpec) - spreadX - DensityUtils.dpToPx(23f);

            // DynamicLayout.Builder needs API 28, so the N check used by the other layouts is not
            // enough here; older releases use the constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spreadValueLayout = DynamicLayout.Builder
                        .obtain(spreadValueText, spreadValuePaint, column3MaxWidth + DensityUtils.dpToPx(2f))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            } else {
                spreadValueLayout = new DynamicLayout(SpannableCompat.toCharSequence(spreadValueText), spreadValuePaint, column3MaxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        if (spreadLabelText != null) {
            // As with the other captions, this width ignores the column offset.
            final int column3MaxWidth = MeasureSpec.getSize(widthMeasureSpec) - 0 - DensityUtils.dpToPx(23f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spreadLabelLayout = StaticLayout.Builder
                        .obtain(spreadLabelText, 0, spreadLabelText.length(), spreadLabelPaint, column3MaxWidth + DensityUtils.dpToPx(2f))
                        .setBreakStrategy(LayoutUtils.breakStrategy())
                        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(false)
                        .build();
            } else {
                spreadLabelLayout = new StaticLayout(SpannableCompat.toCharSequence(spreadLabelText), spreadLabelPaint, column3MaxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            }
        }

        // Full width, height from content
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Returning false lets the framework apply view alpha straight to each draw call, without an
     * offscreen buffer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Each setter here applies one value and always asks for a layout pass when it changed; use
     * updateAll to change several values at once.
     */
    public void setMarketSentiment(@NonNull String newValue) {
        updateMarketSentiment(newValue, true);
    }

    public void setMarketSentimentPositive(boolean newPositive) {
        updateMarketSentimentPositive(newPositive, true);
    }

    public void setSpreadValue(@NonNull String newValue) {
        updateSpreadValue(newValue, true);
    }

    public void setVolatilityTimeframe(@NonNull String newValue) {
        updateVolatilityTimeframe(newValue, true);
    }

    public void setVolatilityValue(@NonNull String newValue) {
        updateVolatilityValue(newValue, true);
    }
}
