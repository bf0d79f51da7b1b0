/*
 * Turns fields of a Copying row model into display strings inside Compose, with one field per
 * classId. Each branch opens a replace group with its own key and closes it before returning, so
 * the composer keeps the branches apart. Money values that are null or empty show as an em dash.
 * The two percent branches store their formatted string in the composer's remembered slot, so
 * unchanged values are not reformatted.
 */
package app.dashboard;

import app.chart.model.Copying;
import app.util3.UiFormatUtils;

import androidx.compose.runtime.Composer;

import currency2.Money;

import kotlin.jvm.functions.Function2;

import money.format.MoneyFormatting;

import numberformat.NumberFormatter;

public final class RowTextFormatter implements Function2 {
    public final int classId;
    /**
     * Read on every invoke; only the percent branches keep anything derived from it between
     * compositions.
     */
    public final Copying model;

    public RowTextFormatter(Copying model, int classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // classId mapping: 0 stop loss, 1 open time, 2 current point percent, 3 entry point
        // percent, 4 volume, any other value take profit.
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    composer.startReplaceGroup(-451764013);
                    Money stopLoss = model.stopLoss;
                    String text = null;
                    Money money;
                    if (stopLoss != null) {
                        // An empty Money is handled like a missing one, so both end up as the
                        // dash.
                        money = stopLoss.isEmpty() ? null : stopLoss;
                    } else {
                        money = null;
                    }
                    // The two paths use inner group keys one apart, so a row with a stop loss and
                    // a row without one get different groups. Example: stopLoss null uses group
                    // 1925837751, text stays null and the result is the dash.
                    if (money == null) {
                        composer.startReplaceGroup(1925837751);
                    } else {
                        composer.startReplaceGroup(1925837752);
                        text = MoneyFormatting.formatFraction(money, false, null, null, composer, 126);
                    }
                    composer.endReplaceGroup();
                    // Dash fallback for when no amount was formatted.
                    String result = text == null ? "—" : text;
                    // Groups close in reverse order of opening: the inner one at the previous
                    // endReplaceGroup, the outer one here.
                    composer.endReplaceGroup();
                    return result;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    composer.startReplaceGroup(1075824399);
                    // Open time is formatted through UiFormatUtils with the short date-time
                    // formatter, and the composer is passed along.
                    String text = UiFormatUtils.rememberFormattedDateTime(model.openTime, UiFormatUtils.dateTimeShortFormatter(), composer, 14);
                    composer.endReplaceGroup();
                    return text;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    composer.startReplaceGroup(1252152656);
                    // composer.changed compares currentPointPercent with the value recorded at the
                    // last composition and stores the new one.
                    boolean percentChanged = composer.changed(model.currentPointPercent);
                    Object remembered = composer.rememberedValue();
                    // The percent is formatted and handed to o0 when it changed or O() returns androidx.compose.runtime.Composer.Companion.getEmpty();
                    // otherwise the earlier string is returned unchanged.
                    if (percentChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = NumberFormatter.formatPercentWith(model.currentPointPercent, false, false, 0, null, 15);
                        composer.updateRememberedValue(remembered);
                    }
                    String text = (String) remembered;
                    composer.endReplaceGroup();
                    return text;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    composer.startReplaceGroup(1428480913);
                    Object remembered = composer.rememberedValue();
                    // There is no changed check here: the first formatted entry percent stays in
                    // this remembered slot and is returned on later compositions.
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = NumberFormatter.formatPercentWith(model.entryPointPercent, false, false, 0, null, 15);
                        composer.updateRememberedValue(remembered);
                    }
                    String text = (String) remembered;
                    composer.endReplaceGroup();
                    return text;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    composer.startReplaceGroup(1604809170);
                    // Volume is formatted directly, without the null or empty check that the
                    // stop-loss and take-profit branches apply.
                    String text = MoneyFormatting.formatFraction(model.volume, false, null, null, composer, 126);
                    composer.endReplaceGroup();
                    return text;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    composer.startReplaceGroup(-628092270);
                    Money takeProfit = model.takeProfit;
                    String text = null;
                    Money money;
                    if (takeProfit != null) {
                        // Take profit follows the same empty-or-null rule as stop loss, under its
                        // own pair of inner group keys.
                        money = takeProfit.isEmpty() ? null : takeProfit;
                    } else {
                        money = null;
                    }
                    if (money == null) {
                        composer.startReplaceGroup(1675738456);
                    } else {
                        composer.startReplaceGroup(1675738457);
                        text = MoneyFormatting.formatFraction(money, false, null, null, composer, 126);
                    }
                    composer.endReplaceGroup();
                    String result = text == null ? "—" : text;
                    composer.endReplaceGroup();
                    return result;
                }
        }
    }
}
