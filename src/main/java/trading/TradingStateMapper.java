/*
 * Builds the market-screen Instrument models from four inputs: a trading init message, per-symbol
 * statistics, quotes keyed by symbol and the user's zone offset. Kind 0 resolves one symbol
 * through TradingRepository's icon creator and returns an Instrument, or null when the symbol has
 * no instrument or no quote. Any other kind takes a list of symbols and uses the icon creator from
 * ChartStateHolder's config. It returns an Instrument for each listed symbol in the init message's
 * unique instruments that has a quote. Both kinds fill prices, statistics, lot limits, favorite
 * flag, instrument type and market status the same way.
 */
package trading;

import chart.state.ChartStateHolder;

import com.garmetor.common.websocket.data.entity.AccountNetworkModel;
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingStatistics;
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel;

import app.flowutil.DecimalMath;

import account.model.Icon2;

import icons.InstrumentIconCreator;

import j$.time.ZoneOffset;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.chart.model.AccountStatus;
import model.Instrument;
import model.InstrumentType;

import app.util3.ContestContent;

public final class TradingStateMapper extends SuspendLambda implements e80.n_2 {
    /**
     * The four inputs are set by invoke on a fresh copy and read once by invokeSuspend.
     */
    public TradingInitNetworkModel tradingInit;
    public Map quotes;
    public TradingStatisticsNetworkModel statisticsModel;
    public ZoneOffset zoneOffset;
    // 0: one instrument by symbol, otherwise: the instruments of a symbol list
    public final int kind;
    /**
     * For kind 0 this is a String symbol, and otherwise a List of symbols.
     */
    public final Object argument;
    /**
     * For kind 0 this is a TradingRepository, and otherwise a ChartStateHolder. Either one
     * supplies the icon creator.
     */
    public final Object owner;

    public TradingStateMapper(Object obj, Object obj2, Continuation continuation, int i) {
        // The arity is 5: four inputs plus the continuation.
        super(5, continuation);
        this.kind = i;
        this.argument = obj;
        this.owner = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (kind) {
            case 0:
                TradingStateMapper tradingStateMapper = new TradingStateMapper((String) this.argument, (TradingRepository) this.owner, (Continuation) obj5, 0);
                tradingStateMapper.tradingInit = (TradingInitNetworkModel) obj;
                // Kind 0 expects statistics as the second argument and quotes as the third.
                tradingStateMapper.statisticsModel = (TradingStatisticsNetworkModel) obj2;
                tradingStateMapper.quotes = (Map) obj3;
                tradingStateMapper.zoneOffset = (ZoneOffset) obj4;
                return tradingStateMapper.invokeSuspend(Unit.INSTANCE);
            default:
                TradingStateMapper tradingStateMapper2 = new TradingStateMapper((List) this.argument, (ChartStateHolder) this.owner, (Continuation) obj5, 1);
                tradingStateMapper2.tradingInit = (TradingInitNetworkModel) obj;
                // The other kind expects quotes second and statistics third, the reverse of kind
                // 0. A caller that swaps them gets a ClassCastException.
                tradingStateMapper2.quotes = (Map) obj2;
                tradingStateMapper2.statisticsModel = (TradingStatisticsNetworkModel) obj3;
                tradingStateMapper2.zoneOffset = (ZoneOffset) obj4;
                return tradingStateMapper2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Instrument instrument;
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                TradingInitNetworkModel tradingInitNetworkModel = this.tradingInit;
                TradingStatisticsNetworkModel tradingStatisticsNetworkModel = this.statisticsModel;
                Map map = this.quotes;
                ZoneOffset zoneOffset = this.zoneOffset;
                TradingRepository tradingRepository = (TradingRepository) this.owner;
                String str = (String) this.argument;
                InstrumentIconCreator instrumentIconCreator = tradingRepository.instrumentResolver;
                AccountNetworkModel parsedAccount = tradingInitNetworkModel.account;
                final List parsedFavorite = tradingInitNetworkModel.favorite;
                // Any non-zero readOnly value marks the account read-only, and this flag feeds the
                // market status below.
                final boolean isReadOnly = parsedAccount.readOnly != 0;
                InstrumentNetworkModel instrumentNetworkModel = tradingInitNetworkModel.findInstrument(str);
                // Statistics are looked up by the requested symbol first, then by the instrument's
                // original symbol when the instrument is known.
                TradingStatistics statistics = (TradingStatistics) tradingStatisticsNetworkModel.value.get(str);
                if (statistics == null) {
                    statistics = instrumentNetworkModel != null ? (TradingStatistics) tradingStatisticsNetworkModel.value.get(instrumentNetworkModel.symbolOriginal) : null;
                }
                // The quote is looked up only by the requested symbol, with no fallback. A missing
                // quote or an unknown symbol makes the result null.
                final QuoteNetworkModel quote = (QuoteNetworkModel) map.get(str);
                if (quote != null && instrumentNetworkModel != null) {
                    final String symbol = instrumentNetworkModel.symbol;
                    final String symbolOriginal = instrumentNetworkModel.symbolOriginal;
                    // The instrument counts as a favorite if the favorites list holds either the
                    // requested symbol or the original symbol.
                    boolean isFavorite = parsedFavorite.contains(str) || parsedFavorite.contains(symbolOriginal);
                    final LinkedHashMap sessions = ContestContent.sessionMap(instrumentNetworkModel.session);
                    final Integer category = instrumentNetworkModel.category;
                    // No category means no icon, and the Instrument is built with a null icon.
                    final Icon2 icon = category != null ? instrumentIconCreator.createIcon(symbol, symbolOriginal, category.intValue()) : null;
                    final BigDecimal bid = quote.bid;
                    final BigDecimal ask = quote.ask;
                    // Missing statistics, or a missing field in them, turns price, volatility and
                    // popularity into zero instead of null.
                    BigDecimal score = statistics != null ? statistics.price : null;
                    if (score == null) {
                        score = BigDecimal.ZERO;
                    }
                    BigDecimal volume = statistics != null ? statistics.volatility : null;
                    if (volume == null) {
                        volume = BigDecimal.ZERO;
                    }
                    BigDecimal contractsIn = statistics != null ? statistics.popularity : null;
                    if (contractsIn == null) {
                        contractsIn = BigDecimal.ZERO;
                    }
                    // These two use statistics.price directly. With no statistics or no price
                    // both are zero.
                    final BigDecimal prevBid100 = statistics != null && statistics.price != null ? DecimalMath.with(bid.subtract(statistics.price), statistics.price) : BigDecimal.ZERO;
                    // For example, a bid of 1.2050 against a statistics price of 1.2000 gives a
                    // change of 0.0050, and DecimalMath.with receives 0.0050 and 1.2000.
                    final BigDecimal change = statistics != null && statistics.price != null ? quote.bid.subtract(statistics.price) : BigDecimal.ZERO;
                    // This gives one unit in the last shown digit: 5 digits give 0.00001, and 0
                    // digits give 1.
                    final BigDecimal pow = BigDecimal.ONE.movePointLeft(instrumentNetworkModel.digits);
                    final BigDecimal min = instrumentNetworkModel.lotMin;
                    final BigDecimal zero = instrumentNetworkModel.lotMax;
                    final BigDecimal contractsOut = instrumentNetworkModel.lotStep;
                    final String currency1 = instrumentNetworkModel.description;
                    // Market status is worked out from the zone offset, the parsed session map,
                    // the instrument's trade mode and the read-only flag.
                    final AccountStatus marketStatus = ContestContent.accountStatus(zoneOffset, sessions, instrumentNetworkModel.tradeMode, isReadOnly);
                    final BigDecimal volumePerUnit = instrumentNetworkModel.multiply;
                    final int digits = instrumentNetworkModel.digits;
                    final BigDecimal point = instrumentNetworkModel.point;
                    // An instrument without a category is typed as Currency.
                    final InstrumentType instrumentType = category != null ? ContestContent.instrumentType(category.intValue()) : InstrumentType.Currency;
                    // The first field is the instrument's display symbol, not the requested
                    // symbol, so a lookup made by original symbol still yields the display name.
                    instrument = new Instrument(symbol,
                            symbolOriginal,
                            icon,
                            bid,
                            ask,
                            score,
                            volume,
                            contractsIn,
                            prevBid100,
                            change,
                            pow,
                            isFavorite,
                            min,
                            zero,
                            contractsOut,
                            instrumentType,
                            currency1,
                            null, null, marketStatus,
                            volumePerUnit,
                            digits,
                            point);
                } else {
                    // The result is null when either the quote or the instrument is missing.
                    instrument = null;
                }
                return instrument;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                List list = (List) this.argument;
                TradingInitNetworkModel tradingInitNetworkModel1 = this.tradingInit;
                Map map2 = this.quotes;
                TradingStatisticsNetworkModel tradingStatisticsNetworkModel2 = this.statisticsModel;
                ZoneOffset zoneOffset1 = this.zoneOffset;
                InstrumentIconCreator instrumentIconCreator2 = ((ChartStateHolder) this.owner).config;
                AccountNetworkModel parsedAccount2 = tradingInitNetworkModel1.account;
                final List parsedFavorite = tradingInitNetworkModel1.favorite;
                final boolean isReadOnly = parsedAccount2.readOnly != 0;
                // Unique instruments are filtered to those whose key is in the list. The output
                // follows the map's order, not the list's. Listed symbols that are missing from
                // the map are dropped without notice.
                Map uniqueInstruments = tradingInitNetworkModel1.uniqueInstruments;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj2 : uniqueInstruments.entrySet()) {
                    if (list.contains((String) ((Map.Entry) obj2).getKey())) {
                        linkedHashMap.put(((Map.Entry) obj2).getKey(), ((Map.Entry) obj2).getValue());
                    }
                }
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : linkedHashMap.entrySet()) {
                    final String key = (String) ((Map.Entry) obj3).getKey();
                    final InstrumentNetworkModel instrumentNetworkModel2 = (InstrumentNetworkModel) ((Map.Entry) obj3).getValue();
                    final Map sessions = instrumentNetworkModel2.session;
                    final String symbolOriginal3 = instrumentNetworkModel2.symbolOriginal;
                    LinkedHashMap sessionMap = ContestContent.sessionMap(sessions);
                    final TradingStatistics statistics4 = (TradingStatistics) tradingStatisticsNetworkModel2.value.get(key);
                    // The same fallback as kind 0 applies: statistics by key first, then by
                    // original symbol.
                    final TradingStatistics statistics3 = statistics4 == null ? (TradingStatistics) tradingStatisticsNetworkModel2.value.get(symbolOriginal3) : statistics4;
                    // Only the key is used for the quote. An instrument without a quote produces
                    // nothing.
                    final QuoteNetworkModel quote2 = (QuoteNetworkModel) map2.get(key);
                    Instrument instrument2 = null;
                    if (quote2 != null) {
                        final String symbolOriginal2 = instrumentNetworkModel2.symbolOriginal;
                        final Integer category2 = instrumentNetworkModel2.category;
                        // The icon takes the instrument's display symbol even though the
                        // Instrument's first field below is the map key.
                        final Icon2 icon2 = category2 != null ? instrumentIconCreator2.createIcon(instrumentNetworkModel2.symbol, symbolOriginal3, category2.intValue()) : null;
                        final BigDecimal bid2 = quote2.bid;
                        final BigDecimal ask2 = quote2.ask;
                        BigDecimal score2 = statistics3 != null ? statistics3.price : null;
                        if (score2 == null) {
                            score2 = BigDecimal.ZERO;
                        }
                        BigDecimal volume2 = statistics3 != null ? statistics3.volatility : null;
                        if (volume2 == null) {
                            volume2 = BigDecimal.ZERO;
                        }
                        BigDecimal contractsIn2 = statistics3 != null ? statistics3.popularity : null;
                        if (contractsIn2 == null) {
                            contractsIn2 = BigDecimal.ZERO;
                        }
                        final BigDecimal prevBid1002 = statistics3 != null && statistics3.price != null ? DecimalMath.with(bid2.subtract(statistics3.price), statistics3.price) : BigDecimal.ZERO;
                        final BigDecimal change2 = statistics3 != null && statistics3.price != null ? quote2.bid.subtract(statistics3.price) : BigDecimal.ZERO;
                        // The favorite check uses the map key and the original symbol.
                        final boolean isFavorite = parsedFavorite.contains(key) || parsedFavorite.contains(symbolOriginal2);
                        final BigDecimal pow = BigDecimal.ONE.movePointLeft(instrumentNetworkModel2.digits);
                        final BigDecimal min = instrumentNetworkModel2.lotMin;
                        final BigDecimal zero = instrumentNetworkModel2.lotMax;
                        final BigDecimal contractsOut2 = instrumentNetworkModel2.lotStep;
                        final AccountStatus marketStatus = ContestContent.accountStatus(zoneOffset1, sessionMap, instrumentNetworkModel2.tradeMode, isReadOnly);
                        final InstrumentType instrumentType = category2 != null ? ContestContent.instrumentType(category2.intValue()) : InstrumentType.Currency;
                        final String description2 = instrumentNetworkModel2.description;
                        final BigDecimal volumePerUnit2 = instrumentNetworkModel2.multiply;
                        final int digits = instrumentNetworkModel2.digits;
                        final BigDecimal point2 = instrumentNetworkModel2.point;
                        // Apart from the symbol field coming from the map key, the fields match
                        // kind 0 field for field.
                        instrument2 = new Instrument(key,
                                symbolOriginal2,
                                icon2,
                                bid2,
                                ask2,
                                score2,
                                volume2,
                                contractsIn2,
                                prevBid1002,
                                change2,
                                pow,
                                isFavorite,
                                min,
                                zero,
                                contractsOut2,
                                instrumentType,
                                description2, null, null,
                                marketStatus,
                                volumePerUnit2,
                                digits,
                                point2);
                    }
                    // Instruments without a quote are skipped, so the list can be shorter than the
                    // filtered map or empty.
                    if (instrument2 != null) {
                        arrayList.add(instrument2);
                    }
                }
                return arrayList;
            }
        }
    }
}
