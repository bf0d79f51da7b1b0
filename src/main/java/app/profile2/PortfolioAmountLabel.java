/*
 * Formats one field of a PendingOrder as text inside composition, picking the field by kind: stop
 * loss (0), time (1), volume via a string resource (2), price (3) or take profit (any other). Each
 * branch opens its own replace group and closes it before returning, which keeps the composer's
 * group structure balanced. The optional stop-loss and take-profit values fall back to a
 * placeholder.
 */
package app.profile2;

import components.OrderResourceIds;

import app.flowutil.DecimalMath;

import app.util3.UiFormatUtils;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function2;

import numberformat.NumberFormatter;

import app.chart.model.PendingOrder;

import resources.StringResources;

import androidx.compose.runtime.Composer;

public final class PortfolioAmountLabel
implements Function2 {
    public final int kind;
    public final PendingOrder item;

    public PortfolioAmountLabel(PendingOrder pendingOrder, int kind) {
        this.kind = kind;
        this.item = pendingOrder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        // Shown when an optional value is missing or zero
        String text = "\u2014";
        PendingOrder pendingOrder = this.item;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                composer.startReplaceGroup(-1156578379);
                BigDecimal stopLoss = pendingOrder.stopLoss;
                // A value that DecimalMath.isZero accepts is treated like null, so it also shows
                // the placeholder. A non-zero value shows formatTrimmed's output unless that
                // output is null.
                if (stopLoss != null) {
                    if (DecimalMath.isZero(stopLoss)) {
                        stopLoss = null;
                    }
                    if (stopLoss != null) {
                        String formatted = NumberFormatter.formatTrimmed(stopLoss, null);
                        if (formatted != null) {
                            text = formatted;
                        }
                    }
                }
                composer.endReplaceGroup();
                return text;
            }
            case 1: {
                composer.startReplaceGroup(-1444341511);
                // The time is formatted with the short date-time formatter through a remembered
                // helper that takes the composer.
                String formatted = UiFormatUtils.rememberFormattedDateTime(pendingOrder.time,
                        UiFormatUtils.dateTimeShortFormatter(), composer, 14);
                composer.endReplaceGroup();
                return formatted;
            }
            case 2: {
                composer.startReplaceGroup(435185112);
                // The resource id depends on the order itself, and the volume fills its single
                // format argument. toPlainString avoids exponent notation, so a volume of 1E+2
                // becomes 100.
                String formatted = StringResources.getFormattedString(OrderResourceIds.resourceIdFor(pendingOrder),
                        new Object[]{pendingOrder.volume.toPlainString()}, composer);
                composer.endReplaceGroup();
                return formatted;
            }
            case 3: {
                composer.startReplaceGroup(-1980255561);
                // Unlike stop loss and take profit, the price gets no placeholder fallback.
                String formatted = NumberFormatter.formatTrimmed(pendingOrder.price, null);
                composer.endReplaceGroup();
                return formatted;
            }
            default: {
                composer.startReplaceGroup(1258862294);
                BigDecimal takeProfit = pendingOrder.takeProfit;
                // Same rule as stop loss: null, a zero value or a null formatter result all leave
                // the placeholder.
                if (takeProfit != null) {
                    if (DecimalMath.isZero(takeProfit)) {
                        takeProfit = null;
                    }
                    if (takeProfit != null) {
                        String formatted = NumberFormatter.formatTrimmed(takeProfit, null);
                        if (formatted != null) {
                            text = formatted;
                        }
                    }
                }
                composer.endReplaceGroup();
                return text;
            }
        }
    }
}
