package app.dashboard;

import app.chart.model.Copying;
import app.util3.UiFormatUtils;

import app.task.j_2;
import app.task.n_2;

import currency2.Money;

import kotlin.jvm.functions.Function2;

import money.format.MoneyFormatting;

import numberformat.NumberFormatter;

/**
 * Formats one field of a copying row. 0 is stop loss, 1 open time, 2 current point percent, 3
 * entry point percent, 4 volume, and anything else take profit.
 */
public final class RowTextFormatter implements Function2 {
    public final int classId;
    public final Copying model;

    public RowTextFormatter(Copying model, int classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (classId) {
            case 0:
                {
                    n_2 composer = (n_2) composerArg;
                    composer.d0(-451764013);
                    Money stopLoss = model.stopLoss;
                    String text = null;
                    Money money;
                    if (stopLoss != null) {
                        // An empty Money is treated like a missing one and shown as "—".
                        money = stopLoss.isEmpty() ? null : stopLoss;
                    } else {
                        money = null;
                    }
                    if (money == null) {
                        // Each branch passes its own key to d0, and the two q(false) calls below
                        // close both d0 calls of this branch.
                        composer.d0(1925837751);
                    } else {
                        composer.d0(1925837752);
                        text = MoneyFormatting.formatFraction(money, false, null, null, composer, 126);
                    }
                    composer.q(false);
                    String result = text == null ? "—" : text;
                    composer.q(false);
                    return result;
                }
            case 1:
                {
                    n_2 composer = (n_2) composerArg;
                    composer.d0(1075824399);
                    String text = UiFormatUtils.rememberFormattedDateTime(model.openTime, UiFormatUtils.dateTimeShortFormatter(), composer, 14);
                    composer.q(false);
                    return text;
                }
            case 2:
                {
                    n_2 composer = (n_2) composerArg;
                    composer.d0(1252152656);
                    Object remembered = composer.O();
                    // The percent is formatted and handed to o0 only when O() returns j_2.a;
                    // otherwise the earlier string is returned unchanged.
                    if (remembered == j_2.a) {
                        // The percent is formatted with fixed flags and zero in the integer slot;
                        // keep the arguments the same as case 3 so both columns look alike.
                        remembered = NumberFormatter.formatPercentWith(model.currentPointPercent, false, false, 0, null, 15);
                        composer.o0(remembered);
                    }
                    String text = (String) remembered;
                    composer.q(false);
                    return text;
                }
            case 3:
                {
                    n_2 composer = (n_2) composerArg;
                    composer.d0(1428480913);
                    Object remembered = composer.O();
                    if (remembered == j_2.a) {
                        remembered = NumberFormatter.formatPercentWith(model.entryPointPercent, false, false, 0, null, 15);
                        composer.o0(remembered);
                    }
                    String text = (String) remembered;
                    composer.q(false);
                    return text;
                }
            case 4:
                {
                    n_2 composer = (n_2) composerArg;
                    composer.d0(1604809170);
                    // Volume has no null or empty check and no dash fallback, unlike stop loss and
                    // take profit.
                    String text = MoneyFormatting.formatFraction(model.volume, false, null, null, composer, 126);
                    composer.q(false);
                    return text;
                }
            default:
                {
                    n_2 composer = (n_2) composerArg;
                    composer.d0(-628092270);
                    Money takeProfit = model.takeProfit;
                    String text = null;
                    Money money;
                    if (takeProfit != null) {
                        // Take profit mirrors stop loss: null or empty shows "—".
                        money = takeProfit.isEmpty() ? null : takeProfit;
                    } else {
                        money = null;
                    }
                    if (money == null) {
                        composer.d0(1675738456);
                    } else {
                        composer.d0(1675738457);
                        text = MoneyFormatting.formatFraction(money, false, null, null, composer, 126);
                    }
                    composer.q(false);
                    String result = text == null ? "—" : text;
                    composer.q(false);
                    return result;
                }
        }
    }
}
