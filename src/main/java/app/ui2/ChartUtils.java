/*
 * Renders a profit and loss series as a line chart in a bitmap. Each point is normalised to a 0 to
 * 1 x position, taken from its timestamp or its index, and a 0 to 1 y position between the
 * smallest and largest value. Points are split into segments at null values and at time gaps. Each
 * segment is drawn as a gradient-filled area under a gradient stroke. toPixelX and toPixelY map
 * the normalised points into pixels, inset by the padding.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.profitloss.ProfitLossPlotPoint;
import app.ui.widgets.WidgetChartColors;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossPoint;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class ChartUtils {

    /**
     * Returns null when there are fewer than two non-null values or two points, when the x span is
     * not positive, or when w or h is not positive. Otherwise it returns a new w by h ARGB_8888
     * bitmap.
     */
    public static Bitmap drawProfitLossChart(
            ProfitLossSeries series, int w, int h, float density, boolean isSystemInDarkTheme
    ) {
        List points = series.getPoints();
        ArrayList values = new ArrayList<>();
        for (Object item : points) {
            BigDecimal value = ((ProfitLossPoint) item).getValue();
            if (value != null) {
                values.add(value);
            }
        }
        List segments;

        // Both counts must be at least two. Otherwise segments is empty and the method returns
        // null below.
        if (values.size() >= 2 && points.size() >= 2) {
            // The minimum and maximum are each found by one linear scan using compareTo over the
            // non-null values only.
            Iterator minIterator = values.iterator();
            if (!minIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            Comparable min = (Comparable) minIterator.next();
            while (minIterator.hasNext()) {
                Comparable candidate = (Comparable) minIterator.next();
                if (min.compareTo(candidate) > 0) {
                    min = candidate;
                }
            }
            final BigDecimal minVal = (BigDecimal) min;
            Iterator maxIterator = values.iterator();
            if (!maxIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            Comparable max = (Comparable) maxIterator.next();
            while (maxIterator.hasNext()) {
                Comparable candidate = (Comparable) maxIterator.next();
                if (max.compareTo(candidate) < 0) {
                    max = candidate;
                }
            }
            final BigDecimal maxVal = (BigDecimal) max;
            // The range is zero when every non-null value is equal; the y computation checks for
            // that instead of dividing by zero.
            final BigDecimal range = maxVal.subtract(minVal);

            // Timestamps are used only when every point has one; otherwise the point index is the x value.
            boolean hasTemporalSpan = true;
            for (Object item : points) {
                if (((ProfitLossPoint) item).getTimeEpochSeconds() == null) {
                    hasTemporalSpan = false;
                    break;
                }
            }

            // Holds one x value per point, null-valued points included, so
            // originalTimes.get(index) lines up with points. The values are epoch seconds when
            // hasTemporalSpan holds and the list index otherwise.
            ArrayList originalTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
            int i = 0;
            for (Object next : points) {
                int nextIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProfitLossPoint point = (ProfitLossPoint) next;
                long time;
                if (hasTemporalSpan) {
                    Number epochSeconds = point.getTimeEpochSeconds();
                    if (epochSeconds == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    time = epochSeconds.longValue();
                } else {
                    time = i;
                }
                originalTimes.add(Long.valueOf(time));
                i = nextIndex;
            }

            // With times 1000, 1300 and 1600 the origin is 1000 and the span is 600. Without
            // timestamps, three points give a span of 2.
            long originTime = ((Number) CollectionsKt.first(originalTimes)).longValue();
            long span = ((Number) CollectionsKt.last(originalTimes)).longValue() - originTime;

            // A last time at or before the first one gives a non-positive span. Nothing is
            // plotted, and the method returns null.
            if (span <= 0L) {
                segments = CollectionsKt.emptyList();
            } else {
                long step;
                // The step is in seconds for each period. A period not listed here throws.
                switch (series.getPeriod()) {
                    case Day:
                        step = 300L;
                        break;

                    case Week:
                        step = 3600L;
                        break;

                    case Month:
                        step = 86400L;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
                ArrayList segmentList = new ArrayList<>();
                segments = segmentList;
                ArrayList current = new ArrayList<>();
                int index = 0;
                for (Object next : points) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BigDecimal value = ((ProfitLossPoint) next).getValue();
                    // Points further apart than one and a half periods start a new segment.
                    final boolean gapDetected = hasTemporalSpan && index > 0
                            && ((Number) originalTimes.get(index)).longValue()
                            - ((Number) originalTimes.get(index - 1)).longValue() > 3 * step / 2;
                    // A null value or a gap closes the open segment. The segment is copied with
                    // toList before clear, so stored segments keep their points, and a null value
                    // adds no point of its own.
                    if (value == null || gapDetected) {
                        if (!current.isEmpty()) {
                            segmentList.add(CollectionsKt.toList(current));
                        }
                        current.clear();
                    }
                    if (value != null) {
                        // x is the share of the span elapsed. With origin 1000 and span 600, time
                        // 1300 gives 0.5.
                        float x = (float) (((Number) originalTimes.get(index)).longValue() - originTime) / span;
                        // A flat series sits at mid-height. Otherwise, with min 10 and max 30, a
                        // value of 25 gives 15 / 20 = 0.75, divided with DECIMAL64 precision
                        // before the float conversion.
                        float y = range.signum() == 0 ? 0.5F
                                : value.subtract(minVal).divide(range, MathContext.DECIMAL64).floatValue();
                        current.add(new ProfitLossPlotPoint(x, y));
                    }
                    index = nextIndex;
                }
                // Flushes the final open segment, which the loop only closes on a null value or a
                // gap.
                if (!current.isEmpty()) {
                    segmentList.add(CollectionsKt.toList(current));
                }
            }
        } else {
            segments = CollectionsKt.emptyList();
        }
        if (segments.isEmpty() || w <= 0 || h <= 0) {
            return null;
        }

        final WidgetChartColors theme = isSystemInDarkTheme ? WidgetChartColors.dark : WidgetChartColors.light;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The inset is 1.7 per unit of density, for example 3.4 px at density 2. It doubles as the
        // stroke width, so round caps and joins stay inside the bitmap.
        final float padding = 1.7f * density;

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(padding);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        int lineColor = theme.contentAccent;
        List colorStops = theme.gradientAccentPaleToBottom;
        // The line colour with its alpha set to 0.15 (38 of 255).
        int fadedLineColor = android.graphics.Color.argb(38, android.graphics.Color.red(lineColor), android.graphics.Color.green(lineColor), android.graphics.Color.blue(lineColor));
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        // The stroke fades horizontally, from the faded colour at the left edge to the full line
        // colour at the right, and is clamped beyond that.
        strokePaint.setShader(new LinearGradient(0.0F, 0.0F, w, 0.0F, fadedLineColor, lineColor, mode));
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final float bottom = h;
        // The fill runs top to bottom between the second components of the first and last colour
        // stops. Intermediate stops are not used.
        final int fillTopColor = (Integer) ((Pair) CollectionsKt.first(colorStops)).getSecond();
        final int fillBottomColor = (Integer) ((Pair) CollectionsKt.last(colorStops)).getSecond();
        fillPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, bottom, fillTopColor, fillBottomColor, mode));
        // Segments are drawn separately, so gaps between them stay blank.
        for (Object item : segments) {
            List segment = (List) item;
            Path path = new Path();
            float pixelX = toPixelX(padding, w, (ProfitLossPlotPoint) CollectionsKt.first(segment));
            float pixelY = toPixelY(padding, h, (ProfitLossPlotPoint) CollectionsKt.first(segment));
            path.moveTo(pixelX, pixelY);
            for (Object point : CollectionsKt.drop(segment, 1)) {
                final float lineX = toPixelX(padding, w, (ProfitLossPlotPoint) point);
                final float lineY = toPixelY(padding, h, (ProfitLossPlotPoint) point);
                path.lineTo(lineX, lineY);
            }
            // For a segment of two or more points, the fill path drops from the last point to the
            // bottom edge, returns along it to the first point's x, and closes. The fill is drawn
            // before the stroke, so the line stays on top.
            if (segment.size() > 1) {
                Path fillPath = new Path(path);
                fillPath.lineTo(toPixelX(padding, w, (ProfitLossPlotPoint) CollectionsKt.last(segment)), bottom);
                fillPath.lineTo(toPixelX(padding, w, (ProfitLossPlotPoint) CollectionsKt.first(segment)), bottom);
                fillPath.close();
                canvas.drawPath(fillPath, fillPaint);
                canvas.drawPath(path, strokePaint);
            } else {
                // A lone point has no line to stroke, so it is drawn as a round dot as wide as the
                // stroke.
                final float dotX = toPixelX(padding, w, (ProfitLossPlotPoint) CollectionsKt.first(segment));
                final float dotY = toPixelY(padding, h, (ProfitLossPlotPoint) CollectionsKt.first(segment));
                canvas.drawPoint(dotX, dotY, strokePaint);
            }
        }
        return bitmap;
    }

    /**
     * Maps the normalised plotX onto the pixel width less the padding, shifted by half of it, so
     * the stroke stays inside: (w - padding) * plotX + padding / 2.
     */
    public static final float toPixelX(final float padding, final int w, final ProfitLossPlotPoint p) {
        // For w 200 and padding 4, plotX 0 maps to 2 and plotX 1 maps to 198.
        return (w - padding) * p.plotX + padding / 2;
    }

    /**
     * Canvas y grows downward, so plotY is inverted. For h 100 and padding 4, plotY 1 gives 2
     * (top) and plotY 0 gives 98.
     */
    public static final float toPixelY(final float padding, final int h, final ProfitLossPlotPoint p) {
        return (h - padding) * (1 - p.plotY) + padding / 2;
    }
}
