/*
 * Supplies axis labels for a category date axis on a trading chart, choosing date patterns from
 * how much time the visible range covers. On each update the inner formatter maps the visible
 * index range to dates and picks a label pattern by span. It picks the cursor pattern either by
 * the same span (mode 0) or by the fixed mode. The two format methods then apply the last chosen
 * patterns to per-thread SimpleDateFormat instances. The mode lives in one static field, so every
 * provider and formatter reads the same value, and the last constructor or setter call wins.
 */
package com.garmetor.jaldalia.utils;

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
import com.ixvevio.data.model.RangeBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeCorrectorV3Provider extends TradeChartAxisLabelProvider {

    /**
     * Static, so shared by all providers. 0 makes the cursor pattern follow the visible span, 1 to
     * 9 pin it, and any other nonzero value leaves the cursor pattern as update last set it.
     */
    private static int formatMode = 0;

    public TimeCorrectorV3Provider() {
        // Passes the current static mode, which the formatter constructor then writes back
        // unchanged.
        super(new DateLabelFormatter(formatMode));
    }

    public TimeCorrectorV3Provider(int formatMode) {
        super(new DateLabelFormatter(formatMode));
    }

    /**
     * Takes effect at the next update of any formatter, since update reads the static field each
     * time; patterns already chosen stay until then.
     */
    public void setFormatMode(int newFormatMode) {
        formatMode = newFormatMode;
    }

    private static class DateLabelFormatter implements ILabelFormatter<CategoryDateAxis> {
        /**
         * Kept per thread because SimpleDateFormat holds mutable state. Label and cursor formats
         * are separate, so switching one pattern never rewrites the other.
         */
        private final ThreadLocal<SimpleDateFormat> labelFormats = new ThreadLocal<SimpleDateFormat>();
        private final ThreadLocal<SimpleDateFormat> cursorFormats = new ThreadLocal<SimpleDateFormat>();

        /**
         * Both stay null until the first update with a defined range, and until then getFormat
         * falls back to its default pattern.
         */
        private String labelPattern = null;
        private String cursorPattern = null;

        /**
         * Builds a format once per thread, using the pattern current at that moment, and on later
         * calls applies the current pattern to the cached one when it differs. With a null pattern
         * the format keeps "dd MMM yyyy".
         */
        private SimpleDateFormat getFormat(ThreadLocal<SimpleDateFormat> threadLocalFormat, String pattern) {
            SimpleDateFormat format;

            if (threadLocalFormat.get() == null) {
                format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

                if (pattern != null) {
                    format.applyPattern(pattern);
                }

                threadLocalFormat.set(format);

            } else {
                format = threadLocalFormat.get();

                if (pattern != null && !pattern.equals(format.toPattern())) {
                    format.applyPattern(pattern);
                }
            }

            return format;
        }

        private DateLabelFormatter(int formatMode) {
            // Writes the static field, so creating any provider with a mode changes the mode seen
            // by all existing ones.
            TimeCorrectorV3Provider.formatMode = formatMode;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void update(CategoryDateAxis axis) {
            ICategoryLabelProvider labelProvider = Guard.instanceOfAndNotNull(axis.getLabelProvider(), ICategoryLabelProvider.class);

            IRange<Double> visibleRange = axis.getVisibleRange();

            // Taking the floor of the min and the ceiling of the max widens the range to whole
            // indices, and both are clamped at 0. For example, a visible range of -2.3 to 10.4
            // asks for the dates at indices 0 and 11.
            Comparable<?> minData = labelProvider.transformIndexToData((int) NumberUtil.constrain(Math.floor(visibleRange.getMin()), 0, Integer.MAX_VALUE));
            Comparable<?> maxData = labelProvider.transformIndexToData((int) NumberUtil.constrain(Math.ceil(visibleRange.getMax()), 0, Integer.MAX_VALUE));

            RangeBase<Date> vsr = new DateRange(ComparableUtil.toDate(minData), ComparableUtil.toDate(maxData));
            // With an undefined range both patterns keep their previous values.
            if (vsr.getIsDefined()) {
                long range = vsr.getDiff().getTime();
                // Tests the span in milliseconds from widest to narrowest, and a span exactly on a
                // threshold falls to the narrower branch. For example, a three-day span fails the
                // year and month tests and passes the day test, giving label "dd MMM HH:mm" and,
                // in mode 0, cursor "dd MMM yyyy, HH:mm".
                if (range > DateIntervalUtil.fromYears(1)) {
                    labelPattern = "MMM yyyy";
                    if (formatMode == 0) {
                        cursorPattern = "MMM yyyy";
                    }
                }
                else if (range > DateIntervalUtil.fromMonths(1)) {
                    labelPattern = "dd MMM yyyy";
                    if (formatMode == 0) {
                        cursorPattern = "dd MMM yyyy";
                    }
                }
                else if (range > DateIntervalUtil.fromDays(1)) {
                    labelPattern = "dd MMM HH:mm";
                    if (formatMode == 0) {
                        cursorPattern = "dd MMM yyyy, HH:mm";
                    }
                }
                else {
                    labelPattern = "HH:mm";
                    if (formatMode == 0) {
                        cursorPattern = "dd MMM HH:mm";
                    }
                }

                // A fixed mode overrides the cursor pattern whatever the span, while the label
                // pattern still follows the span.
                if (formatMode != 0) {
                    switch (formatMode) {
                        case 1:
                        case 2:
                        case 3:
                            cursorPattern = "dd MMM HH:mm";
                            break;
                        case 4:
                        case 5:
                        case 6:
                            cursorPattern = "dd MMM yyyy, HH:mm";
                            break;
                        case 7:
                        case 8:
                            cursorPattern = "dd MMM yyyy";
                            break;
                        case 9:
                            cursorPattern = "MMM yyyy";
                            break;
                    }
                }
            }
        }

        @Override
        public CharSequence formatCursorLabel(Comparable dataValue) {
            Date date = ComparableUtil.toDate(dataValue);
            // per-thread format, kept apart from the one used by formatLabel
            return getFormat(cursorFormats, cursorPattern).format(date);
        }

        @Override
        public CharSequence formatLabel(Comparable dataValue) {
            Date date = ComparableUtil.toDate(dataValue);
            // per-thread format, kept apart from the one used by formatCursorLabel
            return getFormat(labelFormats, labelPattern).format(date);
        }
    }
}
