/*
 * Sets fill, stroke and size on a point marker that code in this package passes in, and build
 * returns that same marker. Each setter returns this builder, so calls chain and later ones
 * overwrite earlier ones. Sizes arrive in dp and are turned into whole pixels with the stored
 * display metrics. Strokes given as a color and thickness are made through PenStyleBuilder.
 */
package com.ixvevio.extensions.builders;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;

public class PointMarkerBuilder<T extends IPointMarker> {

    private final DisplayMetrics metrics;
    private final T marker;

    /* package */  PointMarkerBuilder (T marker, DisplayMetrics metrics) {
        this.marker = marker;
        this.metrics = metrics;
    }

    public PointMarkerBuilder<T> withFill (int color) {
        marker.setFillStyle(new SolidBrushStyle(color));
        return this;
    }

    public PointMarkerBuilder<T> withSize (int width, int height) {
        // Converts dp to pixels, then rounds: with a density of 1.5, a width of 7 becomes 10.5 and
        // rounds to 11.
        final int scaledWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, metrics));
        final int scaledHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, metrics));
        marker.setSize(scaledWidth, scaledHeight);
        return this;
    }

    public PointMarkerBuilder<T> withStroke (int color, float thickness) {
        marker.setStrokeStyle(new PenStyleBuilder.SolidPenStyleBuilder(metrics)
            .withThickness(thickness)
            .withColor(color)
            .build());
        return this;
    }

    public PointMarkerBuilder<T> withFill (BrushStyle fillStyle) {
        marker.setFillStyle(fillStyle);
        return this;
    }

    public PointMarkerBuilder<T> withStroke (PenStyle strokeStyle) {
        marker.setStrokeStyle(strokeStyle);
        return this;
    }

    /**
     * Converts once and uses the result for both sides, so the marker is square.
     */
    public PointMarkerBuilder<T> withSize (int size) {
        final int scaledSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
        marker.setSize(scaledSize, scaledSize);
        return this;
    }

    public T build () {
        return this.marker;
    }
}
