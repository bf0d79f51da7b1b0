/*
 * Turns one market quote into the display strings of a widget preview, formatting numbers with the
 * device's default locale and the quote's own decimal count. Missing prices, chart points or
 * change values become an em dash instead of null. The class also holds a fixed list pairing four
 * CFD markets with their title string ids.
 */
package app.market.widget;

import com.litefinance.cabinet.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.t_2;

import collections.CollectionUtils;

import app.market3.MarketType;

import app.market3.TextMatcher;

import app.util3.PriceFormatter;

import app.widget.state2.WidgetPreviewUi;

import app.animation.SpecialEffectsUtil;

import numberformat.NumberFormatter;

public abstract class MarketWidgetMapper {

    public static final List MARKET_TITLES = Arrays.asList(new Pair<>(MarketType.CfdNyse, Integer.valueOf(R.string.market_widget_title_cfdNyse)), new Pair<>(MarketType.CfdNasdaq, Integer.valueOf(R.string.market_widget_title_cfdNasdaq)), new Pair<>(MarketType.CfdEpa, Integer.valueOf(R.string.market_widget_title_cfdEpa)), new Pair<>(MarketType.CfdHkex, Integer.valueOf(R.string.cfdHkex)));

    public static final WidgetPreviewUi buildMarketWidgetState(TextMatcher textMatcher) {
        Locale locale = Locale.getDefault();
        BigDecimal bigDecimal = textMatcher.price;
        int i = textMatcher.decimals;
        BigDecimal bigDecimal2 = textMatcher.previousPrice;
        // The absolute change exists only when both the current and the previous price do; for
        // example, 101.5 and 100 give 1.5.
        BigDecimal bigDecimalSubtract = (bigDecimal == null || bigDecimal2 == null) ? null : bigDecimal.subtract(bigDecimal2);
        BigDecimal bigDecimal3 = textMatcher.changePercent;
        // With both change and percent, the text is the change, a middle dot, then the percent;
        // with a percent only, it is just the percent; without a percent, it is an em dash even
        // when a change exists.
        String strFormatPercentWith$default = (bigDecimalSubtract == null || bigDecimal3 == null) ? bigDecimal3 != null ? NumberFormatter.formatPercentWith$default(bigDecimal3, false, true, 0, null, 13) : "—" : SpecialEffectsUtil.concat3(PriceFormatter.formatChange(bigDecimalSubtract, i, locale), " · ", NumberFormatter.formatPercentWith$default(bigDecimal3, false, true, 0, null, 13));
        String str = textMatcher.symbol;
        // The fallback symbol replaces the symbol whenever t_2.y returns true for it.
        if (t_2.y(str)) {
            str = textMatcher.fallbackSymbol;
        }
        String str2 = str;
        String strFormatPrice = bigDecimal != null ? PriceFormatter.formatPrice(bigDecimal, i, locale) : null;
        if (strFormatPrice == null) {
            strFormatPrice = "—";
        }
        // A missing change counts as non-negative, as does zero, so only a strictly negative
        // change sets this flag to false.
        boolean z = bigDecimalSubtract == null || bigDecimalSubtract.compareTo(BigDecimal.ZERO) >= 0;
        // The price is formatted again for a separate constructor argument, so both slots receive
        // the same string.
        String strFormatPrice2 = bigDecimal != null ? PriceFormatter.formatPrice(bigDecimal, i, locale) : null;
        if (strFormatPrice2 == null) {
            strFormatPrice2 = "—";
        }
        BigDecimal bigDecimal4 = textMatcher.ask;
        String strFormatPrice3 = bigDecimal4 != null ? PriceFormatter.formatPrice(bigDecimal4, i, locale) : null;
        if (strFormatPrice3 == null) {
            strFormatPrice3 = "—";
        }
        List list = textMatcher.chartPoints;
        // The first and last chart points are formatted as floats with the quote's decimals; when
        // either item is null, its label becomes an em dash.
        Number fFirstItem = CollectionUtils.firstItem(list);
        String strFormatFloatValue = fFirstItem != null ? PriceFormatter.formatFloatValue(fFirstItem.floatValue(), i, locale) : null;
        if (strFormatFloatValue == null) {
            strFormatFloatValue = "—";
        }
        Number fLastItem = CollectionUtils.lastItem(list);
        String strFormatFloatValue2 = fLastItem != null ? PriceFormatter.formatFloatValue(fLastItem.floatValue(), i, locale) : null;
        String str3 = strFormatFloatValue2 != null ? strFormatFloatValue2 : "—";
        // Style 3 is DateFormat.SHORT, so the stamp is the current local time without seconds.
        String updatedAt = DateFormat.getTimeInstance(3, locale).format(new Date());
        return new WidgetPreviewUi(str2, strFormatPrice, strFormatPercentWith$default, z, strFormatPrice2, strFormatPrice3, list, strFormatFloatValue, str3, updatedAt);
    }
}
