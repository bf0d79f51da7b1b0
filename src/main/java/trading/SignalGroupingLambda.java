/*
 * Turns a map of instruments, a list of favorite symbols and a map of signals keyed by symbol into
 * trading signals grouped by category. Each signal is matched to its instrument by symbol, or else
 * by original symbol. It goes into the Favorite group if either name is a favorite; otherwise its
 * group comes from the instrument's category. A signal is dropped when it has no instrument, no
 * category, no date or an unknown summary, or when the category has no group. The result maps each
 * category to its signals in encounter order.
 */
package trading;

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingSignalNetworkModel;

import account.model.Icon2;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.chart.model.InstrumentCategory;

import signals.SignalCategory;
import app.market.SignalDirection;
import signals.TradingSignal;

import app.util3.SignalMapper;

public final class SignalGroupingLambda extends SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * These three inputs are set by invoke on a fresh copy, and invokeSuspend reads them once at
     * the start.
     */
    public Map instruments;
    public List favorites;
    public Map signals;
    public final TradingRepository owner;

    public SignalGroupingLambda(TradingRepository tradingRepository, Continuation continuation) {
        super(4, continuation);
        this.owner = tradingRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per call keeps the inputs of separate invocations apart. The fourth
        // argument is the continuation.
        SignalGroupingLambda signalGroupingLambda = new SignalGroupingLambda(this.owner, (Continuation) obj4);
        signalGroupingLambda.instruments = (Map) obj;
        signalGroupingLambda.favorites = (List) obj2;
        signalGroupingLambda.signals = (Map) obj3;
        return signalGroupingLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Map map = this.instruments;
        List list = this.favorites;
        Map signals = this.signals;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = (Iterable) map.values();
        // The map is sized from the number of instruments, using 10 when the size is unknown, and
        // is never smaller than 16.
        int capacityFor = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (capacityFor < 16) {
            capacityFor = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacityFor);
        for (Object obj2 : iterable) {
            // This index is keyed by original symbol. If two instruments share an original symbol,
            // the later one replaces the earlier.
            linkedHashMap.put(((InstrumentNetworkModel) obj2).symbolOriginal, obj2);
        }
        Iterable iterable2 = (Iterable) map.values();
        int capacityFor2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacityFor2 >= 16 ? capacityFor2 : 16);
        for (Object obj3 : iterable2) {
            // A second index over the same instruments, keyed by display symbol, with the same
            // last-one-wins rule.
            linkedHashMap2.put(((InstrumentNetworkModel) obj3).symbol, obj3);
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj4 : signals.entrySet()) {
            final String key = (String) ((Map.Entry) obj4).getKey();
            final TradingSignalNetworkModel.Signal signal = (TradingSignalNetworkModel.Signal) ((Map.Entry) obj4).getValue();
            Pair pair = null;
            // A signal key may be either form of the name. The display symbol is tried first, and
            // the original symbol only when that lookup misses.
            InstrumentNetworkModel instrumentNetworkModel = (InstrumentNetworkModel) linkedHashMap2.get(key);
            if (instrumentNetworkModel == null) {
                instrumentNetworkModel = (InstrumentNetworkModel) linkedHashMap.get(key);
            }
            if (instrumentNetworkModel != null) {
                final Integer category = instrumentNetworkModel.category;
                // An instrument without a category leaves pair null, so its signal is skipped.
                if (category != null) {
                    final InstrumentCategory with = SignalMapper.with(category);
                    grouping:
                    {
                        final SignalCategory type;
                        // Favorites take priority over the category. A favorite currency pair
                        // lands in Favorite, not Currency.
                        if (list.contains(instrumentNetworkModel.symbol) || list.contains(instrumentNetworkModel.symbolOriginal)) {
                            type = SignalCategory.Favorite;
                        } else {
                            // The branch is chosen by the ordinal of the mapped
                            // InstrumentCategory. Ordinal 8 also yields Favorite, while ordinal 9
                            // leaves the block with pair still null.
                            switch (with.ordinal()) {
                                case 0:
                                    type = SignalCategory.Currency;
                                    break;
                                case 1:
                                    type = SignalCategory.Crypto;
                                    break;
                                case 2:
                                    type = SignalCategory.Commodities;
                                    break;
                                case 3:
                                    type = SignalCategory.CfdNyse;
                                    break;
                                case 4:
                                    type = SignalCategory.CfdHkex;
                                    break;
                                case 5:
                                    type = SignalCategory.CfdNasdaq;
                                    break;
                                case 6:
                                    type = SignalCategory.Index;
                                    break;
                                case 7:
                                    type = SignalCategory.CfdEu;
                                    break;
                                case 8:
                                    type = SignalCategory.Favorite;
                                    break;
                                case 9:
                                    // this category has no signal group, the signal is skipped
                                    break grouping;
                                default:
                                    // An ordinal above 9 throws, so adding a category value
                                    // without a branch here fails at runtime.
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                        final SignalCategory type1 = type;
                        final boolean isFavorite = type1 == SignalCategory.Favorite;
                        final String symbol1 = signal.symbol;
                        final String symbol = instrumentNetworkModel.symbol;
                        final String symbolOriginal = instrumentNetworkModel.symbolOriginal;
                        // The icon is built before the date and summary checks, so it is also
                        // created for signals that are then dropped.
                        final Icon2 icon = owner.instrumentResolver.createIcon(symbol, symbolOriginal, category);
                        final LocalDateTime date = signal.date;
                        // A signal without a date yields no entry.
                        if (date != null) {
                            SignalDirection signalDirection;
                            // Summaries -2 to 2 map to SellActive, Sell, Neutral, Buy and
                            // BuyActive. For example, 1 gives Buy, while 3 gives null and drops
                            // the signal.
                            switch (signal.summary) {
                                case -2:
                                    signalDirection = SignalDirection.SellActive;
                                    break;
                                case -1:
                                    signalDirection = SignalDirection.Sell;
                                    break;
                                case 0:
                                    signalDirection = SignalDirection.Neutral;
                                    break;
                                case 1:
                                    signalDirection = SignalDirection.Buy;
                                    break;
                                case 2:
                                    signalDirection = SignalDirection.BuyActive;
                                    break;
                                default:
                                    signalDirection = null;
                                    break;
                            }
                            final SignalDirection direction = signalDirection;
                            if (direction != null) {
                                final Map indicators = signal.indicators;
                                final TradingSignal signal1 = new TradingSignal(
                                        isFavorite,
                                        symbol1,
                                        symbol,
                                        symbolOriginal,
                                        icon,
                                        date,
                                        direction,
                                        indicators);
                                pair = new Pair(type1, signal1);
                            }
                        }
                    }
                }
            }
            // pair is still null if any check above failed, so only complete signals are
            // collected.
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // Pairs are grouped by category. Groups appear in the order their first signal was met,
        // and each group's signals keep the order of the signals map.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        for (Object obj5 : arrayList) {
            final Object key1 = ((Pair) obj5).getFirst();
            Object obj6 = linkedHashMap3.get(key1);
            if (obj6 == null) {
                obj6 = new ArrayList();
                linkedHashMap3.put(key1, obj6);
            }
            ((List) obj6).add(obj5);
        }
        // A second pass removes the category from each pair, leaving lists of TradingSignal only.
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap3.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            Object key1 = entry.getKey();
            Iterable iterable4 = (Iterable) entry.getValue();
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
            Iterator it2 = iterable4.iterator();
            while (it2.hasNext()) {
                final Object next1 = it2.next();
                arrayList3.add(((TradingSignal) ((Pair) next1).getSecond()));
            }
            linkedHashMap4.put(key1, arrayList3);
        }
        // Categories with no surviving signal are absent from the result rather than mapped to
        // empty lists.
        return linkedHashMap4;
    }
}
