package app.util3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import currency2.Currency2;
import currency2.Money;
import currency2.OtherUnit;
import decimal.Value;
import views.ViewTreeHelper;

import app.animation.SpecialEffectsUtil;

import java.util.ArrayList;

public abstract class TextFormatting {
    /**
     * Recursive: an EditText contributes nothing, a TextView contributes its lowercased text only
     * when it has 1 to 99 characters, and any other view contributes the tokens of the children
     * ViewTreeHelper.childrenOf returns.
     */
    public static ArrayList collectTextTokens(View view) {
        ArrayList arrayList = new ArrayList<>();
        // Must come before the TextView test because EditText extends TextView; reversing them
        // would collect editable text.
        if (view instanceof EditText) {
            return arrayList;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (text.length() > 0 && text.length() < 100) {
                arrayList.add(text.toLowerCase());
                return arrayList;
            }
        } else {
            for (View child : (ArrayList<View>) ViewTreeHelper.childrenOf(view)) {
                arrayList.addAll(collectTextTokens(child));
            }
        }
        return arrayList;
    }

    /**
     * Flags: 1 shows the unit, 2 drops the "$" prefix, 4 changes the fraction fallback from "0" to
     * "", and 0x10 keeps the money's own currency instead of a two-digit one.
     */
    public static String formatPrice(Money money, int flags) {
        // With digits left at 2, the currency is replaced by an OtherUnit whose first argument is
        // 10^2 = 100, keeping symbol, code and cents flag.
        Integer digits = 2;
        int groupIndex = 0;
        boolean showUnit = (flags & 1) != 0;
        String unitSymbol = null;
        String prefix;
        if ((flags & 2) != 0) {
            prefix = null;
        } else {
            prefix = "$";
        }
        boolean zeroFraction = (flags & 4) == 0;
        if ((flags & 0x10) != 0) {
            digits = null;
        }
        // The prefix lives in its own builder ahead of the sign, so a negative amount reads "$-1
        // 000".
        StringBuilder stringBuilder = new StringBuilder();
        if (prefix != null) {
            stringBuilder.append(prefix);
        }
        Value amount = money.amount;
        Currency2 currency = money.currency;
        if (digits != null) {
            currency = new OtherUnit((int) (float) Math.pow(10.0F, digits.intValue()), currency.getSymbol(), currency.getCode(), currency.isCents());
        }
        // The amount is scaled to the currency's digit count, then split by t_2.U and t_2.Q on
        // '.', with zeroFraction choosing "0" or "" as the last argument of Q.
        String plain = amount.scaled(currency.getDigits()).toString();
        String integerPart = kotlin.text.t_2.U(plain, '.');
        // A leading minus is moved out so it neither counts toward grouping nor lands inside a
        // group; it is written first below.
        String sign = integerPart.startsWith("-") ? "-" : "";
        integerPart = integerPart.substring(sign.length());
        String fractionPart = kotlin.text.t_2.Q('.', plain, zeroFraction ? "0" : "");
        // A non-empty fraction whose length differs from currency.getDigits() gets the s_2.m
        // result for the difference and "0" appended.
        if (fractionPart.length() > 0 && fractionPart.length() != currency.getDigits()) {
            fractionPart = SpecialEffectsUtil.concat2(fractionPart, kotlin.text.s_2.m(currency.getDigits() - fractionPart.length(), "0"));
        }
        int separatorCount;
        // separatorCount is the number of groups after the leading one: length 3 gives 0, 4 gives
        // 1, 6 gives 1, 7 gives 2.
        if (integerPart.length() % 3 == 0) {
            separatorCount = integerPart.length() / 3 - 1;
        } else {
            separatorCount = integerPart.length() / 3;
        }
        // Capacity covers digits plus separators, and the fraction plus its '.' when present.
        int integerCapacity = integerPart.length() + separatorCount;
        int fractionCapacity = fractionPart.length() > 0 ? fractionPart.length() + 1 : 0;
        StringBuilder formatted = new StringBuilder(integerCapacity + fractionCapacity);
        formatted.append(sign);
        if (separatorCount != 0) {
            // Start index of each three-digit group after the leading one
            int[] groupStarts = new int[separatorCount];
            // Starts count back three digits per remaining group: "1234567" with two separators
            // gives starts 1 and 4, producing "1 234 567".
            for (int k = 0; k < separatorCount; k++) {
                groupStarts[k] = integerPart.length() - (separatorCount - k) * 3;
            }
            // The leading group holds one to three digits, up to the first start.
            formatted.append(integerPart.substring(0, groupStarts[0]));
            formatted.append(' ');
            // The last group runs to the end of integerPart; every earlier group ends at the next
            // start and is followed by a space.
            for (; groupIndex < separatorCount; groupIndex++) {
                if (groupIndex == separatorCount - 1) {
                    formatted.append(integerPart.substring(groupStarts[groupIndex], integerPart.length()));
                } else {
                    formatted.append(integerPart.substring(groupStarts[groupIndex], groupStarts[groupIndex + 1]));
                    formatted.append(' ');
                }
            }
        } else {
            formatted.append(integerPart);
        }
        if (fractionPart.length() > 0) {
            formatted.append('.');
            formatted.append(fractionPart);
        }
        // The unit follows a space: the symbol for non-cents currencies, the code for cents
        // currencies or when the symbol is null.
        if (showUnit) {
            formatted.append(' ');
            String symbol = currency.getSymbol();
            if (!currency.isCents()) {
                unitSymbol = symbol;
            }
            formatted.append(unitSymbol == null ? currency.getCode() : unitSymbol);
        }
        if (currency.isCents()) {
            formatted.append('\uffe0');
        }
        // Spaces become non-breaking so the amount stays on one line
        return stringBuilder.append(formatted.toString().replace(' ', '\u00a0')).toString();
    }

    public static final String withPresentationSelector(Currency2 currency2) {
        if (currency2.isCents()) {
            return SpecialEffectsUtil.concat2(currency2.getCode(), "\uffe0");
        }
        return currency2.getCode();
    }

    /**
     * Returns true at the first pair (text from list, other from list1) for which t_2.o(false,
     * text, other) holds; false when either list is empty or nothing matches. A non-String element
     * throws ClassCastException on retrieval.
     */
    public static final boolean containsAny(ArrayList list, ArrayList list1) {
        for (String text : (ArrayList<String>) list) {
            for (String other : (ArrayList<String>) list1) {
                if (kotlin.text.t_2.o(false, text, other)) {
                    return true;
                }
            }
        }
        return false;
    }
}
