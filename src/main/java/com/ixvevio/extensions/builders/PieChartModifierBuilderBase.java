/*
 * Configures a pie chart modifier in place. The builder holds a single modifier from construction,
 * each with method sets a property on it directly, and build hands back that same instance. The
 * legend builder either creates a legend modifier from a context or wraps a legend the caller
 * supplies, and then exposes setters for layout and content.
 */
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.modifiers.PieChartLegendModifier;
import com.ixvevio.charting.modifiers.PieChartModifierBase;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;

public abstract class PieChartModifierBuilderBase<TModifier extends PieChartModifierBase, TBuilder extends PieChartModifierBuilderBase<TModifier, TBuilder>> {
    private final Context context;

    /**
     * Created or supplied by the subclass constructor and changed by every setter; it is never
     * replaced.
     */
    protected final TModifier modifier;

    PieChartModifierBuilderBase(Context context, TModifier modifier) {
        this.context = context;
        this.modifier = modifier;
    }

    protected abstract TBuilder getThis();

    public TBuilder withIsEnabled(boolean isEnabled) {
        this.modifier.setIsEnabled(isEnabled);
        return getThis();
    }

    /**
     * No copy is made, so a with call after build still changes the returned modifier, and
     * repeated build calls return the same object.
     */
    public TModifier build() {
        return modifier;
    }

    public static class PieChartLegendModifierBuilder extends PieChartModifierBuilderBase<PieChartLegendModifier, PieChartLegendModifierBuilder> {
        PieChartLegendModifierBuilder(Context context) {
            // Default path, in which the modifier builds its own legend from the context.
            this(context, new PieChartLegendModifier(context));
        }

        PieChartLegendModifierBuilder(Context context, PieChartLegendModifier modifier) {
            super(context, modifier);
        }

        /**
         * The only public constructor; it wraps the given legend instead of creating one.
         */
        public PieChartLegendModifierBuilder(Context context, IxveVioLegend legend) {
            this(context, new PieChartLegendModifier(legend));
        }

        @Override
        protected PieChartLegendModifierBuilder getThis() {
            return this;
        }

        public PieChartLegendModifierBuilder withOrientation(int orientation) {
            this.modifier.setOrientation(orientation);
            return this;
        }

        /**
         * Takes the horizontal and vertical gravity as two separate values.
         */
        public PieChartLegendModifierBuilder withPosition(int horizontalGravity, int verticalGravity) {
            this.modifier.setLegendPosition(horizontalGravity, verticalGravity);
            return this;
        }

        public PieChartLegendModifierBuilder withShowCheckBoxes(boolean showCheckBoxes) {
            this.modifier.setShowCheckboxes(showCheckBoxes);
            return this;
        }

        public PieChartLegendModifierBuilder withShowSeriesMarkers(boolean showSeriesMarkers) {
            this.modifier.setShowSeriesMarkers(showSeriesMarkers);
            return this;
        }

        /**
         * Hands the given pie or donut series to the modifier as its source.
         */
        public PieChartLegendModifierBuilder withSourceSeries(IPieRenderableSeries sourceSeries) {
            this.modifier.setSourceSeries(sourceSeries);
            return this;
        }
    }
}
