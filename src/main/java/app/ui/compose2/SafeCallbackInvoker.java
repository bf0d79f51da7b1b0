/*
 * Wraps a caller's Function1 so that values coming from input widgets are cast, sometimes cleaned,
 * and then forwarded to it, with kind picking the conversion. Most kinds pass the converted value
 * on and return Unit. Kinds 1 and 3 return the callback's Boolean instead, and kind 10 returns
 * whatever d yields. The value's runtime type must match the kind, since every branch casts before
 * use and a mismatch throws ClassCastException.
 */
package app.ui.compose2;

import app.chart.model.ChartKind;
import app.common.util.NumericFieldKt;
import app.tabs.TabKind;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.profitloss.PaymentComponents;

public final class SafeCallbackInvoker implements Function1 {
    public final int kind;
    public final Function1 callback;

    public SafeCallbackInvoker(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                int intValue = ((Integer) value).intValue();
                this.callback.invoke(Integer.valueOf(intValue));
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) value;
                // The callback must return a non-null Boolean, because a null result makes the
                // unboxing throw NullPointerException.
                Boolean bool = (Boolean) this.callback.invoke(str);
                bool.booleanValue();
                return bool;
            }
            case 2: {
                int intValue2 = ((Integer) value).intValue();
                this.callback.invoke(Integer.valueOf(intValue2));
                return Unit.INSTANCE;
            }
            case 3: {
                String str2 = (String) value;
                Boolean bool2 = (Boolean) this.callback.invoke(str2);
                bool2.booleanValue();
                return bool2;
            }
            case 4: {
                // Amount text is reformatted by PaymentComponents.normalizeAmount before the
                // callback sees it, and kind 5 does the same.
                String normalizeAmount = PaymentComponents.normalizeAmount((String) value);
                this.callback.invoke(normalizeAmount);
                return Unit.INSTANCE;
            }
            case 5: {
                String normalizeAmount2 = PaymentComponents.normalizeAmount((String) value);
                this.callback.invoke(normalizeAmount2);
                return Unit.INSTANCE;
            }
            case 6: {
                this.callback.invoke((TabKind) value);
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.invoke((TabKind) value);
                return Unit.INSTANCE;
            }
            case 8: {
                Boolean valueOf = ((t2.t_2) (t2.s_2) value).a();
                this.callback.invoke(valueOf);
                return Unit.INSTANCE;
            }
            case 9: {
                // The sanitized copy is built with BigDecimal.ONE and a null third argument, and
                // only that copy is forwarded.
                d4.c0_2 sanitizeNumericText = NumericFieldKt.sanitizeNumericText((d4.c0_2) value, BigDecimal.ONE, null);
                this.callback.invoke(sanitizeNumericText);
                return Unit.INSTANCE;
            }
            case 10: {
                // The callback is not called here. It is handed to the value's d method, and d's
                // result is returned as it is.
                return ((r8.h_2) value).d(this.callback);
            }
            case 11: {
                // The Float goes through h80.c_2.b to become the Integer the callback receives.
                Integer roundToInt = h80.c_2.b((Float) value);
                this.callback.invoke(roundToInt);
                return Unit.INSTANCE;
            }
            case 12: {
                d4.c0_2 fieldValue = (d4.c0_2) value;
                // Edits whose fieldValue.a.b string is longer than 4000 characters are dropped
                // without calling the callback, while a length of exactly 4000 still passes.
                if (fieldValue.a.b.length() <= 4000) {
                    this.callback.invoke(fieldValue);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                int min;
                String str3 = (String) value;
                StringBuilder sb = new StringBuilder();
                int length = str3.length();
                for (int i = 0; i < length; i++) {
                    char charAt = str3.charAt(i);
                    // Character.isDigit also accepts non-ASCII decimal digits, so those survive
                    // the filter along with dots and commas. Every other character is removed.
                    if (Character.isDigit(charAt) || charAt == '.' || charAt == ',') {
                        sb.append(charAt);
                    }
                }
                // Commas become dots, so both separators are treated alike before the search for
                // the first dot.
                String replace = sb.toString().replace(',', '.');
                int i2 = 0;
                int i3 = 0;
                while (true) {
                    if (i3 >= replace.length()) {
                        min = -1;
                        break;
                    } else if (replace.charAt(i3) == '.') {
                        min = i3;
                        break;
                    } else {
                        i3++;
                    }
                }
                StringBuilder sb2 = new StringBuilder();
                int i4 = 0;
                while (i2 < replace.length()) {
                    int i5 = i4 + 1;
                    char charAt2 = replace.charAt(i2);
                    if (min == -1 || i4 <= min || charAt2 != '.') {
                        sb2.append(charAt2);
                    }
                    i2++;
                    i4 = i5;
                }
                String sb3 = sb2.toString();
                this.callback.invoke(sb3);
                return Unit.INSTANCE;
            }
            case 14: {
                int min2;
                // Repeats case 13 step for step, so a change to one filter needs the same change
                // in the other to keep both inputs consistent.
                String str4 = (String) value;
                StringBuilder sb4 = new StringBuilder();
                int length3 = str4.length();
                for (int i6 = 0; i6 < length3; i6++) {
                    char charAt3 = str4.charAt(i6);
                    if (Character.isDigit(charAt3) || charAt3 == '.' || charAt3 == ',') {
                        sb4.append(charAt3);
                    }
                }
                String replace2 = sb4.toString().replace(',', '.');
                int i7 = 0;
                int i8 = 0;
                while (true) {
                    if (i8 >= replace2.length()) {
                        min2 = -1;
                        break;
                    } else if (replace2.charAt(i8) == '.') {
                        min2 = i8;
                        break;
                    } else {
                        i8++;
                    }
                }
                StringBuilder sb5 = new StringBuilder();
                int i9 = 0;
                while (i7 < replace2.length()) {
                    int i10 = i9 + 1;
                    char charAt4 = replace2.charAt(i7);
                    if (min2 == -1 || i9 <= min2 || charAt4 != '.') {
                        sb5.append(charAt4);
                    }
                    i7++;
                    i9 = i10;
                }
                String sb6 = sb5.toString();
                this.callback.invoke(sb6);
                return Unit.INSTANCE;
            }
            // Kind 15 and any other unlisted value cast the input to ChartKind.
            default: {
                this.callback.invoke((ChartKind) value);
                return Unit.INSTANCE;
            }
        }
    }
}
