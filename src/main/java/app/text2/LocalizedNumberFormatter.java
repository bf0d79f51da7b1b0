/*
 * Formats a Money amount as localized text for the locale from localeSupplier. The path depends on
 * whether the currency is custom, whether the unit is shown, and a CurrencyStyle that defaults
 * from preferCodeSuffix when null. Every path passes the amount through amountConverter and a
 * NumberFormat and turns ASCII spaces into no-break spaces. The text is then wrapped with BidiText
 * when rtlCheck reports a right-to-left locale.
 */
package app.text2;

import bidi.BidiText;

import currency2.Currency2;
import currency2.Money;

import money.format.CurrencyStyle;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.f_2;
import kotlin.text.t_2;

import result.FailedResult;

import strings.Concat;

public final class LocalizedNumberFormatter {

    public final Function0 localeSupplier;
    /**
     * Fixed to LayoutRtlAdapter.IS_LAYOUT_RTL, which compares the locale's layout direction with
     * right to left.
     */
    public final Function1 rtlCheck;

    public LocalizedNumberFormatter(Function0 localeSupplier) {
        this.localeSupplier = localeSupplier;
        this.rtlCheck = LayoutRtlAdapter.IS_LAYOUT_RTL;
    }

    public final String formatAmount(
            Money amount,
            boolean showCurrencyUnit,
            boolean showMinorUnits,
            Integer maxFractionDigits,
            boolean preferCodeSuffix,
            CurrencyStyle style,
            Function1 amountConverter) {
        // The locale is fetched on every call, so a changed supplier value applies to the next
        // formatted amount.
        Locale locale = (Locale) localeSupplier.invoke();
        Currency2 currency = amount.currency;
        // Custom currencies bypass java.util.Currency and the style entirely. They show only the
        // number, followed by a no-break space, the code and a marker character when the unit is
        // shown.
        if (currency.isCustom()) {
            String formatted = formatNumber(locale, amount, showMinorUnits, maxFractionDigits, amountConverter);
            if (showCurrencyUnit) {
                return applyRtlMark(formatted + "\u00a0" + Concat.two(currency.code(), "\uffe0"), locale);
            }
            return applyRtlMark(formatted, locale);
        }
        if (!showCurrencyUnit) {
            return applyRtlMark(formatNumber(locale, amount, showMinorUnits, maxFractionDigits, amountConverter), locale);
        }
        if (style == null) {
            if (preferCodeSuffix) {
                style = CurrencyStyle.CodeSuffix;
            } else {
                style = CurrencyStyle.LocaleDefault;
            }
        }
        String formatted;
        switch (style.ordinal()) {
            case 0: {
                // Ordinal 0 uses the JDK currency formatter only when the code resolves to a
                // java.util.Currency; unknown codes fall back to number, no-break space, code.
                Currency javaCurrency = currencyOrNull(currency.code());
                if (javaCurrency == null) {
                    formatted = formatWithSymbol(locale, amount, showMinorUnits, maxFractionDigits, amountConverter, currency.code());
                } else {
                    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
                    currencyFormat.setCurrency(javaCurrency);
                    // The minimum fraction digits are the currency's own, lowered to
                    // maxFractionDigits, or 0 when minor units are hidden. The maximum is
                    // maxFractionDigits or the currency's digits. For a two-digit currency with
                    // minor units hidden, 12.50 prints as 12.5 and 12.00 as 12.
                    int minFractionDigits = currency.fractionDigits();
                    if (!showMinorUnits) {
                        minFractionDigits = 0;
                    } else if (maxFractionDigits != null) {
                        minFractionDigits = Math.min(maxFractionDigits.intValue(), minFractionDigits);
                    }
                    currencyFormat.setMinimumFractionDigits(minFractionDigits);
                    currencyFormat.setMaximumFractionDigits(
                            maxFractionDigits != null ? maxFractionDigits.intValue() : currency.fractionDigits());
                    formatted = t_2.X(currencyFormat.format(amountConverter.invoke(amount.value.get()))).toString()
                            .replace(' ', '\u00a0');
                }
                break;
            }
            case 1:
                // Ordinal 1 always puts the currency code after the number.
                formatted = formatWithSymbol(locale, amount, showMinorUnits, maxFractionDigits, amountConverter, currency.code());
                break;
            case 2: {
                Currency javaCurrency = currencyOrNull(currency.code());
                String symbol = javaCurrency != null ? javaCurrency.getSymbol(locale) : null;
                // Falls back to the code when the currency is unknown or the locale yields an
                // empty symbol.
                if (symbol == null || symbol.length() == 0) {
                    symbol = currency.code();
                }
                formatted = formatWithSymbol(locale, amount, showMinorUnits, maxFractionDigits, amountConverter, symbol);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return applyRtlMark(formatted, locale);
    }

    public static String formatWithSymbol(
            Locale locale,
            Money amount,
            boolean showMinorUnits,
            Integer maxFractionDigits,
            Function1 amountConverter,
            String symbol) {
        // The number always comes first and the symbol last, joined by a no-break space, whatever
        // order the locale itself would use.
        return Concat.three(t_2.X(createNumberFormat(locale, amount.currency.fractionDigits(), showMinorUnits, maxFractionDigits)
                .format(amountConverter.invoke(amount.value.get()))).toString()
                .replace(' ', '\u00a0'), "\u00a0", symbol);
    }

    public static NumberFormat createNumberFormat(
            Locale locale, int fractionDigits, boolean showMinorUnits, Integer maxFractionDigits) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
        // Uses the same fraction-digit rule as the currency branch: fractionDigits 2 with
        // maxFractionDigits 1 gives a minimum and a maximum of 1.
        numberFormat.setMinimumFractionDigits(!showMinorUnits
                ? 0
                : maxFractionDigits != null ? Math.min(maxFractionDigits.intValue(), fractionDigits) : fractionDigits);
        numberFormat.setMaximumFractionDigits(maxFractionDigits != null ? maxFractionDigits.intValue() : fractionDigits);
        return numberFormat;
    }

    public static String formatNumber(
            Locale locale,
            Money amount,
            boolean showMinorUnits,
            Integer maxFractionDigits,
            Function1 amountConverter) {
        // ASCII spaces, such as grouping separators in some locales, become no-break spaces so
        // line breaking cannot split the amount at them.
        return t_2.X(createNumberFormat(locale, amount.currency.fractionDigits(), showMinorUnits, maxFractionDigits)
                .format(amountConverter.invoke(amount.value.get()))).toString()
                .replace(' ', '\u00a0');
    }

    public static IntRange indexRangeOf(String text, String part) {
        int index = t_2.w(text, part, 0, false, 6);
        return f_2.j(index, part.length() + index);
    }

    /**
     * Currency.getInstance throws for codes that are not ISO 4217 currencies and for null; any
     * Throwable is caught and turned into null.
     */
    public static Currency currencyOrNull(String currencyCode) {
        Object instance;
        try {
            instance = Currency.getInstance(currencyCode);
        } catch (Throwable e) {
            instance = new FailedResult(e);
        }
        return (Currency) (instance instanceof FailedResult ? null : instance);
    }

    public final String applyRtlMark(String formatted, Locale locale) {
        return ((Boolean) rtlCheck.invoke(locale)).booleanValue() ? BidiText.wrap(formatted) : formatted;
    }
}
