/*
 * Builds a new AccountNetworkModel from an account and a trade event. Kind 0 reads the event as a
 * TradingUpdateTradeNetworkModel and puts its trade into the account's trades, replacing trades
 * with the same order or else adding it; any other kind reads it as a
 * TradingDeleteTradeNetworkModel, drops trades with that order and credits the trade's result to
 * the balance. Each case builds a new trade list and returns a copy made through copy$default.
 */
package app.trading;

import com.garmetor.common.websocket.data.entity.AccountNetworkModel;
import com.garmetor.common.websocket.data.entity.TradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingDeleteTradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingUpdateTradeNetworkModel;

import app.model.SerializableEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import s70.d0_2;
import s70.w_2;

// Applies a trade update (kind 0) or a trade deletion (other kinds) to an account.
public final class AccountTradeReducer implements Function1 {

    /**
     * Must agree with the event's type: a mismatch throws ClassCastException at the first cast of
     * event.
     */
    public final int kind;
    public final SerializableEntity event;

    public AccountTradeReducer(SerializableEntity serializableEntity, int i) {
        this.kind = i;
        this.event = serializableEntity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                AccountNetworkModel account = (AccountNetworkModel) o;
                List<TradeNetworkModel> trades = account.trades;
                Iterable<TradeNetworkModel> iterable = trades;
                boolean z = iterable instanceof Collection;
                SerializableEntity serializableEntity = this.event;
                ArrayList arrayList2Y_ = null;
                // An empty collection skips the scan and goes straight to the append below.
                if (!z || !((Collection) iterable).isEmpty()) {
                    Iterator<TradeNetworkModel> it = iterable.iterator();
                    while (it.hasNext()) {
                        // The scan only checks whether a matching order exists; once one is found
                        // the whole list is rebuilt with every trade of that order replaced in
                        // place, keeping positions, and the loop stops.
                        if (it.next().order == ((TradingUpdateTradeNetworkModel) serializableEntity).trade.order) {
                            ArrayList<TradeNetworkModel> arrayList = new ArrayList<>(w_2.m(iterable, 10));
                            for (TradeNetworkModel tradeNetworkModel : iterable) {
                                if (tradeNetworkModel.order == ((TradingUpdateTradeNetworkModel) serializableEntity).trade.order) {
                                    tradeNetworkModel = ((TradingUpdateTradeNetworkModel) serializableEntity).trade;
                                }
                                arrayList.add(tradeNetworkModel);
                            }
                            arrayList2Y_ = arrayList;
                            break;
                        }
                    }
                }
                if (arrayList2Y_ == null) {
                    // No trade had the event's order, so the list and the event's trade are passed
                    // to d0_2.Y.
                    arrayList2Y_ = d0_2.Y((Collection) trades, ((TradingUpdateTradeNetworkModel) serializableEntity).trade);
                }
                return AccountNetworkModel.copy$default(account, null, null, null, arrayList2Y_, 12287);
            }
            default: {
                AccountNetworkModel account2 = (AccountNetworkModel) o;
                Iterable iterable2 = account2.trades;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj : iterable2) {
                    if (((TradeNetworkModel) obj).order != ((TradingDeleteTradeNetworkModel) this.event).trade.order) {
                        arrayList3.add(obj);
                    }
                }
                // The balance gains profit, swaps and commission: 1000 with profit 25, swaps -2
                // and commission -3 becomes 1020.
                BigDecimal bigDecimalAdd = account2.balance.add(((TradingDeleteTradeNetworkModel) this.event).trade.profit).add(((TradingDeleteTradeNetworkModel) this.event).trade.swaps).add(((TradingDeleteTradeNetworkModel) this.event).trade.commission);
                return AccountNetworkModel.copy$default(account2, bigDecimalAdd, null, null, arrayList3, 12031);
            }
        }
    }
}
