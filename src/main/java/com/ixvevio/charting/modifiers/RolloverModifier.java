package com.ixvevio.charting.modifiers;

import android.graphics.Paint;

import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehavior;
import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehaviorBase;
import com.ixvevio.charting.modifiers.behaviors.RolloverBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.observable.ObservableCollection;

/**
 * Tooltip modifier with axis labels which can draw a vertical rollover line.
 */
public class RolloverModifier extends TooltipModifierWithAxisLabelsBase {
    /**
     * Returned as this same instance by the getter; re-initialised from the theme's rollover line
     * style each time a theme is applied.
     */
    private final Paint verticalLinePaint = new Paint();
    private boolean drawVerticalLine = true;

    public RolloverModifier() {
        // The default setup uses rollover and axis tooltip behaviors that are both typed to this
        // class.
        this(new RolloverBehavior<RolloverModifier>(RolloverModifier.class),
                new AxisTooltipsBehavior<RolloverModifier>(RolloverModifier.class));
    }

    protected RolloverModifier(RolloverBehavior<?> tooltipBehavior, AxisTooltipsBehaviorBase<?> axisInfoBehavior) {
        super(tooltipBehavior, axisInfoBehavior);
    }

    /**
     * Gets the paint for the vertical line.
     * @return the paint for the vertical line.
     */
    public final Paint getVerticalLinePaint() {
        return verticalLinePaint;
    }

    /**
     * Gets a value indicating whether vertical line should be drawn.
     * @return the property indicating whether vertical line should be drawn.
     */
    public final boolean getDrawVerticalLine() {
        return drawVerticalLine;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        // Runs after the base theme has been applied.
        themeProvider.getRolloverLineStyle().initPaint(verticalLinePaint);
    }

    /**
     * Sets property indicating whether vertical line should be drawn.
     * @param drawVerticalLine whether to draw vertical line.
     */
    public final void setDrawVerticalLine(final boolean drawVerticalLine) {
        // Only the flag changes here; no redraw is triggered.
        if (this.drawVerticalLine == drawVerticalLine) {
            return;
        }

        this.drawVerticalLine = drawVerticalLine;
    }

    @Override
    protected ObservableCollection<IAxis> getYAxesWithOverlays() {
        // Returns null rather than an empty collection.
        return null;
    }
}
