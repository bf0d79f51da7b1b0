/*
 * Renders the balance widget from a SelreLinSnapshot and formats its money and time strings.
 * Screen builds the locale, a LocalizedNumberFormatter and the outer modifiers, then hands them to
 * BalanceContent. Card runs BalanceStateContent, and Details picks Summary when compact and
 * Content otherwise, both drawing through Surface. Most drawing functions pack a flag per argument
 * into an int and pass a check on it to composer.T. Every one finally stores a lambda holding its
 * own arguments in the d field of composer.u() when that is non-null.
 */
package app.widget.balance;

import android.content.Context;
import android.content.Intent;

import app.common.util.BalanceCardContent;

import app.task.n_2;
import app.task.q1_2;

import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;

import app.fileimport.SwitchLambda;

import app.ui.compose2.ComposeDispatchLambda;
import app.ui.compose2.ComposeNavigationFunction;
import app.ui.compose2.StatefulComposeLambda;

import currency.QrCodeWriter;

import feedback.WidgetContentLambda;

import app.text2.LocalizedNumberFormatter;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import k6.m_2;
import k6.o_2;
import k6.r_2;

import app.form.ProviderFactory;

import currency2.Currency2;
import currency2.Money;
import currency2.OtherUnit;

import moneyformat.MoneyFormatting;

import decimal.NumberFactory;
import decimal.Value;

import s6.p_2;

import app.actions.ScreenContentLambda;

import app.navigation.SwitchFunction;

import app.deposit.TextContentLambda;

import app.ui.widgets.LocaleUtils;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.StatusComponents;
import theme.WidgetColors;
import theme.WidgetTheme;

import app.text3.o0_2;

public abstract class SelreLinWidgetKt {
    /**
     * Built once in the static block from SwitchFunction(9) and passed by Divider as its content,
     * so every divider reuses the same instance.
     */
    public static final k2.b_2 emptyContent;

    static {
        SwitchFunction function = new SwitchFunction(9);
        emptyContent = new k2.b_2(function, false, -1458910427);
    }

    public static final void Screen(Context context, SelreLinSnapshot snapshot, boolean compact, Intent intent, n_2 composer, int i) {
        composer.f0(-1427625106);
        // Each argument adds one of two flags. With i = 0 and every check false, i2 = 2 | 16 | 128
        // | 1024 = 1170, and i2 & 0x493 (1171) equals 1170, so T's second argument is false. Any
        // check that returns true adds 4, 32, 256 or 2048 instead, which makes it true.
        int i2 = i | (composer.i(context) ? 4 : 2) | (composer.i(snapshot) ? 32 : 16) | (composer.h(compact) ? 256 : 128)
                | (composer.i(intent) ? 2048 : 1024);
        if (composer.T(i2 & 1, (i2 & 0x493) != 1170)) {
            long size = ((k4.h_2) composer.k(k6.i_2.a)).a;
            n6.e_2 action;
            if (intent != null) {
                action = n6.g_2.a(intent);
            } else {
                action = null;
            }
            Locale locale = LocaleUtils.getLocale(context);
            LocalizedNumberFormatter localizedNumberFormatter = new LocalizedNumberFormatter(new ProviderFactory(19, locale));
            m_2 companion = m_2.a;
            o_2 modifierP = ad.ma_2.a(c8.u_2.d(companion), 24);
            o_2 modifierF = zc.f9_2.a(modifierP, WidgetColors.widgetBackground);
            // A null intent leaves the background modifier as it is, so no n6.e_2 action is
            // attached.
            o_2 modifierClickable = action != null ? ad.g1_2.a(modifierF, action) : modifierF;
            o_2 modifierC = c8.u_2.c(companion);
            k2.b_2 content = k2.c_2.e(-1003528240, true,
                    new BalanceContent(modifierClickable, context, snapshot, localizedNumberFormatter, size, locale, compact), composer);
            ad.jh_2.a(modifierC, s6.c_2.g, content, composer, 384, 0);
        } else {
            composer.W();
        }
        // The lambda stored in d captures the same arguments as this call, with the caller's i
        // rather than the packed i2.
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new WidgetContentLambda(context, snapshot, compact, intent, i, 2);
        }
    }

    public static final void Content(SelreLinSnapshot snapshot, LocalizedNumberFormatter formatter, Context context, boolean showActions, n_2 composer, int i) {
        composer.f0(-358139222);
        int i2 = i;
        // A flag is computed only when the caller left that argument's bits clear. If i & 6 is
        // nonzero, for example, the snapshot's bits come from i unchanged.
        if ((i & 6) == 0) {
            i2 |= composer.i(snapshot) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.g(formatter) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.i(context) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.h(showActions) ? 2048 : 1024;
        }
        if (composer.T(i2 & 1, (i2 & 1171) != 1170)) {
            Surface(k2.c_2.e(1601161565, true, new WidgetContentLambda(3, context, snapshot, formatter, showActions), composer), composer, 6);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new BalanceCardContent(snapshot, formatter, context, showActions, i);
        }
    }

    public static final void Summary(SelreLinSnapshot selreLinSnapshot, LocalizedNumberFormatter localizedNumberFormatter, Context context, n_2 composer, int i) {
        composer.f0(535388948);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composer.i(selreLinSnapshot) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.g(localizedNumberFormatter) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.i(context) ? 256 : 128;
        }
        // Only three arguments are packed here, so the check masks with 147 (128 + 16 + 2 + 1) and
        // compares with 146, the value when every check is false and bit 0 is clear.
        if (composer.T(i2 & 1, (i2 & 147) != 146)) {
            Surface(k2.c_2.e(1383573441, true, new SwitchLambda(8, context, selreLinSnapshot, localizedNumberFormatter), composer), composer, 6);
            ServiceLocator.Spacer(12, 6, composer, null);
            Surface(k2.c_2.e(-1308404296, true, new ScreenContentLambda(19, context, selreLinSnapshot), composer), composer, 6);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeDispatchLambda(selreLinSnapshot, localizedNumberFormatter, context, i, 6);
        }
    }

    /**
     * Builds a modifier from s6.u_2 and 16, combines it with WidgetColors.cardBackground, and
     * passes content through BalanceSlotContent variant 0, which calls it with the composer and 0.
     * Callers here pass i = 6, so T receives 0 and false.
     */
    public static final void Surface(k2.b_2 content, n_2 composer, int i) {
        composer.f0(-350080925);
        if (composer.T(i & 1, (i & 3) != 2)) {
            o_2 modifierP = ad.ma_2.a(new s6.u_2(x6.e_2.a), 16);
            android.support.v4.media.session.a_2.a(zc.f9_2.a(modifierP, WidgetColors.cardBackground), 0, 0,
                    k2.c_2.e(-1022168743, true, new BalanceSlotContent(0, content), composer), composer, 3072, 6);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeNavigationFunction(content, i, 1);
        }
    }

    /**
     * The second argument to T is true for any nonzero i, and the content drawn is always the
     * shared emptyContent.
     */
    public static final void Divider(int i, n_2 composer) {
        composer.f0(-1764728761);
        if (composer.T(i & 1, i != 0)) {
            ad.jh_2.a(b8.g0_2.g(new s6.u_2(x6.e_2.a), 16, 0.0F, 0.0F, 0.0F, 14), null, emptyContent, composer, 384, 2);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SwitchFunction(i, 8);
        }
    }

    /**
     * Shows a label and a value either stacked, through LabeledValueContent, or in one row,
     * through StatusComponents.showCard. In i2, the bit value 4 marks stacked as omitted, 8 marks
     * color and 16 marks trailing.
     */
    public static final void LabeledValue(String label, String value, boolean stacked, x6.a_2 color, r_2 trailing, n_2 composer, int i, int i2) {
        composer.f0(655054640);
        int dirty = i | (composer.g(label) ? 4 : 2) | (composer.g(value) ? 32 : 16);
        int stackedDefault = i2 & 4;
        if (stackedDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composer.h(stacked) ? 256 : 128;
        }
        x6.a_2 textColor = color;
        if ((i2 & 8) == 0) {
            dirty |= composer.i(color) ? 2048 : 1024;
        } else {
            dirty |= 1024;
        }
        int trailingDefault = i2 & 0x10;
        r_2 trailingContent = trailing;
        if (trailingDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.i(trailing) ? 16384 : 8192;
        }
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.Y();
            // Defaults are applied only in the else branch: stacked becomes false, color becomes
            // WidgetColors.primaryText, and trailing becomes null. When bit 0 of i is set and
            // composer.B() returns false, they are skipped, but the color flag bits are still
            // cleared if color was omitted.
            if ((i & 1) != 0 && !composer.B()) {
                composer.W();
                if ((i2 & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (stackedDefault != 0) {
                    stacked = false;
                }
                if ((i2 & 8) != 0) {
                    r6.b_2 primaryText = WidgetColors.primaryText;
                    dirty &= ~0x1c00;
                    textColor = primaryText;
                }
                if (trailingDefault != 0) {
                    trailingContent = null;
                }
            }
            composer.r();
            if (stacked) {
                composer.d0(-1598393674);
                // Alignment code 1 is used for left-to-right layouts and 2 when LocaleUtils.isRtl
                // reports right-to-left. Label uses the same rule.
                int alignment = !LocaleUtils.isRtl(composer) ? 1 : 2;
                android.support.v4.media.session.a_2.a(b8.g0_2.e(new s6.u_2(x6.e_2.a), 16, 4), 0, 0,
                        k2.c_2.e(1547439295, true, new LabeledValueContent(label, alignment, value, textColor), composer), composer, 3072, 6);
                composer.q(false);
            } else {
                composer.d0(-1597732351);
                float f = 16;
                float f1 = 8;
                p_2 padding = new p_2(b8.g0_2.h(f), b8.g0_2.h(f1), b8.g0_2.h(f), b8.g0_2.h(f1));
                // The flags are forwarded in showCard's order. Label and value keep their slots
                // (0xe and 0x70), while shifting left by 3 moves color from 0x1c00 to 0xe000 and
                // trailing from 0xe000 to 0x70000. A color flag of 2048, for example, arrives as
                // 16384.
                int shifted = dirty << 3;
                StatusComponents.showCard(label, value, padding, textColor, trailingContent, 12, composer,
                        dirty & 0xe | 0x180000 | dirty & 0x70 | 0xe000 & shifted | shifted & 0x70000, 8);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new StatefulComposeLambda(label, value, stacked, textColor, trailingContent, i, i2);
        }
    }

    /**
     * Chooses the layout from compact, Summary when true and Content otherwise, remapping the
     * packed flags to each callee's argument order.
     */
    public static final void Details(Context context, SelreLinSnapshot snapshot, LocalizedNumberFormatter formatter, boolean compact, boolean showActions, n_2 composer, int i) {
        composer.f0(-737311685);
        int i2 = i | (composer.i(context) ? 4 : 2) | (composer.i(snapshot) ? 32 : 16) | (composer.g(formatter) ? 256 : 128)
                | (composer.h(compact) ? 2048 : 1024) | (composer.h(showActions) ? 16384 : 8192);
        if (composer.T(i2 & 1, (i2 & 9363) != 9362)) {
            if (compact) {
                composer.d0(-789496625);
                // Summary takes snapshot, formatter, context. Shifting left by 6 moves context's
                // flag from bits 1–3 into bits 7–9, so 4 becomes 256. Shifting right by 3 moves
                // snapshot and formatter down one slot, so 32 becomes 4 and 256 becomes 32.
                Summary(snapshot, formatter, context, composer, i2 << 6 & 0x380 | i2 >> 3 & 0x7e);
                composer.q(false);
            } else {
                composer.d0(-789402819);
                int i3 = i2 >> 3;
                // Content also takes showActions: i3 & 0x1c00 moves its flag from bits 13–15 down
                // to bits 10–12, so 16384 becomes 2048. Compact's shifted flag lands in bits 7–9,
                // which none of these masks keep.
                Content(snapshot, formatter, context, showActions, composer, i2 << 6 & 0x380 | i3 & 0x7e | i3 & 0x1c00);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new BalanceDetailsContent(context, snapshot, formatter, compact, showActions, i, 1);
        }
    }

    /**
     * Draws text with WidgetTheme.typography.label and WidgetColors.secondaryText, aligned by the
     * same isRtl rule as LabeledValue. Only the text's flag (i2 & 14) is forwarded.
     */
    public static final void Label(String text, n_2 composer, int i) {
        composer.f0(-435719710);
        int i2 = (composer.g(text) ? 4 : 2) | i;
        if (composer.T(i2 & 1, (i2 & 3) != 2)) {
            boolean zIsRtl = LocaleUtils.isRtl(composer);
            o0_2 textStyle = WidgetTheme.typography.label;
            r6.b_2 textColor = WidgetColors.secondaryText;
            int alignment = !zIsRtl ? 1 : 2;
            ServiceLocator.Text(text, new s6.u_2(x6.e_2.a), textStyle, textColor, new w6.c_2(alignment), 0, composer, i2 & 14, 32);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TextContentLambda(text, i, 7);
        }
    }

    /**
     * Card does not branch on the snapshot itself; it runs BalanceStateContent as its content, and
     * that object picks labels and Details from the status.
     */
    public static final void Card(Context context, SelreLinSnapshot snapshot, LocalizedNumberFormatter formatter, boolean compact, boolean showActions, n_2 composer, int i) {
        composer.f0(1115372634);
        int i2 = i | (composer.i(context) ? 4 : 2) | (composer.i(snapshot) ? 32 : 16) | (composer.g(formatter) ? 256 : 128)
                | (composer.h(compact) ? 2048 : 1024) | (composer.h(showActions) ? 16384 : 8192);
        if (composer.T(i2 & 1, (i2 & 9363) != 9362)) {
            android.support.v4.media.session.a_2.a(new s6.u_2(x6.e_2.a), 0, 0,
                    k2.c_2.e(463702052, true, new BalanceStateContent(snapshot, context, formatter, compact, showActions), composer), composer, 3072, 6);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new BalanceDetailsContent(context, snapshot, formatter, compact, showActions, i, 0);
        }
    }

    /**
     * Returns an em dash when either the currency code or the amount is null. Otherwise it formats
     * the amount as Money in the currency that QrCodeWriter.currencyFor returns for the code and
     * isCent.
     */
    public static final String formatBalance(SelreLinSnapshot selreLinSnapshot, BigDecimal bigDecimal, LocalizedNumberFormatter localizedNumberFormatter) {
        String str = selreLinSnapshot.currencyCode;
        if (str == null || bigDecimal == null) {
            return "\u2014";
        }
        Currency2 currencyG = QrCodeWriter.currencyFor(str, 100, selreLinSnapshot.isCent);
        String str2 = selreLinSnapshot.currencyLabel;
        if (str2 != null) {
            // A label that only repeats the currency code is not shown.
            if (kotlin.text.t_2.y(str2) || str2.equalsIgnoreCase(str) || str2.equalsIgnoreCase(kotlin.text.v_2.f0(3, str))) {
                str2 = null;
            }
            if (str2 != null) {
                // A surviving label replaces only the display name, because OtherUnit keeps the
                // minor unit factor, code and rounding of the looked-up currency. With
                // currencyLabel "usd" and code "USD", equalsIgnoreCase matches, so the looked-up
                // currency is used unchanged.
                currencyG = new OtherUnit(currencyG.getMinorUnitFactor(), str2, currencyG.getCurrencyCode(), currencyG.isRoundedToWhole());
            }
        }
        Value amount = NumberFactory.fromDecimal(bigDecimal);
        return MoneyFormatting.format(localizedNumberFormatter, new Money(amount, currencyG));
    }

    public static final String formatUpdateTime(SelreLinSnapshot selreLinSnapshot, Locale locale) {
        // Zero or negative timestamps yield an em dash here, whereas BalanceStateContent treats
        // only exactly 0 as missing data.
        if (selreLinSnapshot.updatedAtEpochMs <= 0L) {
            return "\u2014";
        }
        // The time is formatted with DateFormat.SHORT (3) for the given locale and passed to
        // y.y_2.e along with the Unicode left-to-right mark.
        return y.y_2.e("\u200e", DateFormat.getTimeInstance(3, locale).format(new Date(selreLinSnapshot.updatedAtEpochMs)));
    }
}
