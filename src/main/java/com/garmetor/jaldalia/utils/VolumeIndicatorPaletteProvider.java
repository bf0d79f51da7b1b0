/*
 * Colours the columns of a volume series by comparing each bar's value with the one before it. On
 * each render pass, update resizes the fill and stroke colour buffers to the point count and fills
 * them. The first column gets the neutral colour for both fill and stroke. Later columns get a
 * neutral stroke, and their fill is the up colour when their value is strictly higher than the
 * previous one, else the down colour. The chart reads the buffers back through the two getters.
 */
package com.garmetor.jaldalia.utils;

import androidx.core.content.ContextCompat;

import com.garmetor.jaldalia.MainApp;
import com.litefinance.cabinet.R;
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase;
import com.ixvevio.core.model.IntegerValues;

public class VolumeIndicatorPaletteProvider extends PaletteProviderBase<FastColumnRenderableSeries> implements IStrokePaletteProvider, IFillPaletteProvider {

    private final IntegerValues fillColors = new IntegerValues();
    private final IntegerValues strokeColors = new IntegerValues();

    /**
     * Resolved once at construction from the application context, so MainApp.appContext must be
     * set before any instance is made.
     */
    private final int upColor = ContextCompat.getColor(MainApp.appContext, R.color.colorChartAlphaUp);
    private final int downColor = ContextCompat.getColor(MainApp.appContext, R.color.colorChartAlphaDown);
    private final int neutralColor = ContextCompat.getColor(MainApp.appContext, R.color.colorTransparent);

    public VolumeIndicatorPaletteProvider() {
        super(FastColumnRenderableSeries.class);
    }

    @Override
    public void update() {
        final ColumnRenderPassData renderPassData = (ColumnRenderPassData) renderableSeries.getCurrentRenderPassData();
        final int pointsCount = renderPassData.pointsCount();

        // Resized before the arrays are fetched, since the loop below writes pointsCount entries
        // into each.
        fillColors.setSize(pointsCount);
        strokeColors.setSize(pointsCount);

        final int[] fillValues = fillColors.getItemsArray();
        final int[] strokeValues = strokeColors.getItemsArray();
        final double[] yValues = renderPassData.yValues.getItemsArray();

        for (int i = 0; i < pointsCount; i++) {
            if (i > 0) {

                // Equal values count as down. For example, values 5, 7, 7 give neutral, up, down.
                fillValues[i] = (yValues[i] > yValues[i - 1]) ? upColor : downColor;
                strokeValues[i] = neutralColor;

            } else {
                // The first column has no predecessor to compare with.
                strokeValues[i] = fillValues[i] = neutralColor;
            }
        }
    }

    @Override
    public IntegerValues getFillColors() {
        return fillColors;
    }

    @Override
    public IntegerValues getStrokeColors() {
        return strokeColors;
    }
}
