package com.garmetor.jaldalia.utils;

import androidx.core.content.ContextCompat;

import com.garmetor.jaldalia.MainApp;
import com.litefinance.cabinet.R;
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase;
import com.ixvevio.core.model.IntegerValues;

/**
 * Позволяет подкрашивать свечи, то есть подсвечивать свечи, которые "растут" или "падают" заданным цветом.
 * В стиле 1 цвет зависит только от Open и Close текущей свечи, в остальных стилях:
 * Свечи, у которых текущий Close больше Close предыдущей свечи, и тело текущей свечи закрашено, окрашиваются в цвет роста.
 * Свечи, у которых текущий Close меньше Close предыдущей свечи, и тело текущей свечи закрашено, окрашиваются в цвет падения.
 * Свечи, у которых текущий Close больше Close предыдущей свечи, и тело текущей свечи пустое, получают обводку цвета роста.
 * Свечи, у которых текущий Close меньше Close предыдущей свечи, и тело текущей свечи пустое, получают обводку цвета падения.
 */
public class HollowCandleStickPaletteProvider extends PaletteProviderBase<FastCandlestickRenderableSeries> implements IStrokePaletteProvider, IFillPaletteProvider {
    /**
     * Per-point colors, resized to the render pass point count on every update so indices match
     * the OHLC arrays.
     */
    private final IntegerValues fillColors = new IntegerValues();
    private final IntegerValues strokeColors = new IntegerValues();
    /**
     * Colors are read once at construction, so MainApp.appContext must already be set when this
     * provider is built.
     */
    private final int upColor = ContextCompat.getColor(MainApp.appContext, R.color.colorChartUp);
    private final int downColor = ContextCompat.getColor(MainApp.appContext, R.color.colorChartDown);
    private final int style;

    public HollowCandleStickPaletteProvider(int style) {
        super(FastCandlestickRenderableSeries.class);
        this.style = style;
    }

    /**
     * Color follows the close against the previous close; the body is hollow when close is above
     * open and filled when below. Example: prevClose 1.10, open 1.12, close 1.11 gives a filled
     * up-colored candle.
     */
    private void updateFromPrevClose() {
        final OhlcRenderPassData currentRenderPassData = (OhlcRenderPassData) ((OhlcRenderableSeriesBase) this.renderableSeries).getCurrentRenderPassData();

        final int pointsCount = currentRenderPassData.pointsCount();

        fillColors.setSize(pointsCount);
        strokeColors.setSize(pointsCount);

        final int[] fillValues = fillColors.getItemsArray();
        final int[] strokeValues = strokeColors.getItemsArray();

        final double[] openValues = currentRenderPassData.openValues.getItemsArray();
        final double[] closeValues = currentRenderPassData.closeValues.getItemsArray();

        for (int i = 0; i < pointsCount; i++) {
            // Index 0 has no previous close and is colored from its own open and close.
            if (i > 0) {
                double prevClose = closeValues[i - 1];
                double close = closeValues[i];
                double open = openValues[i];

                if (close > prevClose && close > open) { // бычий трейд
                    strokeValues[i] = upColor;
                    // A fully transparent fill leaves a hollow body with only the stroke drawn.
                    fillValues[i] = 0x00000000;
                } else if (close < prevClose && close > open) { // медвежий трейд
                    strokeValues[i] = downColor;
                    fillValues[i] = 0x00000000;
                } else if (close > prevClose && close < open) { // бычий трейд
                    fillValues[i] = upColor;
                    strokeValues[i] = upColor;
                } else if (close < prevClose && close < open) { // медвежий трейд
                    fillValues[i] = downColor;
                    strokeValues[i] = downColor;
                } else {
                    boolean isBullishCandle = (close >= open);
                    strokeValues[i] = isBullishCandle ? upColor : downColor;
                    fillValues[i] = isBullishCandle ? 0x00000000 : downColor;
                }
            } else {
                boolean isBullishCandle = (closeValues[i] >= openValues[i]);
                strokeValues[i] = isBullishCandle ? upColor : downColor;
                fillValues[i] = isBullishCandle ? 0x00000000 : downColor;
            }
        }
    }

    /**
     * Style 1: rising candles hollow with the up stroke, falling candles filled with the down
     * color.
     */
    private void updateFromOpenClose() {
        final OhlcRenderPassData currentRenderPassData = (OhlcRenderPassData) ((OhlcRenderableSeriesBase) this.renderableSeries).getCurrentRenderPassData();

        final int pointsCount = currentRenderPassData.pointsCount();

        fillColors.setSize(pointsCount);
        strokeColors.setSize(pointsCount);

        final int[] fillValues = fillColors.getItemsArray();
        final int[] strokeValues = strokeColors.getItemsArray();

        final double[] openValues = currentRenderPassData.openValues.getItemsArray();
        final double[] closeValues = currentRenderPassData.closeValues.getItemsArray();

        for (int i = 0; i < pointsCount; i++) {
            {
                double close = closeValues[i];
                double open = openValues[i];

                if (close > open) { // бычий трейд
                    strokeValues[i] = upColor;
                    fillValues[i] = 0x00000000;
                } else if (close < open) { // медвежий трейд
                    fillValues[i] = downColor;
                    strokeValues[i] = downColor;
                } else {
                    boolean isBullishCandle = (close >= open);
                    strokeValues[i] = isBullishCandle ? upColor : downColor;
                    fillValues[i] = isBullishCandle ? 0x00000000 : downColor;
                }
            }
        }
    }

    @Override
    public void update() {
        // Every style other than 1, unknown values included, uses the previous-close rule.
        if (this.style != 1) {
            updateFromPrevClose();
        } else {
            updateFromOpenClose();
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
