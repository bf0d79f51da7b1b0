/*
 * Supplies date labels for a category date axis by storing pattern strings instead of formatters.
 * Each update maps the visible index range to dates and chooses the tick pattern from the span;
 * the cursor pattern comes from the span in mode 0 and from the mode otherwise. Each format call
 * builds a new SimpleDateFormat in the default locale, starting from day, month, year and applying
 * the stored pattern when it is not null. The static labelMode here only feeds this class's
 * no-argument constructor.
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

public class TimeCorrectorV2Provider extends TradeChartAxisLabelProvider {
    /**
     * Static and separate from TimeCorrectorProvider's; the last formatter built here sets the
     * mode used by the no-argument constructor.
     */
    private static int labelMode = 0;

    public TimeCorrectorV2Provider() {
        super(new PatternLabelFormatter(labelMode));
    }

    public TimeCorrectorV2Provider(int mode) {
        super(new PatternLabelFormatter(mode));
    }

    private static class PatternLabelFormatter implements ILabelFormatter<CategoryDateAxis> {
        /**
         * Both stay null until update sees a defined range. cursorPattern also stays null in a
         * non-zero mode outside 1–9, so cursor labels in such a mode always print day, month,
         * year.
         */
        private String labelPattern = null;
        private String cursorPattern = null;
        private final int mode;

        private PatternLabelFormatter(int mode) {
            this.mode = mode;
            labelMode = mode;
        }

        @Override
        public void update(CategoryDateAxis axis) {
            // Instance mode; it shadows the static field, so providers built later do not change
            // this formatter.
            final int labelMode = this.mode;
            final ICategoryLabelProvider labelProvider = Guard.instanceOfAndNotNull(axis.getLabelProvider(), ICategoryLabelProvider.class);
            final IRange<Double> range = axis.getVisibleRange();
            final DateRange dataRange;

            // The floor of the minimum and the ceiling of the maximum give whole indices, clamped
            // at 0 from below; for example, 3.7 to 20.1 reads indices 3 and 21.
            final Date dataRangeMin = ComparableUtil.toDate(labelProvider.transformIndexToData(
                    (int) NumberUtil.constrain(Math.floor(range.getMin().doubleValue()), 0.0, 2.147483647E09)));
            final Date dataRangeMax = ComparableUtil.toDate(labelProvider.transformIndexToData(
                    (int) NumberUtil.constrain(Math.ceil(range.getMax().doubleValue()), 0.0, 2.147483647E09)));

            dataRange = new DateRange(dataRangeMin, dataRangeMax);

            // For an undefined range, the stored patterns stay as the previous update left them.
            if (dataRange.getIsDefined())
            {
                final long duration = dataRange.getDiff().getTime();

                // Checked from the longest span down with strict >. A 40-day span exceeds one
                // month but not a year, so tick labels use "dd MMM yyyy", and in mode 0 cursor
                // labels use the same.
                if (duration > DateIntervalUtil.fromYears(1.0)) {
                    labelPattern = "MMM yyyy";
                    if (labelMode == 0) {
                        cursorPattern = "MMM yyyy";
                    }
                } else if (duration > DateIntervalUtil.fromMonths(1.0)) {
                    labelPattern = "dd MMM yyyy";
                    if (labelMode == 0) {
                        cursorPattern = "dd MMM yyyy";
                    }
                } else if (duration > DateIntervalUtil.fromDays(1.0)) {
                    labelPattern = "dd MMM HH:mm";
                    if (labelMode == 0) {
                        cursorPattern = "dd MMM yyyy, HH:mm";
                    }
                } else {
                    labelPattern = "HH:mm";
                    if (labelMode == 0) {
                        cursorPattern = "dd MMM HH:mm";
                    }
                }
                // a non-zero mode fixes the cursor pattern regardless of the visible range
                if (labelMode != 0) {
                    // Modes 1–3 leave out the year, 4–6 add the year to the time, 7–8 show the
                    // date only, and 9 shows month and year.
                    switch (labelMode) {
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

        @NonNull
        @Override
        public CharSequence formatCursorLabel(@Nullable Comparable data) {
            final Date date = ComparableUtil.toDate(data);
            // A fresh formatter per call keeps no state between calls. The field is copied to a
            // local so that the null check and applyPattern see the same value.
            SimpleDateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String pattern = this.cursorPattern;
            if (pattern != null) {
                labelFormat.applyPattern(pattern);
            }
            return labelFormat.format(date);
        }

        @NonNull
        @Override
        public CharSequence formatLabel(@Nullable Comparable data) {
            final Date date = ComparableUtil.toDate(data);
            // Same scheme as the cursor labels, using labelPattern for tick labels.
            SimpleDateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String pattern = this.labelPattern;
            if (pattern != null) {
                labelFormat.applyPattern(pattern);
            }
            return labelFormat.format(date);
        }

    }
}
