/*
 * Builds one open position's widget text while taking part in a composition. The first figure is
 * the position's signed profit divided by the snapshot's total volume, formatted as money in the
 * snapshot's currency. The second is that profit times baseFactor, divided by balance plus total
 * profit, formatted as a percent for the given locale. Each figure falls back to a dash on its
 * own.
 */
package app.util3;

import app.base.TextJoin;
import app.cabinet.OpenPositionsFactory;
import currency2.Currency2;
import currency2.Money;
import decimal.NumberFactory;
import app.list.filter.DispatchFunction1;
import money.format.MoneyFormatting;
import app.numberformat.AmountFormatter;
import app.task.UiComposer;
import app.timezone.TimeZoneOffset;
import app.vector.VectorImage;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Formats one open position for the widget as two parts joined by a middle dot:
 * its amount relative to the snapshot total and its percent value.
 * A part that cannot be computed is shown as an em dash.
 */
public abstract class OpenPositionFormatter {
    public static VectorImage cachedImage;

    public static final String formatPositionLine(OpenPositionsSnapshot snapshot, OpenPositionItem position, Locale locale, UiComposer composer) {
        BigDecimal baseFactor = OpenPositionsFactory.baseFactor;
        BigDecimal total = snapshot.totalVolume;
        // A total of zero or less is treated as missing, so the share shows a dash instead of
        // dividing by it. The share keeps 8 decimals with HALF_UP, so a profit of 25 over a total
        // of 200 gives 0.12500000.
        int signum = total.signum();
        BigDecimal noPercent = null;
        if (signum <= 0) {
            total = null;
        }
        BigDecimal share;
        if (total != null) {
            share = OpenPositionsFactory.signedProfit(position).divide(total, 8, RoundingMode.HALF_UP);
        } else {
            share = null;
        }
        String percentText = "—";
        String shareText;
        if (share != null) {
            // Both branches open and close a group with a fixed key of their own, so the composer
            // sees a matching group structure whichever branch runs.
            composer.startGroup(1180287584);
            Currency2 currency = TimeZoneOffset.currencyFor(snapshot.currencyCode, 100, snapshot.currencySymbol);
            Money money = new Money(NumberFactory.fromDecimal(share), currency);
            Integer fractionDigits = 2;
            // The formatting callback is created only when the composer holds nothing for this
            // slot. Later recompositions reuse the remembered instance.
            Object remembered = composer.rememberedValue();
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new DispatchFunction1(28);
                composer.updateRememberedValue(remembered);
            }
            shareText = AmountFormatter.format(money, fractionDigits, (Function1) remembered, composer, 432, 0);
            composer.endGroup(false);
        } else {
            composer.startGroup(1180592283);
            composer.endGroup(false);
            shareText = "—";
        }
        // When balance plus total profit is zero, the percent stays null and shows a dash. For
        // example, a profit of 30 times baseFactor 100 over a sum of 1200 gives 2.50 with two
        // decimals.
        BigDecimal add = snapshot.balance.add(snapshot.totalProfit);
        BigDecimal percent = add.signum() != 0
                ? OpenPositionsFactory.signedProfit(position).multiply(OpenPositionsFactory.baseFactor).divide(add, 2, RoundingMode.HALF_UP)
                : noPercent;
        if (percent != null) {
            String formatPercentWith = MoneyFormatting.formatPercentWith(percent, true, false, 0, locale, 6);
            // A null result from the percent formatter also leaves the dash in place.
            if (formatPercentWith != null) {
                percentText = formatPercentWith;
            }
        }
        return TextJoin.join(" · ", new String[]{shareText, percentText});
    }
}
