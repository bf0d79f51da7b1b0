/*
 * Joins an instrument map, a watch list and a map of trading signals into a LinkedHashMap from
 * Symbol to Signal. invoke copies the three inputs into a new instance and runs invokeSuspend on
 * it directly. invokeSuspend builds two lookup indexes over the instruments, resolves each signal
 * key against them, and converts every resolved signal that has a date. Signals whose key matches
 * no instrument, or whose date is null, are dropped.
 */
package analytics2;

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingSignalNetworkModel;
import account.model.Icon2;
import app.market.Signal;
import app.market.SignalDirection;
import cache.model.Symbol;
import j$.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import s70.n0;
import s70.w_2;

public final class SignalMapBuilder extends SuspendLambda implements Function4 {
    /**
     * Instrument map from invoke; only its values are read, and they are indexed twice, by symbol
     * and by original symbol.
     */
    public Map instruments;
    /**
     * Symbols the user watches; an instrument counts as watched when either of its two symbols
     * appears here.
     */
    public List watchList;
    /**
     * Trading signals keyed by a symbol string that may match either instrument symbol form.
     */
    public Map signals;
    public final AnalyticsRepository owner;

    public SignalMapBuilder(AnalyticsRepository owner, Continuation continuation) {
        super(4, continuation);
        this.owner = owner;
    }

    /**
     * Builds a fresh instance per call, so each combination of inputs runs on its own fields
     * rather than on this object's.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Map map = (Map) obj;
        List list = (List) obj2;
        Map map2 = (Map) obj3;
        SignalMapBuilder signalMapBuilder = new SignalMapBuilder(this.owner, (Continuation) obj4);
        signalMapBuilder.instruments = map;
        signalMapBuilder.watchList = list;
        signalMapBuilder.signals = map2;
        return signalMapBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Map map2 = this.instruments;
        List list = this.watchList;
        Map map3 = this.signals;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // Instruments keyed by their original symbol
        Iterable originalValues = (Iterable) map2.values();
        // The index map starts with a capacity of at least 16; if two instruments share an
        // original symbol, the later one in iteration order wins.
        int originalCapacity = n0.a(w_2.m(originalValues, 10));
        LinkedHashMap byOriginal = new LinkedHashMap(originalCapacity < 16 ? 16 : originalCapacity);
        for (Object item : originalValues) {
            byOriginal.put(((InstrumentNetworkModel) item).symbolOriginal, item);
        }

        // Instruments keyed by their symbol
        Iterable symbolValues = (Iterable) map2.values();
        int symbolCapacity = n0.a(w_2.m(symbolValues, 10));
        LinkedHashMap bySymbol = new LinkedHashMap(symbolCapacity < 16 ? 16 : symbolCapacity);
        for (Object item : symbolValues) {
            bySymbol.put(((InstrumentNetworkModel) item).symbol, item);
        }

        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map3.entrySet()) {
            String str = (String) entry.getKey();
            TradingSignalNetworkModel.Signal signal = (TradingSignalNetworkModel.Signal) entry.getValue();
            // The plain symbol index is tried first, so a key that matches one instrument's symbol
            // and another's original symbol resolves to the instrument matched by symbol.
            InstrumentNetworkModel instrumentNetworkModel = (InstrumentNetworkModel) bySymbol.get(str);
            if (instrumentNetworkModel == null) {
                instrumentNetworkModel = (InstrumentNetworkModel) byOriginal.get(str);
            }
            Signal signal2 = null;
            if (instrumentNetworkModel != null) {
                boolean z = list.contains(instrumentNetworkModel.symbol) || list.contains(instrumentNetworkModel.symbolOriginal);
                String str2 = signal.symbol;
                String str3 = instrumentNetworkModel.symbol;
                String str4 = instrumentNetworkModel.symbolOriginal;
                Icon2 create = owner.symbols.create(str3, str4, instrumentNetworkModel.category);
                LocalDateTime localDateTime = signal.date;
                if (localDateTime != null) {
                    int i = signal.summary;
                    // Summary codes map as follows: -2 to SellActive, -1 to Sell, 1 to Buy and 2
                    // to BuyActive; any other value, such as 0 or 3, gives Neutral.
                    SignalDirection signalDirection = i != -2 ? i != -1 ? i != 1 ? i != 2 ? SignalDirection.Neutral : SignalDirection.BuyActive : SignalDirection.Buy : SignalDirection.Sell : SignalDirection.SellActive;
                    Map map4 = signal.indicators;
                    signal2 = new Signal(z, str2, str3, str4, create, localDateTime, signalDirection, map4);
                }
            }
            if (signal2 != null) {
                arrayList.add(signal2);
            }
        }
        int mapCapacity = n0.a(w_2.m(arrayList, 10));
        int i2 = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap linkedHashMap = new LinkedHashMap(i2);
        // Keyed by each Signal's symbol wrapped in Symbol; a repeated symbol overwrites the value
        // but keeps its first insertion position in the LinkedHashMap.
        for (Object obj2 : arrayList) {
            linkedHashMap.put(new Symbol(((Signal) obj2).symbol), obj2);
        }
        return linkedHashMap;
    }

}
