/*
 * View model for traders and account data. Its constructor wires many flows from a traders
 * repository, a user repository and an account view model, plus loaders registered through h0_2.M,
 * N and O with numbered lambda variants. Most repository states are wrapped in
 * SwitchedFlowCollector with mode 9 and passed to u_2.p. Per-category flows and loaders are built
 * once for each TradersCategory entry and kept in an ArrayFlow or in insertion-ordered maps keyed
 * by category. The public methods either clear cached traders or build fresh per-trader flow
 * chains on each call.
 */
package app.traders;

import app.compose.ResumableTask;

import app.compose.CategoryLambda;

import app.ui2.LoaderBuilder;

import app.trading.ChatStore;

import app.trading.RoomLookupCoroutine;

import app.layout.SuspendingCollector;

import trading.IndexedDelayFlow;

import app.profile.settings.FlowOperator;

import app.feature.ConfigQueryContinuation;
import app.feature.SwitchedFlowCollector;

import app.coroutine.state.b0_2;

import app.feedback.DispatchReference;

import app.ralvovo.model.TradersCategory;
import app.ralvovo.model.DisplayMode;

import app.ui.content2.FinanceFlowTask;

import app.cabinet.amount.ArrayFlow;

import app.copiers.TradersRepository;
import app.copiers.InvestmentSyncLambda;
import app.copiers.TradingSummaryBuilder;

import app.coroutines.UserRepository;

import app.account4.AccountRepository;
import app.account4.AccountViewModel;

import account.repository.AccountRepositoryImpl;

import app.flowutil.FlowUtilsKt;

import b8.h0_2;

import jb0.i_2;
import jb0.j1_2;
import jb0.u_2;
import jb0.z1_2;

import ld0.j_2;

import s70.d0_2;
import s70.n0;
import s70.o0_2;
import s70.w_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TradersViewModel extends h0_2 {
    public final TradersRepository tradersRepository;
    public final AccountRepository accountRepository;
    public final AccountViewModel accountViewModel;
    /**
     * Starts from two o0_2.b() values and false. stateProjection18 and stateProjection19 derive
     * from it, so it is assigned before them in the constructor.
     */
    public final z1_2 accountState;
    public final i_2 userFlow;
    public final i_2 aboutFlow;
    public final i_2 historyFlow;
    public final i_2 traderSettingsFlow;
    public final i_2 rangeFlow;
    public final i_2 derivedFlow;
    public final i_2 copiersNowFlow;
    public final i_2 copiersRefresherFlow;
    public final i_2 partnersStateFlow;
    public final i_2 copiersOverviewFlow;
    public final i_2 infoFlow;
    public final ld0.i_2 fromAccountLoader1;
    public final i_2 copiersFlow;
    public final ld0.h_2 barLoader2;
    public final ld0.h_2 barLoader0;
    public final ld0.h_2 barLoader1;
    public final ld0.i_2 fromAccountLoader0;
    public final j_2 cardStatusLoader1;
    public final j_2 cardStatusLoader0;
    public final ld0.i_2 metaTraderLoader4;
    public final ld0.i_2 fromAccountLoader2;
    public final ld0.h_2 barLoader7;
    public final ld0.h_2 barLoader5;
    public final ld0.h_2 barLoader4;
    public final ld0.h_2 barLoader3;
    public final j_2 suspendingLoader2;
    public final ld0.i_2 metaTraderLoader1;
    public final i_2 partnersFlow;
    public final i_2 referralsFlow;
    public final SwitchedFlowCollector tradersCount;
    public final SwitchedFlowCollector accounts;
    public final po.b_2 combinedLoader;
    public final ArrayFlow categoryTraders;
    public final i_2 partnersSyncFlow;
    public final i_2 stateProjection18;
    public final i_2 stateProjection19;
    public final ld0.i_2 metaTraderLoader0;
    public final ld0.h_2 resumableLoader6;
    public final ld0.i_2 metaTraderLoader2;
    /**
     * The three maps are keyed by TradersCategory and hold one loader per entry, in entry
     * iteration order.
     */
    public final LinkedHashMap financeTasksByCategory;
    public final LinkedHashMap categoryLoadersByCategory;
    public final LinkedHashMap resumableLoadersByCategory;
    public final ld0.h_2 barLoader6;
    public final ld0.i_2 metaTraderLoader5;
    public final ld0.i_2 metaTraderLoader3;

    /**
     * Fields are assigned in the order of these lines, not the declaration order. A later
     * initializer that reads a field, such as accountState or tradersRepository, depends on that
     * field being set above it. Loaders built from the same lambda class differ only by their
     * trailing int.
     */
    public TradersViewModel(TradersRepository traders2Store, AccountRepositoryImpl accountRepository, AccountViewModel accountViewModel, UserRepository user, b0_2 coroutineScope) {
        super(coroutineScope);
        this.tradersRepository = traders2Store;
        this.accountRepository = accountRepository;
        this.accountViewModel = accountViewModel;
        this.accountState = u_2.c(new AccountState(o0_2.b(), o0_2.b(), false, 1, null));
        this.userFlow = u_2.p(new SwitchedFlowCollector(user.userFlow(), 9));
        this.aboutFlow = u_2.p(new SwitchedFlowCollector(traders2Store.aboutState, 9));
        this.historyFlow = u_2.p(new SwitchedFlowCollector(traders2Store.historyState, 9));
        this.traderSettingsFlow = u_2.p(new SwitchedFlowCollector(traders2Store.traderSettingsState, 9));
        this.rangeFlow = u_2.p(new SwitchedFlowCollector(traders2Store.rangeState, 9));
        this.derivedFlow = u_2.p(traders2Store.derivedFlow);
        this.copiersNowFlow = u_2.p(new SwitchedFlowCollector(traders2Store.copiersNowState, 9));
        this.copiersRefresherFlow = u_2.p(new SwitchedFlowCollector(traders2Store.copiersRefresher, 9));
        this.partnersStateFlow = u_2.p(new SwitchedFlowCollector(traders2Store.partnersState, 9));
        this.copiersOverviewFlow = u_2.p(new SwitchedFlowCollector(traders2Store.copiersOverviewState, 9));
        this.infoFlow = u_2.p(traders2Store.infoState);
        this.fromAccountLoader1 = h0_2.N(this, new FromAccountLambda(this, null, 1));
        // Unlike the neighbouring flows, copiersFlow and referralsFlow go through
        // FlowUtilsKt.transform with ConfigQueryContinuation variants 20 and 21 instead of u_2.p.
        this.copiersFlow = FlowUtilsKt.transform(traders2Store.copiersSource, new ConfigQueryContinuation(2, null, 20));
        this.barLoader2 = h0_2.M(this, new BarCompanion(this, null, 2));
        this.barLoader0 = h0_2.M(this, new BarCompanion(this, null, 0));
        this.barLoader1 = h0_2.M(this, new BarCompanion(this, null, 1));
        this.fromAccountLoader0 = h0_2.N(this, new FromAccountLambda(this, null, 0));
        this.cardStatusLoader1 = h0_2.O(this, new CardStatus(this, null, 1));
        this.cardStatusLoader0 = h0_2.O(this, new CardStatus(this, null, 0));
        this.metaTraderLoader4 = h0_2.N(this, new MetaTraderOption(this, null, 4));
        this.fromAccountLoader2 = h0_2.N(this, new FromAccountLambda(this, null, 2));
        this.barLoader7 = h0_2.M(this, new BarCompanion(this, null, 7));
        this.barLoader5 = h0_2.M(this, new BarCompanion(this, null, 5));
        this.barLoader4 = h0_2.M(this, new BarCompanion(this, null, 4));
        this.barLoader3 = h0_2.M(this, new BarCompanion(this, null, 3));
        this.suspendingLoader2 = h0_2.O(this, new SuspendingCollector(this, null, 2));
        this.metaTraderLoader1 = h0_2.N(this, new MetaTraderOption(this, null, 1));
        this.partnersFlow = u_2.p(traders2Store.partnersSource);
        this.referralsFlow = FlowUtilsKt.transform(traders2Store.referralsSource, new ConfigQueryContinuation(2, null, 21));
        // tradersCount wraps the repository state directly without u_2.p.
        this.tradersCount = new SwitchedFlowCollector(traders2Store.tradersCountState, 9);
        // Here the account view model's accountsFlow passes through u_2.p first and is then
        // wrapped.
        this.accounts = new SwitchedFlowCollector(u_2.p(accountViewModel.accountsFlow), 9);
        // Combines three lambdas: BarCompanion variant 8, FromAccountLambda variant 3, and
        // FinanceFlowTask variant 27, which also receives the user repository.
        this.combinedLoader = LoaderBuilder.build(this, new BarCompanion(this, null, 8), new FromAccountLambda(this, null, 3), new FinanceFlowTask(this, user, null, 27));
        y70.b_2 entries = TradersCategory.entries;
        ArrayList arrayList = new ArrayList<>(w_2.m(entries, 10));
        f80.b_2 iterator = b8.u_2.g(entries, entries);
        while (iterator.hasNext()) {
            TradersCategory category = (TradersCategory) iterator.next();
            // The reference names TradersRepository.traders by name and JVM signature, so a rename
            // or signature change of that method must be matched in this string.
            DispatchReference dispatchReference = new DispatchReference(1, this.tradersRepository, TradersRepository.class, "traders", "traders(Lcom/example/brokerapp/feature/traders/domain/entity/TradersCategory;)Lkotlinx/coroutines/flow/Flow;", 0, 18);
            DisplayMode presenter = ContentLambdaTwo.mode;
            i_2 traders = (i_2) dispatchReference.invoke(category);
            // Each category's traders flow is wrapped in FinanceFlowTask variant 28 together with
            // the category, then in j1_2.
            arrayList.add(new j1_2(new FinanceFlowTask(traders, null, category, 28)));
        }
        // The collected list passes through d0_2.n0 and is turned into an i_2 array for ArrayFlow.
        this.categoryTraders = new ArrayFlow((i_2[]) ((Collection) d0_2.n0(arrayList)).toArray(new i_2[0]), 6);
        TradersRepository repository = this.tradersRepository;
        SwitchedFlowCollector partnersSource = repository.partnersSource;
        // partnersSource is wrapped, combined through u_2.J with InvestmentSyncLambda variant 2,
        // and then wrapped and passed to u_2.p again.
        kb0.j_2 synced = u_2.J(new SwitchedFlowCollector(partnersSource, 9), new InvestmentSyncLambda(null, repository, 2));
        this.partnersSyncFlow = u_2.p(new SwitchedFlowCollector(synced, 9));
        this.stateProjection18 = FlowUtilsKt.transform(this.accountState, new ConfigQueryContinuation(2, null, 18));
        this.stateProjection19 = FlowUtilsKt.transform(this.accountState, new ConfigQueryContinuation(2, null, 19));
        this.metaTraderLoader0 = h0_2.N(this, new MetaTraderOption(this, null, 0));
        this.resumableLoader6 = h0_2.M(this, new ResumableTask(user, this, null, 6));
        this.metaTraderLoader2 = h0_2.N(this, new MetaTraderOption(this, null, 2));
        entries = TradersCategory.entries;
        int capacity = n0.a(w_2.m(entries, 10));
        // The capacity is raised to at least 16, so a small category set never gets a smaller
        // starting table than 16. The same floor is applied to each of the three maps.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap financeTasks = new LinkedHashMap<>(capacity);
        iterator = b8.u_2.g(entries, entries);
        while (iterator.hasNext()) {
            Object key = iterator.next();
            TradersCategory category = (TradersCategory) key;
            // The category itself is the key, mapped to FinanceFlowTask variant 24 registered
            // through h0_2.N.
            financeTasks.put(key, h0_2.N(this, new FinanceFlowTask(this, category, null, 24)));
        }
        this.financeTasksByCategory = financeTasks;
        entries = TradersCategory.entries;
        capacity = n0.a(w_2.m(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap categoryLoaders = new LinkedHashMap<>(capacity);
        iterator = b8.u_2.g(entries, entries);
        while (iterator.hasNext()) {
            Object key = iterator.next();
            TradersCategory category = (TradersCategory) key;
            // One CategoryLambda per category, registered through h0_2.M.
            categoryLoaders.put(key, h0_2.M(this, new CategoryLambda(this, category, null)));
        }
        this.categoryLoadersByCategory = categoryLoaders;
        entries = TradersCategory.entries;
        capacity = n0.a(w_2.m(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap resumableLoaders = new LinkedHashMap<>(capacity);
        iterator = b8.u_2.g(entries, entries);
        while (iterator.hasNext()) {
            Object key = iterator.next();
            TradersCategory category = (TradersCategory) key;
            // One ResumableTask variant 5 per category, registered through h0_2.M.
            resumableLoaders.put(key, h0_2.M(this, new ResumableTask(this, category, null, 5)));
        }
        this.resumableLoadersByCategory = resumableLoaders;
        this.barLoader6 = h0_2.M(this, new BarCompanion(this, null, 6));
        this.metaTraderLoader5 = h0_2.N(this, new MetaTraderOption(this, null, 5));
        this.metaTraderLoader3 = h0_2.N(this, new MetaTraderOption(this, null, 3));
    }

    /**
     * A non-null category touches only that category's entry. A null category resets the whole map
     * in one write.
     */
    public final void clearTraders(TradersCategory category) {
        z1_2 tradersFlow = this.tradersRepository.tradersFlow;
        if (category != null) {
            Object value;
            // retry until the compare-and-set succeeds
            while (!tradersFlow.n(value = tradersFlow.getValue(), o0_2.f((Map) value, category))) {}
            return;
        }
        Map empty = o0_2.b();
        // Written with p and a null first argument, without the retry loop used for a single
        // category.
        tradersFlow.p(null, empty);
    }

    /**
     * Builds a new flow chain on every call, using IndexedDelayFlow variant 3 over the
     * dispatcher's ratings for this trader.
     */
    public final SwitchedFlowCollector ratingsFlow(long traderId) {
        return new SwitchedFlowCollector(new IndexedDelayFlow(this.tradersRepository.dispatcher.ratings, traderId, 3), 9);
    }

    public final FlowOperator tradingSummary(long traderId) {
        TradersRepository traders2Store = this.tradersRepository;
        ChatStore dispatcher = traders2Store.dispatcher;
        i_2 roomMessages = dispatcher.roomMessages;
        // roomMessages is used twice: as a direct input and as the source for the trader-specific
        // lookup. That lookup is then combined through InvestmentSyncLambda variant 0, and
        // TradingSummaryBuilder joins all three inputs.
        return u_2.l(roomMessages, dispatcher.investments, u_2.J(FlowUtilsKt.transform(roomMessages, new RoomLookupCoroutine(6, traderId, null)), new InvestmentSyncLambda(null, traders2Store, 0)), new TradingSummaryBuilder(traders2Store, traderId, null));
    }

    public final i_2 traderDetails(long traderId) {
        // Like ratingsFlow, each call creates a separate chain, here using IndexedDelayFlow
        // variant 4 over traderDetailsFlow.
        return u_2.p(new SwitchedFlowCollector(new IndexedDelayFlow(this.tradersRepository.traderDetailsFlow, traderId, 4), 9));
    }
}
