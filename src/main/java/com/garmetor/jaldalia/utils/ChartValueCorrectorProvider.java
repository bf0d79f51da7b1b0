/*
 * Formats numeric chart values for axis and cursor labels, with cursor labels going through the
 * same path as axis labels. When built with a precision, every value goes through a DecimalFormat
 * with that many decimal digits, a dot separator and ceiling rounding. When built with no
 * arguments, the format stays null and labels come from the base numeric provider with trailing
 * zeros trimmed.
 */
package com.garmetor.jaldalia.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.core.utility.ComparableUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ChartValueCorrectorProvider extends NumericLabelProvider {
    int precision = 0;
    DecimalFormat decimalFormat = null;

    public ChartValueCorrectorProvider() {
    }

    /**
     * Precision 3 gives the pattern "0.000" and precision 0 gives "0". US symbols keep a dot
     * separator whatever the device locale. CEILING rounds toward positive infinity, so 1.2341 at
     * precision 3 prints "1.235" and -1.2349 prints "-1.234".
     */
    private void createDecimalFormat(int precision) {
        StringBuilder pattern;
        if (precision != 0) {
            pattern = new StringBuilder("0.");
            for (int i = 0; i < precision; i++)
                pattern.append("0");
        } else
            pattern = new StringBuilder("0");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        decimalFormat = new DecimalFormat(pattern.toString(), symbols);
        decimalFormat.setRoundingMode(RoundingMode.CEILING);
    }

    /**
     * Sets the precision (number of decimal digits) used for axis and cursor labels.
     */
    public ChartValueCorrectorProvider(int precision) {
        this.precision = precision;
        createDecimalFormat(precision);
    }

    @NonNull
    @Override
    public CharSequence formatCursorLabel(@Nullable Comparable comparable) {
        return formatLabel(comparable);
    }

    public CharSequence formatTrimmedLabel(@Nullable Comparable data) {
        // Commas become dots before trimming, so "1,2500" ends as "1.25" and "3,000" ends as
        // "3.0". A one-character result is left as it is.
        String str = String.valueOf(super.formatLabel(Double.valueOf(ComparableUtil.toDouble(data)))).replace(",", ".");
        if (str.length() > 1) {
            while (str.endsWith("0")) {
                str = str.substring(0, str.length() - 1);
            }
            if (str.endsWith(".")) {
                str += "0";
            }
        }
        return str;
    }

    @Override
    @NonNull
    public CharSequence formatLabel(@Nullable Comparable data) {
        // Null only after the no-argument constructor, because the precision constructor always
        // builds a format.
        if (decimalFormat != null) {
            return decimalFormat.format(ComparableUtil.toDouble(data));
        } else return formatTrimmedLabel(data);
    }
}
