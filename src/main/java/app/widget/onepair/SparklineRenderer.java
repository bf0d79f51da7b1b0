/*
 * Renders a price series into a bitmap. The curve is scaled into the band left between reserved
 * label space above and below. The area under it is filled with the theme gradient, the line is
 * stroked on top, and a left-to-right fade in the theme background colour is laid over both. Last,
 * the left label goes above the highest point and the right label below the lowest. A flat series
 * instead gets one centred line with both labels at the middle.
 */
package app.widget.onepair;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.ui.widgets.WidgetChartColors;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Draws the price sparkline bitmap of the one-pair widget.
 */
public final class SparklineRenderer {

    /**
     * Fills the canvas with a horizontal gradient from {@code color} to transparent.
     */
    public static void drawHorizontalGradient(Canvas canvas, int w, int h, float fadeWidth, int color) {
        // The rectangle reaches half a fade width past each edge; e.g. w=200 and fadeWidth=4.25
        // span -2.125 to 202.125, and CLAMP holds the end colours beyond those points.
        float startX = -fadeWidth / 2.0F;
        float endX = fadeWidth / 2.0F + w;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(startX, 0.0F, endX, 0.0F, color, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(startX, 0.0F, endX, h, paint);
    }

    /**
     * Draws a label centred on {@code centerX}, above or below {@code top}, kept inside the bitmap.
     */
    public static void drawLabel(
        Canvas canvas,
        String text,
        float centerX,
        float top,
        boolean isAbove,
        Paint paint,
        int w,
        int h,
        float labelPad) {
        // Draws nothing for an em dash or for blank text.
        if (StringsKt.isBlank(text) || text.equals("\u2014")) {
            return;
        }

        float labelWidth = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();

        // A label wider than the bitmap would give a negative upper bound, so the bound is held at
        // 0. For example, w=100, labelWidth=30 and centerX=95 place the text at x=70 instead of
        // 80.
        float maxTextX = w - labelWidth;
        float textX = RangesKt.coerceIn(centerX - labelWidth / 2.0F, 0.0F, maxTextX < 0.0F ? 0.0F : maxTextX);

        float baselineY;
        // Above: the descent sits labelPad above top. Below: ascent is negative, so subtracting it
        // puts the top of the glyphs labelPad below top.
        if (isAbove) {
            baselineY = top - labelPad - fm.descent;
        } else {
            baselineY = top + labelPad - fm.ascent;
        }

        // The lowest allowed baseline puts the ascent at y=0 and the highest puts the descent at
        // y=h, keeping the glyphs inside the bitmap.
        float y = RangesKt.coerceIn(baselineY, -fm.ascent, h - fm.descent);

        canvas.drawText(text, textX, y, paint);
    }

    public static Bitmap createSparkline(
        List prices,
        int width,
        float density,
        boolean isDarkTheme,
        String labelLeft,
        String labelRight,
        float heightDp) {

        // Fewer than two prices make no segment and would divide by zero when computing stepX. In
        // that case, or with a non-positive width, null is returned.
        if (prices.size() < 2 || width <= 0) {
            return null;
        }

        // Height in pixels, at least 1; e.g. 40dp at density 2.5 gives 100, with line width 4.25
        // and label padding 5.
        int h = (int) (heightDp * density);
        if (h < 1) {
            h = 1;
        }

        float lineWidth = 1.7F * density;
        float labelPad = density * 2.0F;

        WidgetChartColors chartColors;
        if (isDarkTheme) {
            chartColors = WidgetChartColors.dark;
        } else {
            chartColors = WidgetChartColors.light;
        }
        int lineColor = chartColors.contentAccent;
        int labelColor = chartColors.contentSecondary;
        int separatorColor = chartColors.background;

        // first and last stop of the fill gradient
        List gradientStops = chartColors.gradientAccentPaleToBottom;
        int graphTopColor = (Integer) ((Pair) CollectionsKt.first(gradientStops)).getSecond();
        int graphBottomColor = (Integer) ((Pair) CollectionsKt.last(gradientStops)).getSecond();

        Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Float minPrice = CollectionsKt.minOrNull((Iterable<Float>) prices);
        float priceMin;
        if (minPrice != null) {
            priceMin = minPrice;
        } else {
            priceMin = 0.0F;
        }
        Float maxPrice = CollectionsKt.maxOrNull((Iterable<Float>) prices);
        // e.g. prices 1.10 to 1.12 give priceMin 1.10 and priceRange 0.02; the list is read as
        // Float values.
        float priceRange = (maxPrice != null ? maxPrice.floatValue() : 0.0F) - priceMin;

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(10.0F * density);

        String leftLabel = StringsKt.removePrefix(labelLeft, "\u200e");
        String rightLabel = StringsKt.removePrefix(labelRight, "\u200e");

        // space reserved above and below the chart for the labels
        float labelGap;
        if (StringsKt.isBlank(leftLabel) && StringsKt.isBlank(rightLabel)) {
            labelGap = 0.0F;
        } else {
            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            // Text height (descent minus the negative ascent) plus labelPad; zero when both labels
            // are blank, so the curve can use the full height.
            labelGap = fm.descent - fm.ascent + labelPad;
        }

        // flat series: a single horizontal line through the middle
        if (priceRange == 0.0F) {
            // Leaving in this branch keeps a zero range away from mapValueToY, which divides by
            // it. Here the fill runs from the middle line to the bottom.
            float centerY = h / 2.0F;
            canvas.drawLine(0.0F, centerY, width, centerY, linePaint);

            Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gradientPaint.setShader(new LinearGradient(
                0.0F, centerY, 0.0F, h,
                graphTopColor, graphBottomColor,
                Shader.TileMode.CLAMP));
            canvas.drawRect(0.0F, centerY, width, h, gradientPaint);

            drawHorizontalGradient(canvas, width, h, lineWidth, separatorColor);

            float midX = width / 2.0F;
            drawLabel(canvas, leftLabel, midX, centerY, true, labelPaint, width, h, labelPad);
            drawLabel(canvas, rightLabel, midX, centerY, false, labelPaint, width, h, labelPad);
            return bitmap;
        }

        // e.g. width 200 with 5 prices gives stepX 50, so the last point lands at x=200.
        float stepX = (float) width / (prices.size() - 1);
        // The band left between the label spaces, minus half a line width so the stroke at the
        // lowest price stays inside. For example, h=100, labelGap=18 and lineWidth=4.25 give
        // 61.875, held at no less than 1.
        float contentH = h - labelGap - labelGap - lineWidth / 2.0F;
        if (contentH < 1.0F) {
            contentH = 1.0F;
        }

        // filled area under the curve
        Path graphPath = new Path();
        // Starting and ending on the bottom edge makes the closed outline cover the whole area
        // under the curve.
        graphPath.moveTo(0.0F, h);
        graphPath.lineTo(0.0F, mapValueToY(labelGap, contentH, priceMin, priceRange, ((Number) prices.get(0)).floatValue()));
        int size = prices.size();
        for (int i = 1; i < size; i++) {
            graphPath.lineTo(i * stepX, mapValueToY(labelGap, contentH, priceMin, priceRange, ((Number) prices.get(i)).floatValue()));
        }
        graphPath.lineTo(width, h);
        graphPath.close();
        Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(new LinearGradient(
            0.0F, 0.0F, 0.0F, h,
            graphTopColor, graphBottomColor,
            Shader.TileMode.CLAMP));
        canvas.drawPath(graphPath, gradientPaint);

        // The stroke is drawn after the fill so it stays on top, one segment per neighbouring pair
        // of prices.
        for (int i = 1; i < size; i++) {
            canvas.drawLine(
                (i - 1) * stepX, mapValueToY(labelGap, contentH, priceMin, priceRange, ((Number) prices.get(i - 1)).floatValue()),
                i * stepX, mapValueToY(labelGap, contentH, priceMin, priceRange, ((Number) prices.get(i)).floatValue()),
                linePaint);
        }

        drawHorizontalGradient(canvas, width, h, lineWidth, separatorColor);

        // index of the first highest price
        IntIterator maxIterator = CollectionsKt.getIndices(prices).iterator();
        if (!maxIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int maxIndex = maxIterator.nextInt();
        if (maxIterator.hasNext()) {
            float maxValue = ((Number) prices.get(maxIndex)).floatValue();
            do {
                int next = maxIterator.nextInt();
                float value = ((Number) prices.get(next)).floatValue();
                // Strict comparison keeps the earlier index on ties; e.g. 1.2, 1.5, 1.5 gives
                // index 1. The minimum search below does the same.
                if (Float.compare(maxValue, value) < 0) {
                    maxIndex = next;
                    maxValue = value;
                }
            } while (maxIterator.hasNext());
        }

        // index of the first lowest price
        IntIterator minIterator = CollectionsKt.getIndices(prices).iterator();
        if (!minIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int minIndex = minIterator.nextInt();
        if (minIterator.hasNext()) {
            float minValue = ((Number) prices.get(minIndex)).floatValue();
            do {
                int next = minIterator.nextInt();
                float value = ((Number) prices.get(next)).floatValue();
                if (Float.compare(minValue, value) > 0) {
                    minIndex = next;
                    minValue = value;
                }
            } while (minIterator.hasNext());
        }

        float maxValueX = maxIndex * stepX;
        float maxValueY = mapValueToY(labelGap, contentH, priceMin, priceRange, ((Number) prices.get(maxIndex)).floatValue());
        float minValueX = minIndex * stepX;
        float minValueY = mapValueToY(labelGap, contentH, priceMin, priceRange, ((Number) prices.get(minIndex)).floatValue());
        drawLabel(canvas, leftLabel, maxValueX, maxValueY, true, labelPaint, width, h, labelPad);
        drawLabel(canvas, rightLabel, minValueX, minValueY, false, labelPaint, width, h, labelPad);

        return bitmap;
    }

    /**
     * Maps a price to a y coordinate; higher prices are drawn nearer the top.
     */
    public static final float mapValueToY(float top, float height, float priceMin, float priceRange, float value) {
        // The lowest price maps to top+height and the highest to top. For example, top 18, height
        // 61.875, min 1.10, range 0.02 and value 1.11 give about 48.94.
        return top + height - (value - priceMin) / priceRange * height;
    }

}
