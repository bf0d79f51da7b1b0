/*
 * Static helpers that turn BigDecimal, double, int and float values into display strings. Most of
 * them share one trimming step: drop trailing '0' characters, then drop a trailing '.', so '2.50'
 * becomes '2.5' and '3.00' becomes '3'. formatAbbreviated scales large values to M or K using the
 * shared US-symbol '#.00' format. formatPlain trims that output, and formatSigned adds a sign. The
 * percent helpers fill in defaults through formatPercentWith's bit flags, while formatSignedNumber
 * and formatFloat follow the default locale.
 */
package numberformat;

import app.animation.SpecialEffectsUtil;

import app.flowutil.DecimalMath;

import app.ui2.TabSwitcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

import stringutil.StringConcat;

public abstract class NumberFormatter {
    /**
     * Two forced decimals and US symbols give a '.' separator in every locale, which the trimming
     * loops rely on. DecimalFormat's default HALF_EVEN rounding applies.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));

    public static final String formatTrimmed(BigDecimal bigDecimal, Integer maxDecimals) {
        // Integers and negative scales, such as 1E+3, print in full, because trimming them would
        // strip real zeros and turn '1000' into '1'.
        if (bigDecimal.scale() <= 0) {
            String plainString = bigDecimal.toPlainString();
            return plainString;
        }
        // A maxDecimals of 0 skips to whole-number rounding below. Null or a negative value trims
        // the exact value, and a positive count rounds HALF_UP first.
        if (maxDecimals == null || maxDecimals.intValue() != 0) {
            String substring;
            if (maxDecimals == null || maxDecimals.intValue() <= 0) {
                String p = bigDecimal.toPlainString();
                int i = StringsKt.getLastIndex(p);
                while (true) {
                    if (-1 >= i) {
                        substring = "";
                        break;
                    }
                    char charAt = p.charAt(i);
                    if (charAt != '0') {
                        substring = p.substring(0, i + 1);
                        break;
                    }
                    i--;
                }
                // This second pass removes the dot left behind when all decimals were zero, for
                // example '7.000' to '7.' to '7'.
                int i2 = StringsKt.getLastIndex(substring);
                while (true) {
                    if (-1 >= i2) {
                        substring = "";
                        break;
                    }
                    char charAt2 = substring.charAt(i2);
                    if (charAt2 != '.') {
                        String substring2 = substring.substring(0, i2 + 1);
                        substring = substring2;
                        break;
                    }
                    i2--;
                }
            } else {
                // Example: 2.005 with 2 becomes '2.01', while 1.5 with 4 pads to '1.5000' and
                // trims back to '1.5'.
                String p2 = bigDecimal.setScale(maxDecimals.intValue(), RoundingMode.HALF_UP).toPlainString();
                int i3 = StringsKt.getLastIndex(p2);
                while (true) {
                    if (-1 >= i3) {
                        substring = "";
                        break;
                    }
                    char charAt3 = p2.charAt(i3);
                    if (charAt3 != '0') {
                        substring = p2.substring(0, i3 + 1);
                        break;
                    }
                    i3--;
                }
                int i4 = StringsKt.getLastIndex(substring);
                while (true) {
                    if (-1 >= i4) {
                        substring = "";
                        break;
                    }
                    char charAt4 = substring.charAt(i4);
                    if (charAt4 != '.') {
                        String substring2 = substring.substring(0, i4 + 1);
                        substring = substring2;
                        break;
                    }
                    i4--;
                }
            }
            return substring;
        }
        String plainString2 = bigDecimal.setScale(0, RoundingMode.HALF_UP).toPlainString();
        return plainString2;
    }

    public static String formatPlain(BigDecimal bigDecimal) {
        // A zero or negative scale means there is no fraction to trim, so the abbreviated text is
        // returned as is.
        if (bigDecimal.scale() <= 0) {
            return formatAbbreviated(bigDecimal);
        }
        // Values below the thresholds come back as the plain string and get trimmed, for example
        // 100.50 to '100.5'. M and K results end in a letter, so the loops leave them unchanged.
        String p = formatAbbreviated(bigDecimal);
        int i = StringsKt.getLastIndex(p);
        String substring = "";
        while (true) {
            if (-1 >= i) {
                break;
            }
            char charAt = p.charAt(i);
            if (charAt != '0') {
                substring = p.substring(0, i + 1);
                break;
            }
            i--;
        }
        int i2 = StringsKt.getLastIndex(substring);
        while (-1 < i2) {
            char charAt2 = substring.charAt(i2);
            if (charAt2 != '.') {
                String substring2 = substring.substring(0, i2 + 1);
                return substring2;
            }
            i2--;
        }
        return "";
    }

    public static final String formatSigned(BigDecimal bigDecimal) {
        String str;
        if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
            str = "+";
        } else {
            str = null;
        }
        // Only values above zero get '+'; zero and negatives get '-'. The magnitude is formatted
        // separately and joined after the sign with a space.
        String concat3 = SpecialEffectsUtil.concat3(str == null ? "-" : str, " ", formatPlain(bigDecimal.abs()));
        return concat3;
    }

    public static String formatPercent(int flags, double value) {
        // Bit 0 clear requests two minimum fraction digits. The call always passes two maximum
        // decimals, no '+', and flag 8 for the default locale.
        int autoDecimals = flags & 1;
        boolean useMinDecimals = autoDecimals == 0;
        return formatPercentWith(new BigDecimal(value), useMinDecimals, false, 2, null, 8);
    }

    public static String formatPercentScaled(int value, int flags) {
        // Bit 2 allows two decimals and otherwise none; for example, 12 formats as 12% in
        // Locale.US.
        int maxDecimals = (flags & 4) != 0 ? 2 : 0;
        return formatPercentWith(new BigDecimal(value), false, false, maxDecimals, null, 8);
    }

    public static String formatPercentWith(BigDecimal bigDecimal, boolean sep, boolean autoSuffix, int maxDecimals, Locale locale, int flags) {
        // each set bit of flags replaces the matching argument with its default
        if ((flags & 1) != 0) {
            sep = false;
        }
        if ((flags & 2) != 0) {
            autoSuffix = false;
        }
        if ((flags & 4) != 0) {
            maxDecimals = 2;
        }
        Locale loc = locale;
        // With bit 8 clear, the caller's locale is used as given; both wrappers here set the bit.
        if ((flags & 8) != 0) {
            loc = Locale.getDefault();
        }
        NumberFormat format = NumberFormat.getPercentInstance(loc);
        // sep raises the minimum to two digits, and the maximum is then raised to match, so sep
        // with maxDecimals 0 still shows two decimals.
        format.setMinimumFractionDigits(sep ? 2 : 0);
        int minFractionDigits = format.getMinimumFractionDigits();
        int capped = maxDecimals;
        if (capped < minFractionDigits) {
            capped = minFractionDigits;
        }
        format.setMaximumFractionDigits(capped);
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setGroupingUsed(false);
        // The percent format multiplies by 100, so the value is shifted two places left first to
        // print as given. For example, 12.345 with two decimals gives 12.35% in Locale.US.
        String formatted = format.format(bigDecimal.movePointLeft(2));
        StringBuilder sb = new StringBuilder();
        // A '+' is added only when autoSuffix is set and the value is strictly positive; negatives
        // keep the format's own minus.
        if (autoSuffix && bigDecimal.signum() == 1) {
            sb.append('+');
        }
        sb.append(formatted);
        return TabSwitcher.wrapIsolated(sb.toString());
    }

    public static String formatFloat(float value, int flags) {
        boolean trailingZeros = (flags & 2) != 0;
        int decimals = trailingZeros ? 1 : 2;
        String pattern = StringConcat.buildPattern(decimals, "%.", "f");
        Locale loc = Locale.getDefault();
        // The separator follows the default locale, so it may be a comma, and the value is rounded
        // by the formatter rather than trimmed.
        String formatted = String.format(loc, pattern, Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
        return formatted;
    }

    public static final String formatSignedNumber(BigDecimal bigDecimal) {
        Locale loc = Locale.getDefault();
        // The default-locale number format groups digits and by default keeps at most three
        // fraction digits. '+' is prefixed only to positive values before wrapping.
        NumberFormat format = NumberFormat.getNumberInstance(loc);
        String base = format.format(bigDecimal);
        String wrapped = TabSwitcher.wrapIsolated(bigDecimal.signum() == 1 ? StringConcat.concat2("+", base) : base);
        return wrapped;
    }

    public static final String formatAbbreviated(BigDecimal bigDecimal) {
        // Magnitudes at or above MILLION are shown in millions, and those strictly above THOUSAND
        // in thousands. All others print as plain strings with no trimming.
        int absCompare = bigDecimal.abs().compareTo(DecimalMath.MILLION);
        String suffix;
        String formatted;
        String n;
        Format format;
        if (absCompare >= 0) {
            format = decimalFormat;
            // Example: 2500000 shifts to 2.5, formats as '2.50', trims to '2.5' and returns
            // '2.5M'.
            formatted = format.format(bigDecimal.movePointLeft(6));
            int i = StringsKt.getLastIndex(formatted);
            n = "";
            while (true) {
                if (-1 >= i) {
                    suffix = "";
                    break;
                }
                char c = formatted.charAt(i);
                if (c != '0') {
                    suffix = formatted.substring(0, i + 1);
                    break;
                }
                i--;
            }
            int j = StringsKt.getLastIndex(suffix);
            while (-1 < j) {
                char c2 = suffix.charAt(j);
                if (c2 != '.') {
                    n = suffix.substring(0, j + 1);
                    break;
                }
                j--;
            }
            return SpecialEffectsUtil.concat2(n, "M");
        }
        if (bigDecimal.abs().compareTo(DecimalMath.THOUSAND) > 0) {
            format = decimalFormat;
            // Same steps, shifted three places: 1500 gives '1.50' and then '1.5K', and 2000 gives
            // '2.00' and then '2K'.
            formatted = format.format(bigDecimal.movePointLeft(3));
            int i = StringsKt.getLastIndex(formatted);
            n = "";
            while (true) {
                if (-1 >= i) {
                    suffix = "";
                    break;
                }
                char c = formatted.charAt(i);
                if (c != '0') {
                    suffix = formatted.substring(0, i + 1);
                    break;
                }
                i--;
            }
            int j = StringsKt.getLastIndex(suffix);
            while (-1 < j) {
                char c2 = suffix.charAt(j);
                if (c2 != '.') {
                    n = suffix.substring(0, j + 1);
                    break;
                }
                j--;
            }
            return SpecialEffectsUtil.concat2(n, "K");
        }
        String result = bigDecimal.toPlainString();
        return result;
    }
}
