/*
 * Builds the instrument list for a trading overview from five inputs. invoke copies them into a
 * new instance and calls invokeSuspend directly. invokeSuspend walks the unique instruments map
 * and looks up each instrument's statistics and quote. Every instrument that has a quote becomes
 * an Instrument carrying prices, changes, sentiment, chart points, type, favourite flag and market
 * status. Missing statistics fall back to zeros and a full sentiment of 100. The resulting list,
 * in map iteration order, is then passed to d0_2.h0 with a comparator picked by the mode's
 * ordinal.
 */
package analytics2;

import com.garmetor.common.websocket.data.entity.AccountNetworkModel;
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingStatistics;
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel;
import account.model.Icon2;
import app.chart.model.AccountStatus;
import app.chart.model.Graph;
import app.chart.model.Instrument;
import app.chart.model.InstrumentSentiment;
import app.chart.model.InstrumentType;
import app.chart.model.OverviewMode;
import app.flowutil.DecimalMath;
import app.ui.list.ItemComparator;
import app.util3.ContestContent;
import icons.InstrumentIconCreator;
import j$.time.ZoneOffset;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import s70.d0_2;
import s70.w_2;

/**
 * Combines the trading init data, statistics, quotes, sort mode and zone offset into a sorted
 * instrument list.
 */
public final class TradingOverviewBuilder extends SuspendLambda implements Function6 {
    /**
     * Supplies the account for the read-only flag, the favourites list, and the unique instruments
     * map, whose keys are also used to look up quotes and statistics.
     */
    public TradingInitNetworkModel initModel;
    public TradingStatisticsNetworkModel statsModel;
    /**
     * Quotes keyed like uniqueInstruments; an instrument without an entry here is left out of the
     * result.
     */
    public Map quotes;
    /**
     * The sort order applied to the result.
     */
    public OverviewMode mode;
    /**
     * Zone offset handed to ContestContent.resolveMarketStatus along with each instrument's parsed
     * weekly session schedule.
     */
    public ZoneOffset offset;
    public final AnalyticsRepository owner;

    public TradingOverviewBuilder(AnalyticsRepository owner, Continuation continuation) {
        super(6, continuation);
        this.owner = owner;
    }

    /**
     * Creates a new instance per call and fills its fields, so each call works on its own copy of
     * the inputs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        TradingInitNetworkModel tradingInitNetworkModel = (TradingInitNetworkModel) obj;
        TradingStatisticsNetworkModel tradingStatisticsNetworkModel = (TradingStatisticsNetworkModel) obj2;
        Map map = (Map) obj3;
        OverviewMode overviewMode = (OverviewMode) obj4;
        ZoneOffset zoneOffset = (ZoneOffset) obj5;
        Continuation continuation = (Continuation) obj6;
        TradingOverviewBuilder tradingOverviewBuilder = new TradingOverviewBuilder(this.owner, continuation);
        tradingOverviewBuilder.initModel = tradingInitNetworkModel;
        tradingOverviewBuilder.statsModel = tradingStatisticsNetworkModel;
        tradingOverviewBuilder.quotes = map;
        tradingOverviewBuilder.mode = overviewMode;
        tradingOverviewBuilder.offset = zoneOffset;
        return tradingOverviewBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TradingInitNetworkModel tradingInitNetworkModel = this.initModel;
        TradingStatisticsNetworkModel tradingStatisticsNetworkModel = this.statsModel;
        Map map = this.quotes;
        OverviewMode overviewMode = this.mode;
        ZoneOffset zoneOffset = this.offset;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InstrumentIconCreator symbols2 = owner.symbols;
        AccountNetworkModel accountNetworkModel = tradingInitNetworkModel.account;
        List favorites = tradingInitNetworkModel.favorites;
        // Any nonzero readOnly value marks the account as read-only; the flag only feeds the
        // market status resolution below.
        boolean z = accountNetworkModel.readOnly != 0;
        Map map2 = tradingInitNetworkModel.uniqueInstruments;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            String str = (String) entry.getKey();
            InstrumentNetworkModel instrumentNetworkModel = (InstrumentNetworkModel) entry.getValue();
            // Statistics are looked up by the map key first, then by the instrument's original
            // symbol.
            TradingStatistics tradingStatistics = (TradingStatistics) tradingStatisticsNetworkModel.value.get(str);
            if (tradingStatistics == null) {
                tradingStatistics = (TradingStatistics) tradingStatisticsNetworkModel.value.get(instrumentNetworkModel.symbolOriginal);
            }
            Instrument instrument = null;
            QuoteNetworkModel quoteNetworkModel = (QuoteNetworkModel) map.get(str);
            if (quoteNetworkModel != null) {
                Map<Integer, List<String>> map3 = instrumentNetworkModel.session;
                String str2 = instrumentNetworkModel.symbolOriginal;
                Integer num = instrumentNetworkModel.category;
                LinkedHashMap linkedHashMap = ContestContent.parseWeeklySchedule(map3);
                // Trend defaults to 100 when the statistics or their trend are missing; it becomes
                // the first share of the sentiment below.
                BigDecimal roundToDigits = tradingStatistics != null ? tradingStatistics.trend : null;
                if (roundToDigits == null) {
                    roundToDigits = BigDecimal.valueOf(100L);
                }
                String str3 = instrumentNetworkModel.symbolOriginal;
                // No icon is created when the category is null.
                Icon2 icon = num != null ? symbols2.create(instrumentNetworkModel.symbol, str2, num.intValue()) : null;
                BigDecimal bigDecimal = quoteNetworkModel.bid;
                BigDecimal bigDecimal2 = quoteNetworkModel.ask;
                BigDecimal bigDecimal3 = tradingStatistics != null ? tradingStatistics.price : null;
                if (bigDecimal3 == null) {
                    bigDecimal3 = BigDecimal.ZERO;
                }
                BigDecimal bigDecimal4 = tradingStatistics != null ? tradingStatistics.volatility : null;
                if (bigDecimal4 == null) {
                    bigDecimal4 = BigDecimal.ZERO;
                }
                BigDecimal bigDecimal5 = tradingStatistics != null ? tradingStatistics.popularity : null;
                if (bigDecimal5 == null) {
                    bigDecimal5 = BigDecimal.ZERO;
                }
                // DecimalMath.percentage receives the bid minus the statistics price, and that
                // price. For example, a bid of 1.1050 and a price of 1.1000 give 0.0050 and
                // 1.1000. Without statistics the change is zero.
                BigDecimal percentage = tradingStatistics != null ? DecimalMath.percentage(bigDecimal.subtract(tradingStatistics.price), tradingStatistics.price) : BigDecimal.ZERO;
                // The absolute change is the bid minus the statistics price, for example 1.1050 -
                // 1.1000 = 0.0050, and it is zero without statistics.
                BigDecimal subtract = tradingStatistics != null ? quoteNetworkModel.bid.subtract(tradingStatistics.price) : null;
                if (subtract == null) {
                    subtract = BigDecimal.ZERO;
                }
                // An instrument is a favourite when the favourites list holds either its map key
                // or its original symbol.
                boolean z2 = favorites.contains(str) || favorites.contains(str2);
                // Smallest price step from digits: 5 digits gives 0.00001, 2 gives 0.01 and 0
                // gives 1.
                BigDecimal movePointLeft = BigDecimal.ONE.movePointLeft(instrumentNetworkModel.digits);
                BigDecimal bigDecimal6 = instrumentNetworkModel.lotMin;
                BigDecimal bigDecimal7 = instrumentNetworkModel.lotMax;
                BigDecimal bigDecimal8 = instrumentNetworkModel.lotStep;
                // Category codes: 1 Currency, 2 Crypto, 3 Commodities, 5 CfdNyse, 6 CfdNasdaq, 7
                // Index, 8 CfdEpa, 9 CfdHkex; null and every other code, such as 4, fall back to
                // Currency.
                InstrumentType instrumentType = num != null && num.intValue() == 1 ? InstrumentType.Currency : (num == null || num.intValue() != 2) ? (num == null || num.intValue() != 3) ? (num == null || num.intValue() != 5) ? (num == null || num.intValue() != 6) ? (num == null || num.intValue() != 8) ? (num == null || num.intValue() != 9) ? (num == null || num.intValue() != 7) ? InstrumentType.Currency : InstrumentType.Index : InstrumentType.CfdHkex : InstrumentType.CfdEpa : InstrumentType.CfdNasdaq : InstrumentType.CfdNyse : InstrumentType.Commodities : InstrumentType.Crypto;
                String str4 = instrumentNetworkModel.description;
                Graph graph;
                // Chart values are converted to floats one by one; without statistics the graph
                // gets an empty float array.
                if (tradingStatistics != null) {
                    Iterable chart = (Iterable) tradingStatistics.chart;
                    ArrayList points = new ArrayList(w_2.m(chart, 10));
                    for (BigDecimal point : (Iterable<BigDecimal>) chart) {
                        points.add(Float.valueOf(point.floatValue()));
                    }
                    graph = new Graph(d0_2.l0(points));
                } else {
                    graph = new Graph(new float[0]);
                }
                // Sentiment splits 100 into the trend and the remainder: a trend of 62 gives 62
                // and 38, and the default gives 100 and 0.
                InstrumentSentiment instrumentSentiment = new InstrumentSentiment(roundToDigits, BigDecimal.valueOf(100L).subtract(roundToDigits));
                // Market status depends on the zone offset, the weekly schedule parsed from the
                // session map, the instrument trade mode and the read-only flag.
                AccountStatus resolveMarketStatus = ContestContent.resolveMarketStatus(zoneOffset, linkedHashMap, instrumentNetworkModel.tradeMode, z);
                BigDecimal bigDecimal9 = instrumentNetworkModel.multiply;
                int i = instrumentNetworkModel.digits;
                BigDecimal bigDecimal10 = instrumentNetworkModel.point;
                instrument = new Instrument(str, str3, icon, bigDecimal, bigDecimal2, bigDecimal3, bigDecimal4, bigDecimal5, percentage, subtract, movePointLeft, z2, bigDecimal6, bigDecimal7, bigDecimal8, instrumentType, str4, graph, instrumentSentiment, resolveMarketStatus, bigDecimal9, i, bigDecimal10);
            }
            if (instrument != null) {
                arrayList.add(instrument);
            }
        }
        List list2 = arrayList;
        // Ordinal 0 uses ItemComparator(18), 1 uses 19, 2 uses 20 and 3 uses 17; any further mode
        // ordinal throws NoWhenBranchMatchedException.
        int ordinal = overviewMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return d0_2.h0(list2, new ItemComparator(17));
                    }
                    throw new NoWhenBranchMatchedException();
                }
                return d0_2.h0(list2, new ItemComparator(20));
            }
            return d0_2.h0(list2, new ItemComparator(19));
        }
        return d0_2.h0(list2, new ItemComparator(18));
    }

}
