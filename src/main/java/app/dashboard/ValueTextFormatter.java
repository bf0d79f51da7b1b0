/*
 * Turns fields of an Opened trade model into display strings inside Compose, with classId choosing
 * the field. Take profit and stop loss fall back to an em dash when they are null, when
 * DecimalMath.isZero reports zero, or when formatting yields null. Prices and time are returned as
 * formatted. Each branch opens and closes one replace group with its own key.
 */
package app.dashboard;

import app.chart.model.Opened;
import app.flowutil.DecimalMath;
import app.util3.UiFormatUtils;

import androidx.compose.runtime.Composer;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function2;

import numberformat.NumberFormatter;

public final class ValueTextFormatter implements Function2 {
    public final int classId;
    public final Opened model;

    public ValueTextFormatter(Opened model, int classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        // classId mapping: 0 take profit, 1 open time, 2 open price, 3 current price, any other
        // value stop loss.
        switch (classId) {
            case 0:
                {
                    composer.startReplaceGroup(-1939473507);
                    BigDecimal takeProfit = model.takeProfit;
                    String text;
                    if (takeProfit != null) {
                        // A value that DecimalMath.isZero accepts is cleared to null, so a zero
                        // level shows as the dash. Example: takeProfit null leads straight to the
                        // dash.
                        if (DecimalMath.isZero(takeProfit)) {
                            takeProfit = null;
                        }
                        if (takeProfit != null) {
                            text = NumberFormatter.formatTrimmed(takeProfit, null);
                            // formatTrimmed can return null; in that case the dash is shown as
                            // well.
                            if (text == null) {
                                text = "—";
                            }
                        } else {
                            text = "—";
                        }
                    } else {
                        text = "—";
                    }
                    composer.endReplaceGroup();
                    return text;
                }
            case 1:
                {
                    composer.startReplaceGroup(1472168153);
                    String text = UiFormatUtils.rememberFormattedDateTime(model.openTime, UiFormatUtils.dateTimeShortFormatter(), composer, 14);
                    composer.endReplaceGroup();
                    return text;
                }
            case 2:
                {
                    composer.startReplaceGroup(2120395610);
                    // No dash fallback here: whatever formatTrimmed returns for the open price,
                    // null included, is returned as is.
                    String text = NumberFormatter.formatTrimmed(model.openPrice, null);
                    composer.endReplaceGroup();
                    return text;
                }
            case 3:
                {
                    composer.startReplaceGroup(-1526344229);
                    // Same handling as the open price: no zero or null check on currentPrice.
                    String text = NumberFormatter.formatTrimmed(model.currentPrice, null);
                    composer.endReplaceGroup();
                    return text;
                }
            default:
                {
                    composer.startReplaceGroup(1707266332);
                    BigDecimal stopLoss = model.stopLoss;
                    String text;
                    if (stopLoss != null) {
                        // Stop loss uses the same zero, null and failed-format rules as take
                        // profit in branch 0.
                        if (DecimalMath.isZero(stopLoss)) {
                            stopLoss = null;
                        }
                        if (stopLoss != null) {
                            text = NumberFormatter.formatTrimmed(stopLoss, null);
                            if (text == null) {
                                text = "—";
                            }
                        } else {
                            text = "—";
                        }
                    } else {
                        text = "—";
                    }
                    composer.endReplaceGroup();
                    return text;
                }
        }
    }
}
