/*
 * Turns free-form text into USD Money and maps icon models to markers. Both parsers filter
 * characters the same way and parse through kotlin.text.q_2.f; when that yields null,
 * parseDecimalOrNull returns null and parseMoney returns zero. convertShape picks a marker type
 * from the Icon2 subtype.
 */
package app.util3;

import app.ui.compose2.FallbackUrlPair;
import app.ui.compose2.Marker;
import app.ui.compose2.SingleUrlSource;
import account.model.Icon2;
import account.model.SingleUrls;
import account.model.UrlPair;
import currency2.CurrencyUSD;
import currency2.Money;
import decimal.NumberFactory;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;

import kotlin.NoWhenBranchMatchedException;

public abstract class DecimalParser {
    /**
     * Keeps only digits, '.', and the default locale's decimal separator (written as '.'), so signs,
     * grouping commas and symbols are dropped; '.' is dropped too when a different locale separator
     * is present. "-$1,234.50" becomes "1234.50" and yields a positive amount.
     */
    public static Money parseDecimalOrNull(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        char sep = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        // In a ',' locale, "12.5" still keeps its dot because no ',' appears, so it reads as 12.5.
        boolean keepDot = sep == '.' || str.indexOf(sep) < 0;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (Character.isDigit(charAt) || (charAt == '.' && keepDot)) {
                stringBuilder.append(charAt);
            } else if (charAt == sep) {
                stringBuilder.append('.');
            }
        }
        BigDecimal bigDecimalOrNull = kotlin.text.q_2.f(stringBuilder.toString());
        // A null parse, for example from "abc", which filters to an empty string, returns null
        // instead of a zero amount.
        if (bigDecimalOrNull != null) {
            return new Money(NumberFactory.fromDecimal(bigDecimalOrNull), CurrencyUSD.instance);
        }
        return null;
    }

    public static Money parseMoney(String str) {
        // The zero fallback is built before parsing and returned only when the parse yields null.
        Money m = new Money(BigDecimal.ZERO, CurrencyUSD.instance);
        StringBuilder stringBuilder = new StringBuilder();
        char sep = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        boolean keepDot = sep == '.' || str.indexOf(sep) < 0;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // This uses the same filter as parseDecimalOrNull. In a locale whose separator is ',',
            // "1.234,56" becomes "1234.56".
            if (Character.isDigit(charAt) || (charAt == '.' && keepDot)) {
                stringBuilder.append(charAt);
            } else if (charAt == sep) {
                stringBuilder.append('.');
            }
        }
        BigDecimal bigDecimalOrNull = kotlin.text.q_2.f(stringBuilder.toString());
        // Unlike parseDecimalOrNull this never returns null: "abc" gives a zero USD amount.
        return bigDecimalOrNull != null ? new Money(NumberFactory.fromDecimal(bigDecimalOrNull), CurrencyUSD.instance) : m;
    }

    public static Marker convertShape(Icon2 icon2) {
        // Only UrlPair and SingleUrls are mapped; any other Icon2, and null, since instanceof is
        // false for it, throws NoWhenBranchMatchedException.
        if (icon2 instanceof UrlPair urlPair) {
            return new FallbackUrlPair(urlPair.firstUrls, urlPair.secondUrls, urlPair.fallbackUrls);
        } else if (icon2 instanceof SingleUrls singleUrls) {
            return new SingleUrlSource(singleUrls.urls);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
