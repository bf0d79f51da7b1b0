/*
 * Two coroutine bodies share one class, and kind picks which runs. Kind 0 takes a trading init
 * message and pairs the list of every trade in it with a map read inside a sync-client
 * transaction. Any other kind takes such a pair and keeps the map entries whose long key matches
 * no trade's order. It then removes those keys from the trade store. The pair built by kind 0 has
 * the shape that kind 1 reads, so the two can run in sequence over the same data source.
 */
package trading;

import app.account.flow.ActionHandler;

import com.garmetor.common.websocket.data.entity.TradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import analytics.BaseComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OpenTradeFilter extends SuspendLambda implements Function2 {

    public Object input;
    /**
     * Fixed at construction and carried into every copy made by create. 0 selects the building
     * body, and any other value selects the filtering body.
     */
    public final int kind;
    public final TradingDataSource dataSource;

    public OpenTradeFilter(TradingDataSource tradingDataSource, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.dataSource = tradingDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a new instance with the argument held in input, so the stored input
        // never carries over between runs. Any non-zero kind is copied as 1.
        switch (kind) {
            case 0:
                OpenTradeFilter openTradeFilter = new OpenTradeFilter(this.dataSource, continuation, 0);
                openTradeFilter.input = obj;
                return openTradeFilter;
            default:
                OpenTradeFilter openTradeFilter2 = new OpenTradeFilter(this.dataSource, continuation, 1);
                openTradeFilter2.input = obj;
                return openTradeFilter2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The casts throw ClassCastException if the caller passes the wrong argument type
                // for this kind: a TradingInitNetworkModel for 0, a Pair otherwise.
                return ((OpenTradeFilter) create((TradingInitNetworkModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OpenTradeFilter) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                TradingInitNetworkModel tradingInitNetworkModel = (TradingInitNetworkModel) this.input;
                ArrayList arrayList = TradingDataSource.collectInvestmentIds(this.dataSource, tradingInitNetworkModel);
                // The map is whatever the ActionHandler with code 11 returns when run inside the
                // sync client's transaction, given this data source and the same init message.
                Map execute = (Map) ((BaseComponent) this.dataSource.syncService).runInTransaction(new ActionHandler(11, this.dataSource, tradingInitNetworkModel));
                return new Pair(arrayList, execute);
            default:
                ResultKt.throwOnFailure(obj);
                Pair pair = (Pair) this.input;
                List list = (List) pair.getFirst();
                Map map = (Map) pair.getSecond();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // keep only the entries that no open trade refers to
                entries:
                for (Object obj2 : map.entrySet()) {
                    // Keys are read as any Number and compared as long against each trade's order
                    // field.
                    final long longValue = ((Number) ((Map.Entry) obj2).getKey()).longValue();
                    Iterable iterable = (Iterable) list;
                    // An empty trade list skips the search, so every map entry is kept. For
                    // example, trade orders {5, 7} with map keys {5, 9} keep only key 9.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            if (((TradeNetworkModel) it.next()).order == longValue) {
                                continue entries;
                            }
                        }
                    }
                    // The LinkedHashMap keeps the surviving entries in the source map's iteration
                    // order.
                    linkedHashMap.put(((Map.Entry) obj2).getKey(), ((Map.Entry) obj2).getValue());
                }
                Collection immutableKeys = linkedHashMap.keySet();
                // removeStale is called only when at least one key matched no trade.
                if (!immutableKeys.isEmpty()) {
                    this.dataSource.syncService.tradeStore.removeStale(immutableKeys);
                }
                return Unit.INSTANCE;
        }
    }
}
