/*
 * Formats Money for composable UI through a LocalizedNumberFormatter read from the composer.
 * formatMoney turns a bit mask into defaults for its optional arguments and hands everything to
 * formatAmount. formatSigned formats the absolute amount through formatMoney and adds the sign
 * itself. formatWithRanges builds the text itself and also returns where the integer digits,
 * fraction digits and currency label sit in it. It picks one of three layouts by whether the
 * currency rounds to whole units and whether java.util.Currency knows the code.
 */
package money.format;

import app.money.MoneyParts;

import app.task.j_2;
import app.task.n_2;
import app.task.z_2;

import app.compose4.ValueMapper;

import decimal.Value;

import app.text2.LocalizedNumberFormatter;
import app.text2.TensorOpsKt;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.s_2;
import kotlin.text.t_2;

import monetary.Currency2;
import currency2.Money;

import app.flow.coroutines.SerializerProvider;

import strings.TextJoin;

import app.ui2.TabSwitcher;

public abstract class MoneyFormatting {
    /**
     * Both formatMoney and formatWithRanges get their formatter by passing this field to
     * composer.k and casting the result.
     */
    public static final z_2 formatterLocal;

    static {
        SerializerProvider serializerProvider = new SerializerProvider(17);
        formatterLocal = new z_2(serializerProvider);
    }

    /**
     * Each set mask bit replaces one argument with a default, and bit 1 is never tested. Example:
     * mask 22 (2+4+16) forces firstFlag true, secondFlag true and thirdFlag false, while keeping
     * precision, SymbolSuffix and the given transform.
     */
    public static final String formatMoney(Money money, boolean flag, Integer precision, Function1 transform, n_2 composer, int mask) {
        CurrencyStyle currencyStyle = CurrencyStyle.SymbolSuffix;
        boolean firstFlag = (mask & 2) != 0 ? true : flag;
        boolean secondFlag = (mask & 4) != 0;
        Integer precision2 = (mask & 8) != 0 ? null : precision;
        boolean thirdFlag = !((mask & 16) != 0);
        CurrencyStyle currencyStyle2 = (mask & 32) != 0 ? null : currencyStyle;
        // With bit 64 the caller's transform is discarded; the value from composer.O is used, and
        // a new ValueMapper(16) is built and passed to composer.o0 only when that value is j_2.a.
        if ((mask & 64) != 0) {
            Object remembered = composer.O();
            if (remembered == j_2.a) {
                remembered = new ValueMapper(16);
                composer.o0(remembered);
            }
            transform = (Function1) remembered;
        }
        LocalizedNumberFormatter localizedNumberFormatter = (LocalizedNumberFormatter) composer.k(formatterLocal);
        return localizedNumberFormatter.formatAmount(money, firstFlag, secondFlag, precision2, thirdFlag, currencyStyle2, transform);
    }

    /**
     * All three ranges are found by substring search with indexRangeOf, so each part must appear
     * verbatim in the text returned.
     */
    public static final MoneyParts formatWithRanges(Money money, n_2 composer) {
        IntRange fractionRange;
        IntRange fractionRange2;
        LocalizedNumberFormatter localizedNumberFormatter = (LocalizedNumberFormatter) composer.k(formatterLocal);
        Locale locale = (Locale) localizedNumberFormatter.localeSupplier.invoke();
        Value value = money.amount;
        Currency2 currencyInfo = money.currency;
        // Whole-unit currencies use createNumberFormat plus a label built from the currency code
        // and a fixed character; the joined text then goes through localize, and every range is
        // searched in that localized text.
        if (currencyInfo.isRoundedToWhole()) {
            NumberFormat format = LocalizedNumberFormatter.createNumberFormat(locale, currencyInfo.getMinorUnitExponent(), true, null);
            String fullText = t_2.X(format.format(value.toBigDecimal())).toString().replace(' ', (char) 160);
            format.setMaximumFractionDigits(0);
            // The same format with zero fraction digits and RoundingMode.DOWN truncates toward
            // zero, so the integer digits match fullText: 12.75 gives 12, not 13.
            format.setRoundingMode(RoundingMode.DOWN);
            String integerPart = TensorOpsKt.stripDirectionMarks(t_2.X(format.format(value.toBigDecimal())).toString());
            String fractionPart = TensorOpsKt.stripDirectionMarks(t_2.X(t_2.G(fullText, LocalizedNumberFormatter.indexRangeOf(fullText, integerPart)).toString()).toString());
            String codeLabel = TextJoin.pair(currencyInfo.getCurrencyCode(), "\uffe0");
            String text = localizedNumberFormatter.localize(fullText + "\u00a0" + TextJoin.pair(currencyInfo.getCurrencyCode(), "\uffe0"), locale);
            IntRange integerRange = LocalizedNumberFormatter.indexRangeOf(text, integerPart);
            // An empty fractionPart gets a range built from integerRange.b for both ends instead
            // of a search for an empty string.
            if (fractionPart.length() == 0) {
                int boundary = integerRange.b;
                fractionRange = new IntRange(boundary, boundary, 1);
            } else {
                fractionRange = LocalizedNumberFormatter.indexRangeOf(text, fractionPart);
            }
            return new MoneyParts(text, integerRange, fractionRange, LocalizedNumberFormatter.indexRangeOf(text, codeLabel));
        }
        Currency currencyOrNull = LocalizedNumberFormatter.currencyOrNull(currencyInfo.getCurrencyCode());
        // When currencyOrNull returns null, the layout repeats the whole-unit one. The difference
        // is that the text joins fullText2, a non-breaking space and the bare code without
        // localize, and the label range points at the code itself.
        if (currencyOrNull == null) {
            NumberFormat format2 = LocalizedNumberFormatter.createNumberFormat(locale, currencyInfo.getMinorUnitExponent(), true, null);
            String fullText2 = t_2.X(format2.format(value.toBigDecimal())).toString().replace(' ', (char) 160);
            format2.setMaximumFractionDigits(0);
            format2.setRoundingMode(RoundingMode.DOWN);
            String integerPart2 = TensorOpsKt.stripDirectionMarks(t_2.X(format2.format(value.toBigDecimal())).toString());
            String fractionPart2 = TensorOpsKt.stripDirectionMarks(t_2.X(t_2.G(fullText2, LocalizedNumberFormatter.indexRangeOf(fullText2, integerPart2)).toString()).toString());
            String code2 = currencyInfo.getCurrencyCode();
            String text2 = TextJoin.triple(fullText2, "\u00a0", code2);
            IntRange integerRange2 = LocalizedNumberFormatter.indexRangeOf(text2, integerPart2);
            if (fractionPart2.length() == 0) {
                int boundary2 = integerRange2.b;
                fractionRange2 = new IntRange(boundary2, boundary2, 1);
            } else {
                fractionRange2 = LocalizedNumberFormatter.indexRangeOf(text2, fractionPart2);
            }
            return new MoneyParts(text2, integerRange2, fractionRange2, LocalizedNumberFormatter.indexRangeOf(text2, code2));
        }
        // Known currencies use the locale's currency format, so the symbol's position and spacing
        // come from the platform.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        currencyInstance.setCurrency(currencyOrNull);
        currencyInstance.setMaximumFractionDigits(currencyInfo.getMinorUnitExponent());
        String formatted = t_2.X(currencyInstance.format(value.toBigDecimal())).toString();
        currencyInstance.setMaximumFractionDigits(0);
        currencyInstance.setRoundingMode(RoundingMode.DOWN);
        Currency currency = currencyInstance.getCurrency();
        String symbol = currency == null ? null : currency.getSymbol();
        if (symbol == null) {
            symbol = "";
        }
        // The ranges index formatted, the string returned. The integer text is the zero-fraction
        // formatting with symbol passed to s_2.n. The fraction text is derived from formatted,
        // integerRange3 and symbol.
        IntRange integerRange3 = LocalizedNumberFormatter.indexRangeOf(formatted, TensorOpsKt.stripDirectionMarks(t_2.X(s_2.n(currencyInstance.format(value.toBigDecimal()), symbol, "", false)).toString()));
        IntRange symbolRange = LocalizedNumberFormatter.indexRangeOf(formatted, symbol);
        IntRange fractionRange3 = LocalizedNumberFormatter.indexRangeOf(formatted, TensorOpsKt.stripDirectionMarks(t_2.X(t_2.H(t_2.F(t_2.G(formatted, integerRange3).toString(), symbol), symbol)).toString()));
        return new MoneyParts(formatted, integerRange3, fractionRange3, symbolRange);
    }

    public static final String formatSigned(Money money, Integer precision, Function1 transform, n_2 composer, int changed, int mask) {
        if ((mask & 2) != 0) {
            precision = null;
        }
        if ((mask & 4) != 0) {
            Object remembered = composer.O();
            if (remembered == j_2.a) {
                remembered = new ValueMapper(16);
                composer.o0(remembered);
            }
            transform = (Function1) remembered;
        }
        // Formatting the absolute amount leaves the sign to be added explicitly below.
        Money money2 = new Money(money.amount.toBigDecimal().abs(), money.currency);
        composer.d0(1665020246);
        StringBuilder sb = new StringBuilder();
        // Zero is neither positive nor negative and gets no sign: -5 gives "-" followed by the
        // text for 5, and 0 gives only the text for 0.
        if (money.isPositive()) {
            sb.append('+');
        } else if (money.isNegative()) {
            sb.append('-');
        }
        // Mask 22 overrides the false passed here; precision and transform are passed as resolved
        // above.
        sb.append(formatMoney(money2, false, precision, transform, composer, 22));
        String signed = sb.toString();
        composer.q(false);
        // The sign is joined to the digits before stripBidiMarks and wrapIsolated run, so both act
        // on the whole signed string.
        return TabSwitcher.wrapIsolated(TabSwitcher.stripBidiMarks(signed));
    }
}
