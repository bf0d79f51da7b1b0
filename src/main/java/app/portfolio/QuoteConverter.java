/*
 * Converts amounts between currencies using a map of quotes keyed by concatenated currency codes
 * or by symbol, and values price moves in points. convertCurrency tries a direct or inverse pair,
 * then falls back to two legs through USD. pointValue, detailsProfit, scaledModelValue and
 * applyQuotePrice build on it to turn a price difference and volume into money; applyQuotePrice
 * returns a copy of a trade carrying the current price and that profit. The command-code sets
 * decide whether a trade is valued against bid or ask.
 */
package app.portfolio;

import com.garmetor.common.websocket.data.entity.InstrumentDetails;
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel;
import com.garmetor.common.websocket.data.entity.TradeNetworkModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.text.t_2;

import s70.s_2;

import app.flowutil.DecimalMath;

public abstract class QuoteConverter {
    public static final Set<Integer> marketTypes = s_2.C(new Integer[]{0, 1});
    public static final Set<Integer> derivativeTypes = s_2.C(new Integer[]{0, 2, 4, 6});
    public static final Set<Integer> contractModes = s_2.C(new Integer[]{0, 2});
    public static final Set<Integer> tickModes = Collections.singleton(1);

    /**
     * Returns the value of the first entry, in map iteration order, whose key passes t_2.o against
     * str + str2; null when none does.
     */
    public static final QuoteNetworkModel findQuote(Map map, String str, String str2) {
        Object obj;
        Iterator it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (t_2.o(false, (String) ((Map.Entry) obj).getKey(), str + str2)) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null) {
            return (QuoteNetworkModel) entry.getValue();
        }
        return null;
    }

    /**
     * The amount comes back unchanged when kotlin.text.s_2.l holds for the two codes or the amount
     * is zero. Any pair that cannot be resolved yields zero, not an exception.
     */
    public static final BigDecimal convertCurrency(Map map, String str, String str2, BigDecimal bigDecimal) {
        if (kotlin.text.s_2.l(str, str2) || DecimalMath.isZero(bigDecimal)) {
            return bigDecimal;
        }
        Set<String> keySet = map.keySet();
        if (!(keySet instanceof Collection) || !keySet.isEmpty()) {
            // Returns at the first key matching either orientation, trying the direct quote's bid
            // before the inverse quote. E.g. EUR to USD with EURUSD bid 1.1 turns 100 into 110.
            for (String str3 : keySet) {
                if (!t_2.o(false, str3, str + str2) && !t_2.o(false, str3, str2 + str)) {
                    continue;
                }
                QuoteNetworkModel direct = findQuote(map, str, str2);
                if (direct != null) {
                    BigDecimal bigDecimal2 = bigDecimal.multiply(direct.bid);
                    if (bigDecimal2 != null) {
                        return bigDecimal2;
                    }
                }
                QuoteNetworkModel inverse = findQuote(map, str2, str);
                if (inverse != null) {
                    // Only the inverse pair's ask is used here, passed to DecimalMath.divide with
                    // ONE.
                    return bigDecimal.multiply(DecimalMath.divide(20, BigDecimal.ONE, inverse.ask));
                }
                return BigDecimal.ZERO;
            }
        }
        // No direct pair: convert through USD
        if (map.containsKey(str + "USD") && map.containsKey("USD" + str2) || map.containsKey("USD" + str) && map.containsKey("USD" + str2) || map.containsKey("USD" + str) && map.containsKey(str2 + "USD") || map.containsKey(str + "USD") && map.containsKey(str2 + "USD")) {
            // Each leg is converted with amount one and both rates multiplied onto the amount, so
            // each recursive call resolves a single pair; the condition above checks that each leg
            // has a key in one orientation.
            BigDecimal bigDecimal6 = BigDecimal.ONE;
            return bigDecimal.multiply(convertCurrency(map, str, "USD", bigDecimal6)).multiply(convertCurrency(map, "USD", str2, bigDecimal6));
        }
        return BigDecimal.ZERO;
    }

    /**
     * Money value of one point for volume bigDecimal in currency str. contractModes use
     * contractSize × point × volume; tickModes use point × volume × tickValue / tickSize and need
     * a positive tickSize; anything else gives zero. E.g. contractSize 100000, point 0.00001,
     * volume 1 and rate 1 give 1 per point.
     */
    public static final BigDecimal pointValue(InstrumentDetails instrumentDetails, Map map, BigDecimal bigDecimal, String str) {
        BigDecimal tickSize = instrumentDetails.tickSize;
        String currencyProfit = instrumentDetails.currencyProfit;
        BigDecimal point = instrumentDetails.point;
        if (contractModes.contains(Integer.valueOf(instrumentDetails.profitMode))) {
            return instrumentDetails.contractSize.multiply(point).multiply(bigDecimal).multiply(convertCurrency(map, currencyProfit, str, BigDecimal.ONE));
        }
        if (tickModes.contains(Integer.valueOf(instrumentDetails.profitMode)) && tickSize.compareTo(BigDecimal.ZERO) > 0) {
            return point.multiply(bigDecimal).multiply(instrumentDetails.tickValue.divide(tickSize, instrumentDetails.digits, RoundingMode.HALF_UP)).multiply(convertCurrency(map, currencyProfit, str, BigDecimal.ONE));
        }
        return BigDecimal.ZERO;
    }

    public static final BigDecimal detailsProfit(InstrumentDetails instrumentDetails, Map map, BigDecimal bigDecimal, String str, BigDecimal bigDecimal2) {
        BigDecimal value = pointValue(instrumentDetails, map, bigDecimal, str);
        // The price difference is counted in points first, rounded HALF_UP to digits: 0.00250 /
        // 0.00001 is 250 points, times a point value of 1 gives 250. A zero point throws
        // ArithmeticException.
        return bigDecimal2.divide(instrumentDetails.point, instrumentDetails.digits, RoundingMode.HALF_UP).multiply(value);
    }

    /**
     * The same point-value and point-count calculation as pointValue with detailsProfit, read from
     * InstrumentNetworkModel instead.
     */
    public static final BigDecimal scaledModelValue(InstrumentNetworkModel instrumentNetworkModel, Map map, BigDecimal bigDecimal, String str, BigDecimal bigDecimal2) {
        BigDecimal bigDecimal3;
        if (contractModes.contains(Integer.valueOf(instrumentNetworkModel.profitMode))) {
            bigDecimal3 = instrumentNetworkModel.contractSize.multiply(instrumentNetworkModel.point).multiply(bigDecimal).multiply(convertCurrency(map, instrumentNetworkModel.currencyProfit, str, BigDecimal.ONE));
        } else if (tickModes.contains(Integer.valueOf(instrumentNetworkModel.profitMode)) && instrumentNetworkModel.tickSize.compareTo(BigDecimal.ZERO) > 0) {
            bigDecimal3 = instrumentNetworkModel.point.multiply(bigDecimal).multiply(instrumentNetworkModel.tickValue.divide(instrumentNetworkModel.tickSize, instrumentNetworkModel.digits, RoundingMode.HALF_UP)).multiply(convertCurrency(map, instrumentNetworkModel.currencyProfit, str, BigDecimal.ONE));
        } else {
            bigDecimal3 = BigDecimal.ZERO;
        }
        return bigDecimal2.divide(instrumentNetworkModel.point, instrumentNetworkModel.digits, RoundingMode.HALF_UP).multiply(bigDecimal3);
    }

    public static final TradeNetworkModel applyQuotePrice(TradeNetworkModel tradeNetworkModel, InstrumentNetworkModel instrumentNetworkModel, Map map, String str, BigDecimal bigDecimal) {
        BigDecimal bigDecimal2;
        BigDecimal bigDecimal3 = tradeNetworkModel.openPrice;
        int cmd = tradeNetworkModel.cmd;
        QuoteNetworkModel quoteNetworkModel = (QuoteNetworkModel) map.get(tradeNetworkModel.symbol);
        // Without a quote for the symbol, the same trade object is returned unchanged.
        if (quoteNetworkModel == null) {
            return tradeNetworkModel;
        }
        BigDecimal bigDecimal4 = quoteNetworkModel.ask;
        BigDecimal bigDecimal5 = quoteNetworkModel.bid;
        // Commands in derivativeTypes are valued at the bid against the open price, the rest at
        // the open price against the ask; the same choice picks which quote becomes the trade's
        // current price.
        BigDecimal subtract = derivativeTypes.contains(Integer.valueOf(cmd)) ? bigDecimal5.subtract(bigDecimal3) : bigDecimal3.subtract(bigDecimal4);
        if (derivativeTypes.contains(Integer.valueOf(cmd))) {
            bigDecimal2 = bigDecimal5;
        } else {
            bigDecimal2 = bigDecimal4;
        }
        // The profit passes through DecimalMath.applyFactor with the caller's factor and the
        // arguments 0 and 6.
        BigDecimal profit = DecimalMath.applyFactor(scaledModelValue(instrumentNetworkModel, map, tradeNetworkModel.volume, str, subtract), bigDecimal, 0, 6);
        // Every field is copied except the price following openPrice, set to the chosen bid or
        // ask, and the profit.
        return new TradeNetworkModel(tradeNetworkModel.login, tradeNetworkModel.openTime, tradeNetworkModel.order, tradeNetworkModel.symbol, tradeNetworkModel.cmd, tradeNetworkModel.volume, tradeNetworkModel.closeTime, tradeNetworkModel.openPrice, bigDecimal2, tradeNetworkModel.stopLoss, tradeNetworkModel.takeProfit, profit, tradeNetworkModel.swaps, tradeNetworkModel.commission, tradeNetworkModel.marginRate);
    }
}
