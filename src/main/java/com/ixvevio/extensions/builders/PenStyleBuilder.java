/*
 * Collects stroke settings (anti-aliasing, thickness and dash pattern) and turns them into pen
 * style objects, with one concrete builder per pen kind adding its own color or brush. Each with
 * method writes a field and returns getThis(), so chained calls keep the subclass type and can mix
 * base and subclass setters. Thickness given to withThickness is converted to pixels using the
 * display metrics captured at construction. withPenStyle seeds a builder from an existing pen, and
 * build reads the fields at call time to create a new pen.
 */
package com.ixvevio.extensions.builders;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.LinearGradientPenStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.RadialGradientPenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TexturePenStyle;

public abstract class PenStyleBuilder<TPenStyle extends PenStyle, TBuilder extends PenStyleBuilder<TPenStyle, TBuilder>> {

    /**
     * Null, so a builder starts with no dash pattern unless withStrokeDashArray or withPenStyle
     * sets one.
     */
    private static final float[] defaultStrokeDashArray = null;
    /**
     * Used by every withThickness conversion and fixed for the builder's lifetime.
     */
    private final DisplayMetrics displayMetrics;

    protected boolean antiAliasing = true;
    /**
     * Stored in pixels; this 1.0 default never passes through the display metrics, so it stays one
     * pixel at any density.
     */
    protected float thickness = 1.0f;
    protected float[] strokeDashArray = defaultStrokeDashArray;
    protected BrushStyle fillStyle = null;

    protected PenStyleBuilder(Context context) {
        // Reads the metrics from the context's resources once; the context itself is not kept.
        this(context.getResources().getDisplayMetrics());
    }

    protected PenStyleBuilder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    /**
     * Declared to return the base pen type, so a caller needs a cast to reach kind-specific
     * members of the result.
     */
    public abstract PenStyle build();

    /**
     * Each subclass returns itself here, which lets the shared setters return the subclass type
     * and keep a chain going.
     */
    protected abstract TBuilder getThis();

    public TBuilder withAntiAliasing(boolean antiAliasing) {
        this.antiAliasing = antiAliasing;
        return getThis();
    }

    /**
     * Thickness is copied as the pen stores it, already in pixels, without the conversion
     * withThickness applies. The dash array is taken by reference rather than copied.
     */
    public TBuilder withPenStyle(TPenStyle penStyle) {
        this.antiAliasing = penStyle.antiAliasing;
        this.thickness = penStyle.thickness;
        this.strokeDashArray = penStyle.strokeDashArray;
        return getThis();
    }

    public TBuilder withStrokeDashArray(float[] strokeDashArray) {
        this.strokeDashArray = strokeDashArray;
        return getThis();
    }

    /**
     * Treats the value as density-independent pixels; for example, 2 on a display with density 2.0
     * stores 4.0.
     */
    public TBuilder withThickness(float value) {
        return withThickness(value, TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * unit is a TypedValue COMPLEX_UNIT constant; COMPLEX_UNIT_PX keeps the value as given. Each
     * call overwrites any earlier thickness.
     */
    public TBuilder withThickness(float value, int unit) {
        value = TypedValue.applyDimension(unit, value, displayMetrics);
        this.thickness = value;
        return getThis();
    }

    public static class SolidPenStyleBuilder extends PenStyleBuilder<SolidPenStyle, SolidPenStyleBuilder> {

        /**
         * Black until withColor or withPenStyle changes it.
         */
        @SuppressWarnings("WeakerAccess")
        protected int color = Color.BLACK;

        public SolidPenStyleBuilder(Context context) {
            super(context);
        }

        public SolidPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public PenStyle build() {
            // Each call creates a new pen from the current fields, so one builder can produce
            // several pens with settings changed between calls.
            return new SolidPenStyle(color, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        protected SolidPenStyleBuilder getThis() {
            return this;
        }

        public SolidPenStyleBuilder withColor(int color) {
            this.color = color;
            return getThis();
        }

        @Override
        public SolidPenStyleBuilder withPenStyle(SolidPenStyle penStyle) {
            super.withPenStyle(penStyle);
            // Runs the shared copy first and then takes the pen's color, so every field that build
            // reads comes from the source pen.
            return withColor(penStyle.color);
        }
    }

    public static class TexturePenStyleBuilder extends PenStyleBuilder<TexturePenStyle, TexturePenStyleBuilder> {

        /**
         * Null until withTextureBrush or withPenStyle sets it; build passes on whatever is held.
         */
        private TextureBrushStyle textureBrushStyle;

        public TexturePenStyleBuilder(Context context) {
            super(context);
        }

        public TexturePenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public PenStyle build() {
            return new TexturePenStyle(textureBrushStyle, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        protected TexturePenStyleBuilder getThis() {
            return this;
        }

        public TexturePenStyleBuilder withTextureBrush(TextureBrushStyle textureBrushStyle) {
            this.textureBrushStyle = textureBrushStyle;
            return getThis();
        }

        @Override
        public TexturePenStyleBuilder withPenStyle(TexturePenStyle penStyle) {
            super.withPenStyle(penStyle);
            // Copies the shared fields first, then the source pen's texture brush.
            return withTextureBrush(penStyle.textureBrushStyle);
        }
    }

    public static class RadialGradientPenStyleBuilder extends PenStyleBuilder<RadialGradientPenStyle, RadialGradientPenStyleBuilder> {

        /**
         * Null until withRadialGradientBrush or withPenStyle sets it.
         */
        private RadialGradientBrushStyle radialGradientBrushStyle;

        public RadialGradientPenStyleBuilder(Context context) {
            super(context);
        }

        public RadialGradientPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public PenStyle build() {
            return new RadialGradientPenStyle(radialGradientBrushStyle, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        protected RadialGradientPenStyleBuilder getThis() {
            return this;
        }

        public RadialGradientPenStyleBuilder withRadialGradientBrush(RadialGradientBrushStyle radialGradientBrushStyle) {
            this.radialGradientBrushStyle = radialGradientBrushStyle;
            return getThis();
        }

        @Override
        public RadialGradientPenStyleBuilder withPenStyle(RadialGradientPenStyle penStyle) {
            super.withPenStyle(penStyle);
            // Copies the shared fields, then the source pen's radial gradient.
            return withRadialGradientBrush(penStyle.gradientStyle);
        }
    }

    public static class LinearGradientPenStyleBuilder extends PenStyleBuilder<LinearGradientPenStyle, LinearGradientPenStyleBuilder> {

        /**
         * Null until withLinearGradientBrush or withPenStyle sets it.
         */
        private LinearGradientBrushStyle linearGradientBrushStyle;

        public LinearGradientPenStyleBuilder(Context context) {
            super(context);
        }

        public LinearGradientPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public PenStyle build() {
            return new LinearGradientPenStyle(linearGradientBrushStyle, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        protected LinearGradientPenStyleBuilder getThis() {
            return this;
        }

        public LinearGradientPenStyleBuilder withLinearGradientBrush(LinearGradientBrushStyle linearGradientBrushStyle) {
            this.linearGradientBrushStyle = linearGradientBrushStyle;
            return getThis();
        }

        @Override
        public LinearGradientPenStyleBuilder withPenStyle(LinearGradientPenStyle penStyle) {
            super.withPenStyle(penStyle);
            // Copies the shared fields, then the source pen's linear gradient.
            return withLinearGradientBrush(penStyle.gradientStyle);
        }
    }
}
