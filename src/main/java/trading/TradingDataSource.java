/*
 * Holds the JSON codec, the stores, the sync client and the scope used by trading sync code. It
 * also offers a helper that gathers the trades of a trading init message into one list for the
 * open-trade filtering.
 */
package trading;

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.serialization.json.Json;

import app.trading.AccountRepository;
import app.trading.ChatStore;

import sync.SyncClient;

public final class TradingDataSource {
    public final Json json;
    public final ChatStore tradeRepo;
    public final AccountRepository accountRepo;
    public final SyncClient syncService;
    public final gb0.b0_2 scope;

    public TradingDataSource(Json json, AccountRepository tradeRepository, AccountRepository accountRepository, SyncClient syncClient, gb0.b0_2 scope) {
        this.json = json;
        this.tradeRepo = tradeRepository;
        this.accountRepo = accountRepository;
        this.syncService = syncClient;
        this.scope = scope;
    }

    /**
     * Starts from s70.f0_2.a and folds each investment's trades into the running result with
     * s70.d0_2.X, one investment at a time. It then applies X once more with the account's trades
     * as the first argument, so the account's trades come before the folded investment trades.
     */
    public static final ArrayList collectInvestmentIds(TradingDataSource tradingDataSource, TradingInitNetworkModel tradingInitNetworkModel) {
        Collection accountTrades = (Collection) tradingInitNetworkModel.account.trades;
        Object obj = s70.f0_2.a;
        for (InvestmentNetworkModel secondaryConstructor : (Iterable<InvestmentNetworkModel>) tradingInitNetworkModel.investments) {
            obj = s70.d0_2.X((Collection) obj, (Iterable) secondaryConstructor.trades);
        }
        return s70.d0_2.X(accountTrades, (Iterable) obj);
    }
}
