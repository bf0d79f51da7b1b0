/*
 * Configures one pie segment in place through chained calls, each calling a setter on the segment
 * given at construction and returning the builder through getThis(). Calls may come in any order,
 * and a later call overwrites what an earlier one set on the same property. Strokes and title
 * fonts are made through PenStyleBuilder and FontStyleBuilder using the stored display metrics.
 * The shorter overloads fill in defaults and pass on to the fullest one.
 */
package com.ixvevio.extensions.builders;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;

/**
 * The self-referencing TBuilder parameter lets inherited methods return the subclass type, so
 * chains keep working in subclasses.
 */
public abstract class PieSegmentsBuilderBase<TSegment extends IPieSegment, TBuilder extends PieSegmentsBuilderBase<TSegment, TBuilder>>
{
    public static final boolean DEFAULT_ANTIALIASING_MODE = false;
    public static final float DEFAULT_STROKE_THICKNESS = 2f;

    protected final TSegment segment;
    protected final DisplayMetrics displayMetrics;

    PieSegmentsBuilderBase(TSegment segment, DisplayMetrics displayMetrics)
    {
        this.segment = segment;
        this.displayMetrics = displayMetrics;
    }

    public TBuilder withFillColor(int argbColor)
    {
        segment.setFillStyle(new SolidBrushStyle(argbColor));
        return getThis();
    }

    public TBuilder withRadialGradientColors(int segmentColor, int fadeColor)
    {
        segment.setFillStyle(new RadialGradientBrushStyle(0.5f, 0.5f, 0.5f, 0.5f, segmentColor, fadeColor));
        return getThis();
    }

    public TBuilder withStrokeStyle(int color)
    {
        // Uses a thickness of 2, then the next overload turns antialiasing off.
        return getThis().withStrokeStyle(color, DEFAULT_STROKE_THICKNESS);
    }

    public TBuilder withStrokeStyle(int color, float thickness)
    {
        return getThis().withStrokeStyle(color, thickness, DEFAULT_ANTIALIASING_MODE);
    }

    public TBuilder withStrokeStyle(int color, float thickness, boolean aa)
    {
        // Builds a new solid pen each time, replacing any stroke set before, including one set
        // through withStrokeStyle(PenStyle).
        segment.setStrokeStyle(new PenStyleBuilder.SolidPenStyleBuilder(displayMetrics)
            .withThickness(thickness)
            .withColor(color)
            .withAntiAliasing(aa)
            .build()
        );

        return getThis();
    }

    public TBuilder withTitle(String title)
    {
        segment.setTitle(title);
        return getThis();
    }

    public TBuilder withTitleStyle(Typeface typeface, float textSize, int textColor)
    {
        // The text size is read as scaled pixels, so a size of 12 follows the user's font scale,
        // and the font built here is applied through withTitleStyle(FontStyle).
        return getThis().withTitleStyle(new FontStyleBuilder(displayMetrics)
            .withTypeface(typeface)
            .withTextSize(textSize, TypedValue.COMPLEX_UNIT_SP)
            .withTextColor(textColor)
            .build()
        );
    }

    public TBuilder withTitleStyle(float textSize, int textColor)
    {
        // Falls back to Typeface.DEFAULT.
        return getThis().withTitleStyle(Typeface.DEFAULT, textSize, textColor);
    }

    public TBuilder withTitleStyle(FontStyle fontStyle)
    {
        segment.setTitleStyle(fontStyle);
        return getThis();
    }

    public TBuilder withValue(double value)
    {
        segment.setValue(value);
        return getThis();
    }

    public TBuilder withStrokeStyle(PenStyle penStyle)
    {
        segment.setStrokeStyle(penStyle);
        return getThis();
    }

    /**
     * Returns the segment that was being changed, so later calls on this builder still change the
     * returned object.
     */
    public TSegment build()
    {
        return segment;
    }

    /**
     * Each subclass must return itself here, since every with-method returns this value to
     * continue the chain.
     */
    protected abstract TBuilder getThis();

    /**
     * Concrete builder that starts from a new PieSegment.
     */
    public static class PieSegmentsBuilder extends PieSegmentsBuilderBase<PieSegment, PieSegmentsBuilder>
    {
        public PieSegmentsBuilder(DisplayMetrics displayMetrics)
        {
            super(new PieSegment(), displayMetrics);
        }

        @Override
        protected PieSegmentsBuilder getThis()
        {
            return this;
        }
    }
}
