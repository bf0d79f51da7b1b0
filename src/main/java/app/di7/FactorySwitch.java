/*
 * Builds one object per invoke, with factoryId choosing which object and how its dependencies are
 * gathered from the AppContainer. The JobRef holder is read only at invoke time: its value is cast
 * to whatever type the branch expects (WidgetFlowCache, WidgetRegistry or WidgetRefresher), or
 * treated as null if empty. So whoever sets holder.value must do so before invoke and with the
 * type that id needs. Some branches go through component.cache.getOrCreate with a fixed key and a
 * nested factory (another FactorySwitch, WidgetSupplier, ComponentFactory2 or ServiceFactory3),
 * which makes their results shared. The WidgetRegistry branches pass nested providers on to the
 * registry instead of invoking them.
 */
package app.di7;

import a6.ConcurrentRegistry;

import app.trading.QuotesGateway;

import app.calendar.EconomicCalendarRepository;

import app.calendar.EconomicCalendarSync;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import app.belvara.CommonWidgetSnapshotsRepository;

import app.belvara.BelvaRaRepository;

import app.belvara.BelvaRaWidgetUserConfigRepository;

import app.widget.WidgetRegistry;

import app.auth.remote.MarketSessionState;

import app.auth.remote.RuntimeMetrics;

import app.trading.data.OnePairSource;

import app.trading.data.OnePairWorker;

import app.openpositions.OpenPositionsSource;

import app.openpositions.OpenPositionsSyncer;

import f80.JobRef;

import app.pendingorders.PendingOrdersSyncer;

import app.pendingorders.PendingOrdersWidgetComponent;

import app.pendingorders.WidgetDataSource;

import app.trading.state.PermissionResult;

import id0.MurResult;

import form.ActionInvoker;

import j$.util.concurrent.ConcurrentHashMap;

import app.widget.quotes.QuotesWidgetUpdater;

import app.widget.quotes.WidgetQuotesSource;

import kotlin.jvm.functions.Function0;

import app.gateway.QuotesSessionState;

import app.gateway.WidgetSnapshotStore;

import app.ui.widgets.WidgetFlowCache;

import app.ui.widgets.WidgetRefresher;

import selrelin.SelreLinLoader;

import selrelin.SelreLinUpdater;

public final class FactorySwitch implements Function0 {
    /**
     * Selects the switch branch. Values 0 to 28 have their own case, and anything else, such as 29
     * or -1, falls to the default branch.
     */
    public final int factoryId;
    public final AppContainer component;
    /**
     * Passed unchanged to every nested FactorySwitch and WidgetSupplier built here, so one holder
     * value serves a whole chain of providers.
     */
    public final JobRef holder;

    public FactorySwitch(AppContainer appContainer, JobRef jobRef, int factoryId) {
        this.factoryId = factoryId;
        this.component = appContainer;
        this.holder = jobRef;
    }

    @Override
    public final Object invoke() {
        // Several ids build the same thing. Ids 1, 6 and 15 make a BelvaRaRepository; 2 and 14
        // make a PendingOrdersSyncer; 3 and 13 make an OpenPositionsSyncer; 4, 5, 12, 20, 21 and
        // 22 make a WidgetFlowCache. Branches that do not go through the cache return a new object
        // on every invoke.
        switch (this.factoryId) {
            // The registry receives providers, not built objects. The three FactorySwitch ids 25,
            // 26 and 27 share this holder, and their branches return cached runtimes when later
            // invoked.
            case 0:
                ComponentFactory2 dependency = new ComponentFactory2(this.component, 21);
                ServiceFactory3 dependency2 = new ServiceFactory3(this.component, 8);
                ServiceFactory3 dependency3 = new ServiceFactory3(this.component, 5);
                FactorySwitch dependency4 = new FactorySwitch(this.component, this.holder, 25);
                FactorySwitch dependency5 = new FactorySwitch(this.component, this.holder, 26);
                FactorySwitch dependency6 = new FactorySwitch(this.component, this.holder, 27);
                ServiceFactory3 dependency7 = new ServiceFactory3(this.component, 1);
                // Called now, while the registry is being built, unlike the provider arguments
                // before it, which run only if the registry invokes them.
                ActionInvoker dependency8 = this.component.getProfitLossRuntime();
                return new WidgetRegistry(dependency, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8);
            case 1:
                // Nine dependencies come straight from the component in this order. Only the
                // tenth, the flow cache, comes from the holder.
                CommonWidgetSnapshotsRepository dependency9 = this.component.getCommonDataRepository();
                WidgetSnapshotStore belvaRaSnapshotStore = this.component.getBelvaRaSnapshotStore();
                BelvaRaWidgetUserConfigRepository dependency10 = this.component.getBelvaRaWidgetUserConfigDataRepository();
                WidgetRefresher glanceWidgetSurfaceUpdater = this.component.getGlanceWidgetSurfaceUpdater();
                QuotesSessionState inMemoryWidgetRefreshState = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle = this.component.getAppLifecycle();
                PermissionResult tradingSocketLease = this.component.getTradingSocketLease();
                // The holder value is read only here, at invoke time. If nothing was set,
                // BelvaRaRepository receives a null flow cache, and a value of another type throws
                // ClassCastException at the cast.
                Object value = this.holder.value;
                WidgetFlowCache flowCache = value == null ? null : (WidgetFlowCache) value;
                return new BelvaRaRepository(dependency9, belvaRaSnapshotStore, dependency10, glanceWidgetSurfaceUpdater, inMemoryWidgetRefreshState, accountManagerSessionStore, authSessionDataRepository, appLifecycle, tradingSocketLease, flowCache);
            case 2:
                // Same shape as case 1 but for pending orders. The user-config repository is
                // fetched inline as the tenth argument, after the holder has been read.
                WidgetDataSource widgetPendingOrdersSource = this.component.getWidgetPendingOrdersSource();
                WidgetSnapshotStore pendingOrdersSnapshotStore = this.component.getPendingOrdersSnapshotStore();
                WidgetRefresher glanceWidgetSurfaceUpdater2 = this.component.getGlanceWidgetSurfaceUpdater();
                QuotesSessionState inMemoryWidgetRefreshState2 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore2 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository2 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle2 = this.component.getAppLifecycle();
                PermissionResult tradingSocketLease2 = this.component.getTradingSocketLease();
                Object value2 = this.holder.value;
                WidgetFlowCache flowCache2 = value2 == null ? null : (WidgetFlowCache) value2;
                return new PendingOrdersSyncer(widgetPendingOrdersSource, pendingOrdersSnapshotStore, glanceWidgetSurfaceUpdater2, inMemoryWidgetRefreshState2, accountManagerSessionStore2, authSessionDataRepository2, appLifecycle2, tradingSocketLease2, flowCache2, this.component.getPendingOrdersWidgetUserConfigDataRepository());
            // Same gathering as case 2, but the constructor takes nine arguments and no
            // user-config repository.
            case 3:
                OpenPositionsSource widgetOpenPositionsSource = this.component.getWidgetOpenPositionsSource();
                WidgetSnapshotStore openPositionsSnapshotStore = this.component.getOpenPositionsSnapshotStore();
                WidgetRefresher glanceWidgetSurfaceUpdater3 = this.component.getGlanceWidgetSurfaceUpdater();
                QuotesSessionState inMemoryWidgetRefreshState3 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore3 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository3 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle3 = this.component.getAppLifecycle();
                PermissionResult tradingSocketLease3 = this.component.getTradingSocketLease();
                Object value3 = this.holder.value;
                WidgetFlowCache flowCache3 = value3 == null ? null : (WidgetFlowCache) value3;
                return new OpenPositionsSyncer(widgetOpenPositionsSource, openPositionsSnapshotStore, glanceWidgetSurfaceUpdater3, inMemoryWidgetRefreshState3, accountManagerSessionStore3, authSessionDataRepository3, appLifecycle3, tradingSocketLease3, flowCache3);
            case 4:
                BaseComponent baseComponent = this.component;
                // The AppContainer is read as a BaseComponent here, and only its application field
                // is used.
                CabinetApplicationDelegate cabinetApplicationDelegate = baseComponent.application;
                // In this group of ids (4, 5, 12, 20, 21, 22) the holder is expected to carry a
                // WidgetRegistry rather than a WidgetFlowCache, so a holder shared with cases 1 to
                // 3 cannot suit both.
                Object value4 = this.holder.value;
                WidgetRegistry widgetRegistry = value4 == null ? null : (WidgetRegistry) value4;
                return new WidgetFlowCache(cabinetApplicationDelegate, widgetRegistry);
            case 5:
                BaseComponent baseComponent2 = this.component;
                CabinetApplicationDelegate cabinetApplicationDelegate2 = baseComponent2.application;
                Object value5 = this.holder.value;
                WidgetRegistry widgetRegistry2 = value5 == null ? null : (WidgetRegistry) value5;
                return new WidgetFlowCache(cabinetApplicationDelegate2, widgetRegistry2);
            case 6:
                CommonWidgetSnapshotsRepository dependency11 = this.component.getCommonDataRepository();
                WidgetSnapshotStore belvaRaSnapshotStore2 = this.component.getBelvaRaSnapshotStore();
                BelvaRaWidgetUserConfigRepository dependency12 = this.component.getBelvaRaWidgetUserConfigDataRepository();
                WidgetRefresher glanceWidgetSurfaceUpdater4 = this.component.getGlanceWidgetSurfaceUpdater();
                QuotesSessionState inMemoryWidgetRefreshState4 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore4 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository4 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle4 = this.component.getAppLifecycle();
                PermissionResult tradingSocketLease4 = this.component.getTradingSocketLease();
                Object value6 = this.holder.value;
                WidgetFlowCache flowCache4 = value6 == null ? null : (WidgetFlowCache) value6;
                return new BelvaRaRepository(dependency11, belvaRaSnapshotStore2, dependency12, glanceWidgetSurfaceUpdater4, inMemoryWidgetRefreshState4, accountManagerSessionStore4, authSessionDataRepository4, appLifecycle4, tradingSocketLease4, flowCache4);
            case 7:
                // Cached under a fixed key. The nested FactorySwitch with id 18 does the building
                // and shares this holder. The first invoke of id 7 would reach case 18; later
                // invokes get the stored SelreLinUpdater back, cast.
                return (SelreLinUpdater) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.selrelin.SelreLinRuntimeImpl", new FactorySwitch(this.component, this.holder, 18));
            case 8:
                // Caches the result of id 16 under its own key, handing this holder on, so the
                // quotes updater reads the same holder value.
                return (QuotesWidgetUpdater) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.quotes.QuotesRuntimeImpl", new FactorySwitch(this.component, this.holder, 16));
            case 9:
                // Caches the result of id 19, passing the same holder.
                return (OnePairWorker) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.onepair.OnePairRuntimeImpl", new FactorySwitch(this.component, this.holder, 19));
            case 10:
                // Unlike cases 2 and 14, this branch does not take the flow cache from the holder.
                // It resolves a cached WidgetFlowCache itself through a WidgetFactory.
                WidgetDataSource widgetPendingOrdersSource2 = this.component.getWidgetPendingOrdersSource();
                WidgetSnapshotStore pendingOrdersSnapshotStore2 = this.component.getPendingOrdersSnapshotStore();
                WidgetRefresher glanceWidgetSurfaceUpdater5 = this.component.getGlanceWidgetSurfaceUpdater();
                QuotesSessionState inMemoryWidgetRefreshState5 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore5 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository5 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle5 = this.component.getAppLifecycle();
                PermissionResult tradingSocketLease5 = this.component.getTradingSocketLease();
                // A fresh JobRef is made on every invoke, empty at first. The WidgetFactory gets
                // it alongside this branch's own holder.
                JobRef inlineProvider = new JobRef();
                WidgetFlowCache glanceWidgetPresence = (WidgetFlowCache) this.component.cache.getOrCreate("com.garmetor.common.feature.widget.ui.GlanceWidgetPresence", new WidgetFactory(this.component, inlineProvider, this.holder, 7));
                // Set only after getOrCreate returns, so while the WidgetFactory is building the
                // presence object, inlineProvider.value is still null. Anything that reads it sees
                // the cache only after this line. On a cache hit the factory is not run, and the
                // ref still ends up holding the shared instance.
                inlineProvider.value = glanceWidgetPresence;
                PendingOrdersWidgetComponent pendingOrdersWidgetUserConfigDataRepository = this.component.getPendingOrdersWidgetUserConfigDataRepository();
                return new PendingOrdersSyncer(widgetPendingOrdersSource2, pendingOrdersSnapshotStore2, glanceWidgetSurfaceUpdater5, inMemoryWidgetRefreshState5, accountManagerSessionStore5, authSessionDataRepository5, appLifecycle5, tradingSocketLease5, glanceWidgetPresence, pendingOrdersWidgetUserConfigDataRepository);
            case 11:
                // Caches the result of id 17, handing this holder on.
                return (EconomicCalendarSync) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarRuntimeImpl", new FactorySwitch(this.component, this.holder, 17));
            case 12:
                BaseComponent baseComponent3 = this.component;
                CabinetApplicationDelegate cabinetApplicationDelegate3 = baseComponent3.application;
                Object value8 = this.holder.value;
                WidgetRegistry widgetRegistry3 = value8 == null ? null : (WidgetRegistry) value8;
                return new WidgetFlowCache(cabinetApplicationDelegate3, widgetRegistry3);
            case 13:
                OpenPositionsSource widgetOpenPositionsSource2 = this.component.getWidgetOpenPositionsSource();
                WidgetSnapshotStore openPositionsSnapshotStore2 = this.component.getOpenPositionsSnapshotStore();
                WidgetRefresher glanceWidgetSurfaceUpdater6 = this.component.getGlanceWidgetSurfaceUpdater();
                QuotesSessionState inMemoryWidgetRefreshState6 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore6 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository6 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle6 = this.component.getAppLifecycle();
                PermissionResult tradingSocketLease6 = this.component.getTradingSocketLease();
                Object value9 = this.holder.value;
                WidgetFlowCache flowCache5 = value9 == null ? null : (WidgetFlowCache) value9;
                return new OpenPositionsSyncer(widgetOpenPositionsSource2, openPositionsSnapshotStore2, glanceWidgetSurfaceUpdater6, inMemoryWidgetRefreshState6, accountManagerSessionStore6, authSessionDataRepository6, appLifecycle6, tradingSocketLease6, flowCache5);
            case 14:
                WidgetDataSource widgetPendingOrdersSource3 = this.component.getWidgetPendingOrdersSource();
                WidgetSnapshotStore pendingOrdersSnapshotStore3 = this.component.getPendingOrdersSnapshotStore();
                WidgetRefresher glanceWidgetSurfaceUpdater7 = this.component.getGlanceWidgetSurfaceUpdater();
                QuotesSessionState inMemoryWidgetRefreshState7 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore7 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository7 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle7 = this.component.getAppLifecycle();
                PermissionResult tradingSocketLease7 = this.component.getTradingSocketLease();
                Object value10 = this.holder.value;
                WidgetFlowCache flowCache6 = value10 == null ? null : (WidgetFlowCache) value10;
                return new PendingOrdersSyncer(widgetPendingOrdersSource3, pendingOrdersSnapshotStore3, glanceWidgetSurfaceUpdater7, inMemoryWidgetRefreshState7, accountManagerSessionStore7, authSessionDataRepository7, appLifecycle7, tradingSocketLease7, flowCache6, this.component.getPendingOrdersWidgetUserConfigDataRepository());
            case 15:
                CommonWidgetSnapshotsRepository dependency13 = this.component.getCommonDataRepository();
                WidgetSnapshotStore belvaRaSnapshotStore3 = this.component.getBelvaRaSnapshotStore();
                BelvaRaWidgetUserConfigRepository dependency14 = this.component.getBelvaRaWidgetUserConfigDataRepository();
                WidgetRefresher glanceWidgetSurfaceUpdater8 = this.component.getGlanceWidgetSurfaceUpdater();
                QuotesSessionState inMemoryWidgetRefreshState8 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore8 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository8 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle8 = this.component.getAppLifecycle();
                PermissionResult tradingSocketLease8 = this.component.getTradingSocketLease();
                Object value11 = this.holder.value;
                WidgetFlowCache flowCache7 = value11 == null ? null : (WidgetFlowCache) value11;
                return new BelvaRaRepository(dependency13, belvaRaSnapshotStore3, dependency14, glanceWidgetSurfaceUpdater8, inMemoryWidgetRefreshState8, accountManagerSessionStore8, authSessionDataRepository8, appLifecycle8, tradingSocketLease8, flowCache7);
            case 16:
                // The inline double-checked lookup on the container's registry, the same as in the
                // activity-scoped getters, used here for the quotes source.
                ConcurrentRegistry cache = this.component.cache;
                // Double-checked lookup: create and register the source only once
                Object cached = ((ConcurrentHashMap) cache.entries)
                        .get("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource");
                Object resolved;
                if (cached == null) {
                    synchronized ((ConcurrentHashMap) cache.entries) {
                        Object created = ((ConcurrentHashMap) cache.entries)
                                .get("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource");
                        if (created == null) {
                            // The gateway is fetched only inside the lock on a miss, so a cache
                            // hit never touches getQuotesGateway.
                            QuotesGateway quotesGateway = this.component.getQuotesGateway();
                            created = new WidgetQuotesSource(quotesGateway);
                            ((ConcurrentHashMap) cache.entries)
                                    .put("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource",
                                    created);
                        }
                        resolved = ConcurrentRegistry.unwrap(created);
                    }
                } else {
                    resolved = ConcurrentRegistry.unwrap(cached);
                }
                WidgetQuotesSource widgetQuotesSource = (WidgetQuotesSource) resolved;
                WidgetSnapshotStore quotesSnapshotStore = this.component.getQuotesSnapshotStore();
                // Here the holder is cast to WidgetRefresher. Cases 7, 8, 9 and 11 pass their own
                // holder to ids 18, 16, 19 and 17, so the holder given to those ids must carry a
                // WidgetRefresher or stay empty.
                Object value12 = this.holder.value;
                WidgetRefresher widgetRefresher = value12 == null ? null : (WidgetRefresher) value12;
                QuotesSessionState inMemoryWidgetRefreshState9 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore9 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository9 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle9 = this.component.getAppLifecycle();
                // Eight arguments. getTradingSocketLease is fetched last, inline, after the holder
                // has been read.
                return new QuotesWidgetUpdater(widgetQuotesSource, quotesSnapshotStore, widgetRefresher, inMemoryWidgetRefreshState9, accountManagerSessionStore9, authSessionDataRepository9, appLifecycle9, this.component.getTradingSocketLease());
            case 17:
                // Six arguments, with no app lifecycle or socket lease. The repository is cached
                // under its own key through ComponentFactory2 id 5.
                WidgetSnapshotStore economicCalendarSnapshotStore = this.component.getEconomicCalendarSnapshotStore();
                EconomicCalendarRepository economicCalendarRepository = (EconomicCalendarRepository) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarRepository", new ComponentFactory2(this.component, 5));
                Object value13 = this.holder.value;
                WidgetRefresher widgetRefresher2 = value13 == null ? null : (WidgetRefresher) value13;
                QuotesSessionState inMemoryWidgetRefreshState10 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore10 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository11 = this.component.getAuthSessionDataRepository();
                return new EconomicCalendarSync(economicCalendarSnapshotStore, economicCalendarRepository, widgetRefresher2, inMemoryWidgetRefreshState10, accountManagerSessionStore10, authSessionDataRepository11);
            case 18:
                // Both the snapshot store and the loader are cached under fixed keys, through
                // ServiceFactory3 id 22 and ComponentFactory2 id 2. Only the updater itself is new
                // on each invoke.
                WidgetSnapshotStore selreLinSnapshotStore = (WidgetSnapshotStore) this.component.cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot>", new ServiceFactory3(this.component, 22));
                SelreLinLoader selreLinLoader = (SelreLinLoader) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.selrelin.SelreLinAccountRepository", new ComponentFactory2(this.component, 2));
                Object value14 = this.holder.value;
                WidgetRefresher widgetRefresher3 = value14 == null ? null : (WidgetRefresher) value14;
                QuotesSessionState inMemoryWidgetRefreshState11 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore11 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository12 = this.component.getAuthSessionDataRepository();
                return new SelreLinUpdater(selreLinSnapshotStore, selreLinLoader, widgetRefresher3, inMemoryWidgetRefreshState11, accountManagerSessionStore11, authSessionDataRepository12);
            case 19:
                // The source is cached through ComponentFactory2 id 8, while the snapshot store
                // comes from the component getter.
                OnePairSource onePairSource = (OnePairSource) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.onepair.WidgetOnePairSource", new ComponentFactory2(this.component, 8));
                WidgetSnapshotStore onePairSnapshotStore = this.component.getOnePairSnapshotStore();
                Object value15 = this.holder.value;
                WidgetRefresher widgetRefresher4 = value15 == null ? null : (WidgetRefresher) value15;
                QuotesSessionState inMemoryWidgetRefreshState12 = this.component.getInMemoryWidgetRefreshState();
                MarketSessionState accountManagerSessionStore12 = this.component.getAccountManagerSessionStore();
                RuntimeMetrics authSessionDataRepository10 = this.component.getAuthSessionDataRepository();
                MurResult appLifecycle10 = this.component.getAppLifecycle();
                return new OnePairWorker(onePairSource, onePairSnapshotStore, widgetRefresher4, inMemoryWidgetRefreshState12, accountManagerSessionStore12, authSessionDataRepository10, appLifecycle10, this.component.getTradingSocketLease());
            case 20:
                BaseComponent baseComponent4 = this.component;
                CabinetApplicationDelegate cabinetApplicationDelegate4 = baseComponent4.application;
                Object value16 = this.holder.value;
                WidgetRegistry widgetRegistry4 = value16 == null ? null : (WidgetRegistry) value16;
                return new WidgetFlowCache(cabinetApplicationDelegate4, widgetRegistry4);
            case 21:
                BaseComponent baseComponent5 = this.component;
                CabinetApplicationDelegate cabinetApplicationDelegate5 = baseComponent5.application;
                Object value17 = this.holder.value;
                WidgetRegistry widgetRegistry5 = value17 == null ? null : (WidgetRegistry) value17;
                return new WidgetFlowCache(cabinetApplicationDelegate5, widgetRegistry5);
            case 22:
                BaseComponent baseComponent6 = this.component;
                CabinetApplicationDelegate cabinetApplicationDelegate6 = baseComponent6.application;
                Object value18 = this.holder.value;
                WidgetRegistry widgetRegistry6 = value18 == null ? null : (WidgetRegistry) value18;
                return new WidgetFlowCache(cabinetApplicationDelegate6, widgetRegistry6);
            case 23:
                // The same layout as case 0, but the three middle providers are WidgetSupplier ids
                // 2, 3 and 4 instead of FactorySwitch ids.
                ComponentFactory2 dependency15 = new ComponentFactory2(this.component, 21);
                ServiceFactory3 dependency16 = new ServiceFactory3(this.component, 8);
                ServiceFactory3 dependency17 = new ServiceFactory3(this.component, 5);
                WidgetSupplier dependency18 = new WidgetSupplier(this.component, this.holder, 2);
                WidgetSupplier dependency19 = new WidgetSupplier(this.component, this.holder, 3);
                WidgetSupplier dependency20 = new WidgetSupplier(this.component, this.holder, 4);
                ServiceFactory3 dependency21 = new ServiceFactory3(this.component, 1);
                ActionInvoker dependency22 = this.component.getProfitLossRuntime();
                return new WidgetRegistry(dependency15, dependency16, dependency17, dependency18, dependency19, dependency20, dependency21, dependency22);
            case 24:
                // The registry comes from the cache via WidgetSupplier id 13, not from the holder.
                // The default branch uses this same key with WidgetSupplier id 1.
                WidgetRegistry widgetCatalog = (WidgetRegistry) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog", new WidgetSupplier(this.component, this.holder, 13));
                return new WidgetFlowCache(this.component.application, widgetCatalog);
            case 25:
                // Cached under a fixed key, with building delegated to WidgetSupplier id 9 and
                // this holder. Case 0 passes a FactorySwitch with this id as a provider.
                return (BelvaRaRepository) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl", new WidgetSupplier(this.component, this.holder, 9));
            case 26:
                // Cached under its own key, built by WidgetSupplier id 7.
                return (OpenPositionsSyncer) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.openpositions.OpenPositionsRuntimeImpl", new WidgetSupplier(this.component, this.holder, 7));
            case 27:
                // Cached under its own key, built by WidgetSupplier id 8.
                return (PendingOrdersSyncer) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersRuntimeImpl", new WidgetSupplier(this.component, this.holder, 8));
            case 28:
                // The same layout as cases 0 and 23, but with WidgetSupplier ids 10, 11 and 12 in
                // the three middle positions.
                ComponentFactory2 dependency23 = new ComponentFactory2(this.component, 21);
                ServiceFactory3 dependency24 = new ServiceFactory3(this.component, 8);
                ServiceFactory3 dependency25 = new ServiceFactory3(this.component, 5);
                WidgetSupplier dependency26 = new WidgetSupplier(this.component, this.holder, 10);
                WidgetSupplier dependency27 = new WidgetSupplier(this.component, this.holder, 11);
                WidgetSupplier dependency28 = new WidgetSupplier(this.component, this.holder, 12);
                ServiceFactory3 dependency29 = new ServiceFactory3(this.component, 1);
                ActionInvoker dependency30 = this.component.getProfitLossRuntime();
                return new WidgetRegistry(dependency23, dependency24, dependency25, dependency26, dependency27, dependency28, dependency29, dependency30);
            // Reached by any id without a case. Like case 24, it builds a fresh WidgetFlowCache
            // around the cached catalog, but names WidgetSupplier id 1 as the builder.
            default:
                WidgetRegistry widgetCatalog2 = (WidgetRegistry) this.component.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog", new WidgetSupplier(this.component, this.holder, 1));
                return new WidgetFlowCache(this.component.application, widgetCatalog2);
        }
    }
}
