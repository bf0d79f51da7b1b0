/*
 * Supplies date labels for a category date axis through an inner formatter that keeps two
 * SimpleDateFormat objects, one for tick labels and one for cursor labels. Each update converts
 * the visible index range into dates, measures the span and chooses the tick pattern from it. The
 * cursor pattern follows the span in mode 0 and is fixed by the mode otherwise. Format calls use
 * whatever patterns the last update left, so update must run before labels reflect the current
 * range.
 */
package com.garmetor.jaldalia.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.numerics.labelProviders.ICategoryLabelProvider;
import com.ixvevio.charting.numerics.labelProviders.ILabelFormatter;
import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider;
import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.NumberUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.IRange;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeCorrectorProvider extends TradeChartAxisLabelProvider {
    /**
     * Static: each formatter writes its mode here when built, so a provider created without a mode
     * reuses the last one set; each formatter keeps its own mode for its cursor labels.
     */
    private static int labelMode = 0;

    public TimeCorrectorProvider() {
        // Before any formatter of this class has been built the static is 0, so the cursor pattern
        // follows the visible span.
        super(new DateLabelFormatter(labelMode));
    }

    /**
     * Sets the chart mode that selects the cursor label pattern; mode 0 derives it from the visible range.
     */
    public TimeCorrectorProvider(int mode) {
        super(new DateLabelFormatter(mode));
    }

    private static class DateLabelFormatter implements ILabelFormatter<CategoryDateAxis> {
        /**
         * Two separate instances, so a change to the cursor pattern never alters tick labels; both
         * start as day, month, year in the default locale.
         */
        private final SimpleDateFormat labelFormat;
        private final SimpleDateFormat cursorFormat;
        private final int mode;

        private DateLabelFormatter(int mode) {
            labelMode = mode;
            this.mode = mode;
            labelFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            cursorFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        }

        @Override
        public void update(CategoryDateAxis axis) {
            final ICategoryLabelProvider labelProvider = Guard.instanceOfAndNotNull(axis.getLabelProvider(), ICategoryLabelProvider.class);
            final IRange<Double> range = axis.getVisibleRange();
            final DateRange dataRange;
            // This local copy of the instance mode shadows the static field, so modes set later by
            // other providers do not affect this formatter.
            final int labelMode = this.mode;

            // The visible range is in fractional category indices. The minimum is floored and the
            // maximum ceiled, both are clamped at 0 from below, and then they are mapped to dates;
            // for example, -0.5 to 49.2 looks up indices 0 and 50.
            final Date dataRangeMin = ComparableUtil.toDate(labelProvider.transformIndexToData(
                    (int) NumberUtil.constrain(Math.floor(range.getMin().doubleValue()), 0.0, 2.147483647E09)));
            final Date dataRangeMax = ComparableUtil.toDate(labelProvider.transformIndexToData(
                    (int) NumberUtil.constrain(Math.ceil(range.getMax().doubleValue()), 0.0, 2.147483647E09)));

            dataRange = new DateRange(dataRangeMin, dataRangeMax);

            // For an undefined range both formats keep the patterns from the previous update.
            if (dataRange.getIsDefined())
            {
                final long duration = dataRange.getDiff().getTime();

                // Thresholds go from the longest span down with strict >, so a span equal to one
                // day takes the last branch. A three-day span gives tick labels "dd MMM HH:mm"
                // and, in mode 0, cursor labels "dd MMM yyyy, HH:mm".
                if (duration > DateIntervalUtil.fromYears(1.0)) {
                    this.labelFormat.applyPattern("MMM yyyy");
                    if (labelMode == 0) {
                        this.cursorFormat.applyPattern("MMM yyyy");
                    }
                } else if (duration > DateIntervalUtil.fromMonths(1.0)) {
                    this.labelFormat.applyPattern("dd MMM yyyy");
                    if (labelMode == 0) {
                        this.cursorFormat.applyPattern("dd MMM yyyy");
                    }
                } else if (duration > DateIntervalUtil.fromDays(1.0)) {
                    this.labelFormat.applyPattern("dd MMM HH:mm");
                    if (labelMode == 0) {
                        this.cursorFormat.applyPattern("dd MMM yyyy, HH:mm");
                    }
                } else {
                    this.labelFormat.applyPattern("HH:mm");
                    if (labelMode == 0) {
                        this.cursorFormat.applyPattern("dd MMM HH:mm");
                    }
                }
                // a non-zero mode fixes the cursor pattern regardless of the visible range
                if (labelMode != 0) {
                    // A non-zero mode outside 1–9 matches no case. Because the span branches also
                    // skip the cursor in that mode, its cursor pattern stays day, month, year.
                    switch (labelMode) {
                        case 1:
                        case 2:
                        case 3:
                            this.cursorFormat.applyPattern("dd MMM HH:mm");
                            break;
                        case 4:
                        case 5:
                        case 6:
                            this.cursorFormat.applyPattern("dd MMM yyyy, HH:mm");
                            break;
                        case 7:
                        case 8:
                            this.cursorFormat.applyPattern("dd MMM yyyy");
                            break;
                        case 9:
                            this.cursorFormat.applyPattern("MMM yyyy");
                            break;
                    }
                }
            }
        }

        @NonNull
        @Override
        public CharSequence formatCursorLabel(@Nullable Comparable data) {
            final Date date = ComparableUtil.toDate(data);
            // Uses the pattern from the latest update, or day, month, year before any update.
            return this.cursorFormat.format(date);
        }

        @NonNull
        @Override
        public CharSequence formatLabel(@Nullable Comparable data) {
            final Date date = ComparableUtil.toDate(data);
            return this.labelFormat.format(date);
        }

    }
}
