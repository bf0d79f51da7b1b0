/*
 * Computes account margin and floating profit from open trades, instrument specs and live quotes.
 * Margin runs in three steps: sumTradeValues builds per-symbol volume-weighted sums,
 * calculateMargins turns each trade into buy or sell margin per symbol through instrumentMargin,
 * and totalMargin nets buy against sell per symbol and adds the symbols up. ordersMargin chains
 * the three for a chosen set of orders. Profit goes through tradeProfit and totalProfit, which
 * price each trade against its symbol's quote via QuoteConverter. All methods are static and build
 * new maps or values rather than changing their inputs.
 */
package app.portfolio;

import app.actions.ActionLambda;

import app.flowutil.DecimalMath;

import com.garmetor.common.websocket.data.entity.AccountNetworkModel;
import com.garmetor.common.websocket.data.entity.InstrumentDetails;
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel;
import com.garmetor.common.websocket.data.entity.TradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import currency2.Currency2;
import currency2.Money;

public abstract class PortfolioCalculator {
    public static final ActionLambda defaultMath = new ActionLambda(6);

    /**
     * list holds trades, linkedHashMap must be sumTradeValues output for those same trades, and
     * bigDecimal goes to instrumentMargin as its divisor argument (ordersMargin passes
     * account.leverage). The result maps each symbol, in first-seen order, to
     * InstrumentMargins(buy, sell).
     */
    public static final LinkedHashMap calculateMargins(List list, TradingInitNetworkModel tradingInitNetworkModel, LinkedHashMap linkedHashMap, BigDecimal bigDecimal) {
        InstrumentNetworkModel findInstrument;
        BigDecimal bigDecimal2;
        BigDecimal bigDecimal3;
        List<TradeNetworkModel> list2 = list;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (TradeNetworkModel tradeNetworkModel : list2) {
            int cmd = tradeNetworkModel.cmd;
            String str = tradeNetworkModel.symbol;
            // Only commands 0 and 1 are counted
            if (cmd != 0 && cmd != 1) {
                continue;
            }
            findInstrument = tradingInitNetworkModel.findInstrument(str);
            TradeValuesSum tradeValuesSum = (TradeValuesSum) linkedHashMap.get(str);
            // A symbol with no instrument data or no sums still gets an entry, with zero margin.
            if (findInstrument != null && tradeValuesSum != null) {
                // The trade's margin multiplier is its volume times the symbol's average margin
                // rate, and the price is the volume-weighted average open price. Each division
                // rounds HALF_UP to the scale of the summed numerator, e.g. a summed rate of 7.00
                // over volume 4 gives 1.75. A zero summed volume makes divide throw
                // ArithmeticException.
                bigDecimal3 = instrumentMargin(findInstrument, tradeNetworkModel.volume.multiply(tradeValuesSum.marginRate.divide(tradeValuesSum.volume, tradeValuesSum.marginRate.scale(), RoundingMode.HALF_UP)), bigDecimal, tradeValuesSum.openPrice.divide(tradeValuesSum.volume, tradeValuesSum.openPrice.scale(), RoundingMode.HALF_UP));
            } else {
                bigDecimal3 = BigDecimal.ZERO;
            }
            InstrumentMargins instrumentMargins = (InstrumentMargins) linkedHashMap2.get(str);
            if (instrumentMargins == null) {
                instrumentMargins = new InstrumentMargins(BigDecimal.ZERO, BigDecimal.ZERO);
            }
            // Command 0 puts the margin on the buy side and command 1 on the sell side; the other
            // side gets zero so the add below leaves it unchanged.
            if (tradeNetworkModel.cmd == 0) {
                bigDecimal2 = bigDecimal3;
            } else {
                bigDecimal2 = BigDecimal.ZERO;
            }
            if (tradeNetworkModel.cmd != 1) {
                bigDecimal3 = BigDecimal.ZERO;
            }
            // InstrumentMargins is rebuilt rather than mutated and replaces the previous value
            // under the same key.
            InstrumentMargins instrumentMargins2 = new InstrumentMargins(instrumentMargins.buy.add(bigDecimal2), instrumentMargins.sell.add(bigDecimal3));
            linkedHashMap2.put(str, instrumentMargins2);
        }
        return linkedHashMap2;
    }

    /**
     * Same per-mode formula as instrumentMargin but read from InstrumentDetails: bigDecimal is the
     * multiplier applied last, bigDecimal2 the divisor in modes 0 and 4, bigDecimal3 the price in
     * modes 2 to 4. Modes 3 and 4 divide through DecimalMath.divide with digits as its first
     * argument.
     */
    public static final BigDecimal detailsMargin(InstrumentDetails instrumentDetails, BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3) {
        BigDecimal bigDecimal4;
        int mode = instrumentDetails.marginMode;
        if (mode == 0) {
            bigDecimal4 = instrumentDetails.marginRate.multiply(instrumentDetails.contractSize.divide(bigDecimal2, instrumentDetails.digits, RoundingMode.HALF_UP));
        } else if (mode == 1) {
            bigDecimal4 = instrumentDetails.marginRate.multiply(instrumentDetails.contractSize);
        } else if (mode == 2) {
            bigDecimal4 = instrumentDetails.marginRate.multiply(instrumentDetails.contractSize).multiply(bigDecimal3);
        } else if (mode == 3) {
            bigDecimal4 = instrumentDetails.marginRate.multiply(instrumentDetails.contractSize).multiply(bigDecimal3).multiply(DecimalMath.divide(instrumentDetails.digits, instrumentDetails.tickValue, instrumentDetails.tickSize));
        } else if (mode != 4) {
            bigDecimal4 = mode != 5 ? BigDecimal.ZERO : instrumentDetails.marginRate.multiply(instrumentDetails.contractSize);
        } else {
            bigDecimal4 = instrumentDetails.marginRate.multiply(instrumentDetails.contractSize).multiply(DecimalMath.divide(instrumentDetails.digits, bigDecimal3, bigDecimal2));
        }
        return bigDecimal4.multiply(bigDecimal);
    }

    /**
     * Base margin per mode, then times bigDecimal: mode 0 is marginRate × contractSize /
     * bigDecimal2, modes 1 and 5 marginRate × contractSize, mode 2 also × price bigDecimal3, mode
     * 3 also × tickValue / tickSize, mode 4 × price / bigDecimal2, any other mode zero. E.g. mode
     * 0 with rate 1, contract 100000, divisor 100 and multiplier 0.5 gives 1000 × 0.5 = 500.
     * Divisions round HALF_UP to the instrument's digits; a zero divisor or tickSize throws
     * ArithmeticException.
     */
    public static final BigDecimal instrumentMargin(InstrumentNetworkModel instrumentNetworkModel, BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3) {
        BigDecimal bigDecimal4;
        int mode = instrumentNetworkModel.marginMode;
        if (mode == 0) {
            bigDecimal4 = instrumentNetworkModel.marginRate.multiply(instrumentNetworkModel.contractSize.divide(bigDecimal2, instrumentNetworkModel.digits, RoundingMode.HALF_UP));
        } else if (mode == 1) {
            bigDecimal4 = instrumentNetworkModel.marginRate.multiply(instrumentNetworkModel.contractSize);
        } else if (mode == 2) {
            bigDecimal4 = instrumentNetworkModel.marginRate.multiply(instrumentNetworkModel.contractSize).multiply(bigDecimal3);
        } else if (mode == 3) {
            bigDecimal4 = instrumentNetworkModel.marginRate.multiply(instrumentNetworkModel.contractSize).multiply(bigDecimal3).multiply(instrumentNetworkModel.tickValue.divide(instrumentNetworkModel.tickSize, instrumentNetworkModel.digits, RoundingMode.HALF_UP));
        } else if (mode != 4) {
            bigDecimal4 = mode != 5 ? BigDecimal.ZERO : instrumentNetworkModel.marginRate.multiply(instrumentNetworkModel.contractSize);
        } else {
            bigDecimal4 = instrumentNetworkModel.marginRate.multiply(instrumentNetworkModel.contractSize).multiply(bigDecimal3.divide(bigDecimal2, instrumentNetworkModel.digits, RoundingMode.HALF_UP));
        }
        return bigDecimal4.multiply(bigDecimal);
    }

    /**
     * Symbols whose instrument is not found are skipped. The smaller side is charged at
     * marginHedge / contractSize, the excess in full, then scaled by bigDecimal. E.g. buy 100,
     * sell 60, marginHedge 50000, contractSize 100000: 60 × 0.5 + 40 = 70 before scaling. An empty
     * map gives zero.
     */
    public static final BigDecimal totalMargin(LinkedHashMap linkedHashMap, TradingInitNetworkModel tradingInitNetworkModel, BigDecimal bigDecimal) {
        ArrayList arrayList3 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry.getKey();
            InstrumentMargins value = (InstrumentMargins) entry.getValue();
            InstrumentNetworkModel findInstrument = tradingInitNetworkModel.findInstrument(key);
            BigDecimal bigDecimal1 = null;
            if (findInstrument != null) {
                BigDecimal bigDecimal2 = value.buy;
                BigDecimal bigDecimal3 = value.sell;
                // The uncovered part is charged in full, the covered part at the hedged rate
                BigDecimal subtract = bigDecimal2.compareTo(bigDecimal3) < 0 ? bigDecimal3.subtract(bigDecimal2) : bigDecimal3.compareTo(bigDecimal2) < 0 ? bigDecimal2.subtract(bigDecimal3) : BigDecimal.ZERO;
                // Picks the smaller of buy and sell; when equal, buy is used, which has the same
                // value.
                BigDecimal bigDecimal4 = bigDecimal3.compareTo(bigDecimal2) < 0 ? bigDecimal3 : bigDecimal2.compareTo(bigDecimal3) < 0 ? bigDecimal2 : bigDecimal2;
                bigDecimal1 = bigDecimal4.multiply(findInstrument.marginHedge.divide(findInstrument.contractSize, findInstrument.digits, RoundingMode.HALF_UP)).add(subtract).multiply(bigDecimal);
            }
            if (bigDecimal1 != null) {
                arrayList3.add(bigDecimal1);
            }
        }
        BigDecimal valueOf = BigDecimal.valueOf(0L);
        for (BigDecimal next : (ArrayList<BigDecimal>) arrayList3) {
            valueOf = valueOf.add(next);
        }
        return valueOf;
    }

    /**
     * Keeps account trades whose order appears in arrayList (matched with equals), then sums,
     * prices and nets that subset; the sums must come from the same subset so the averages match
     * the trades being priced.
     */
    public static final BigDecimal ordersMargin(TradingInitNetworkModel tradingInitNetworkModel, ArrayList arrayList) {
        AccountNetworkModel account = tradingInitNetworkModel.account;
        Iterable trades = (Iterable) account.trades;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : trades) {
            if (arrayList.contains(((TradeNetworkModel) obj).order)) {
                arrayList2.add(obj);
            }
        }
        return totalMargin(calculateMargins(arrayList2, tradingInitNetworkModel, sumTradeValues(arrayList2), account.leverage), tradingInitNetworkModel, account.factor);
    }

    /**
     * Per symbol, in first-seen order, accumulates marginRate × volume, openPrice × volume and
     * volume for trades of every command; dividing the first two by the third yields
     * volume-weighted averages, e.g. volumes 1 and 3 at prices 10 and 20 sum to 70 over 4,
     * averaging 17.5.
     */
    public static final LinkedHashMap sumTradeValues(List list) {
        TradeValuesSum tradeValuesSum;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (TradeNetworkModel next : (List<TradeNetworkModel>) list) {
            String str = next.symbol;
            BigDecimal bigDecimal = next.volume;
            Object obj = linkedHashMap.get(str);
            if (obj == null) {
                tradeValuesSum = new TradeValuesSum(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
            } else {
                tradeValuesSum = (TradeValuesSum) obj;
            }
            String str2 = next.symbol;
            linkedHashMap.put(str2, new TradeValuesSum(tradeValuesSum.marginRate.add(next.marginRate.multiply(bigDecimal)), tradeValuesSum.openPrice.add(next.openPrice.multiply(bigDecimal)), tradeValuesSum.volume.add(bigDecimal)));
        }
        return linkedHashMap;
    }

    /**
     * An unconvertible pair gives a zero amount in the target currency rather than an error, since
     * convertCurrency returns zero for it.
     */
    public static final Money convertMoney(Money money, Currency2 currency2, Map map) {
        BigDecimal convertCurrency = QuoteConverter.convertCurrency(map, money.currency.getCurrencyCode(), currency2.getCurrencyCode(), money.value.toBigDecimal());
        return new Money(convertCurrency, currency2);
    }

    /**
     * Returns the trade's stored profit when its instrument or quote is missing. Otherwise the
     * move is bid − open for commands in derivativeTypes and open − ask for the rest, valued by
     * scaledModelValue in currency str and multiplied by bigDecimal.
     */
    public static final BigDecimal tradeProfit(TradeNetworkModel tradeNetworkModel, TradingInitNetworkModel tradingInitNetworkModel, String str, Map map, BigDecimal bigDecimal) {
        BigDecimal bigDecimal2;
        String str2 = tradeNetworkModel.symbol;
        BigDecimal bigDecimal3 = tradeNetworkModel.openPrice;
        BigDecimal bigDecimal4 = tradeNetworkModel.profit;
        InstrumentNetworkModel findInstrument = tradingInitNetworkModel.findInstrument(str2);
        if (findInstrument == null) {
            return bigDecimal4;
        }
        QuoteNetworkModel quoteNetworkModel = (QuoteNetworkModel) map.get(tradeNetworkModel.symbol);
        if (quoteNetworkModel == null || (bigDecimal2 = bigDecimal.multiply(QuoteConverter.scaledModelValue(findInstrument, map, tradeNetworkModel.volume, str, QuoteConverter.derivativeTypes.contains(Integer.valueOf(tradeNetworkModel.cmd)) ? quoteNetworkModel.bid.subtract(bigDecimal3) : bigDecimal3.subtract(quoteNetworkModel.ask)))) == null) {
            return bigDecimal4;
        }
        return bigDecimal2;
    }

    public static final BigDecimal totalProfit(List list, TradingInitNetworkModel tradingInitNetworkModel, String str, Map map, BigDecimal bigDecimal) {
        BigDecimal valueOf = BigDecimal.valueOf(0L);
        for (TradeNetworkModel next : (List<TradeNetworkModel>) list) {
            // Each trade adds its recomputed profit plus swaps and commission; an empty list gives
            // zero.
            valueOf = valueOf.add(tradeProfit(next, tradingInitNetworkModel, str, map, bigDecimal).add(next.swaps).add(next.commission));
        }
        return valueOf;
    }
}
