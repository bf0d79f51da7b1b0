/*
 * Builds the objects behind the widgets: registries, flow caches, open-positions and
 * pending-orders syncers, a BelvaRa repository and a WidgetRefresher, choosing one recipe per
 * invoke call from an integer kind. Most recipes either construct an object from the owner
 * container's getters, or ask owner.cache for the instance kept under a fixed string key and pass
 * a new supplier (this class or a sibling factory) as its builder. Every nested supplier gets the
 * same holder JobRef, so one chain of suppliers shares one slot. Recipes 6 and 26 instead make a
 * fresh JobRef, give it to a DeferredSupplier and fill it only after the cache lookup returns.
 */
package app.di7;

import app.auth.remote.AccountSessionStore;
import app.auth.remote.SessionRepository;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import locale.AppLocaleModel;
import logging.AppLogger;
import app.belvara.BelvaRaRepository;
import openpositions.OpenPositionsSource;
import app.openpositions.OpenPositionsSyncer;
import app.pendingorders.PendingOrdersSyncer;
import ref.JobRef;
import refresh.WidgetRefreshState;
import snapshots.OpenPositionsSnapshotStore;
import trading.TradingSocketLease;
import widgetcatalog.WidgetRegistry;
import app.ui.widgets.WidgetFlowCache;
import app.ui.widgets.WidgetRefresher;

import kotlin.jvm.functions.Function0;

/**
 * Fields are final and set once. Branches that call new return a fresh object on every invoke, so
 * repeated calls can share an instance only through the owner.cache lookups.
 */
public final class WidgetSupplier implements Function0 {
    /**
     * Source of every getter and of the cache used below; passed unchanged to each nested
     * supplier.
     */
    public final AppContainer owner;
    /**
     * Shared slot handed to every nested supplier. Cases 14, 21 and 25 cast its value to
     * WidgetFlowCache, and 27 and 28 cast it to WidgetRegistry, so a value of another type throws
     * ClassCastException there.
     */
    public final JobRef holder;
    /**
     * Selects the branch in invoke: values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default BelvaRa lookup.
     */
    public final int kind;

    /**
     * Arguments are stored without checks, so an out-of-range kind or a null holder only shows up
     * when invoke runs a branch that depends on it.
     */
    public WidgetSupplier(AppContainer owner, JobRef holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    // Builds the widget dependency selected by kind; the holder carries an instance that is still being built.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Wraps the application and the registry kept under the catalog key, passing case
                // 5 of a supplier sharing this holder as the builder.
                return new WidgetFlowCache(
                    owner.application,
                    (WidgetRegistry) owner.cache.getOrCreate(
                        "com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog",
                        new WidgetSupplier(owner, this.holder, 5)
                    )
                );
            case 1:
                // Slots four to six are suppliers for cases 22, 23 and 24, which look up the
                // BelvaRa, open-positions and pending-orders instances by key only when called.
                // The other slots come from sibling factories and the owner's profit-loss runtime.
                return new WidgetRegistry(
                    new ComponentFactory(owner, 21),
                    new ServiceFactory(owner, 8),
                    new ServiceFactory(owner, 5),
                    new WidgetSupplier(owner, this.holder, 22),
                    new WidgetSupplier(owner, this.holder, 23),
                    new WidgetSupplier(owner, this.holder, 24),
                    new ServiceFactory(owner, 1),
                    owner.getProfitLossRuntime()
                );
            case 2:
                // Cases 2, 10, 15, 22 and the default all fetch under this same BelvaRa key and
                // differ only in the builder passed; here it is case 17.
                return (BelvaRaRepository) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl",
                    new WidgetSupplier(owner, this.holder, 17)
                );
            case 3:
                // Open-positions lookup with case 20 as builder; cases 11, 16 and 23 use the same
                // key with other builders.
                return (OpenPositionsSyncer) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.openpositions.OpenPositionsRuntimeImpl",
                    new WidgetSupplier(owner, this.holder, 20)
                );
            case 4:
                // Pending-orders lookup with case 19 as builder; cases 12 and 24 share the key.
                return (PendingOrdersSyncer) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersRuntimeImpl",
                    new WidgetSupplier(owner, this.holder, 19)
                );
            case 5:
                // Same shape as case 1, except that slot four is a HolderSupplier over this holder
                // and slots five and six come from sibling factories. This registry therefore does
                // not reach the data instances through cases 22 to 24.
                return new WidgetRegistry(
                    new ComponentFactory(owner, 21),
                    new ServiceFactory(owner, 8),
                    new ServiceFactory(owner, 5),
                    new HolderSupplier(this.holder, 1),
                    new ServiceFactory(owner, 12),
                    new ComponentFactory(owner, 9),
                    new ServiceFactory(owner, 1),
                    owner.getProfitLossRuntime()
                );
            case 6: {
                // Order matters here: the application and locale model are read first, then the
                // catalog is looked up with a DeferredSupplier of kind 10, then registryRef is
                // filled, and only then is the refresher built.
                CabinetApplicationDelegate application = owner.application;
                AppLocaleModel localeModel = owner.getAppLocaleModel();
                // Filled after creation so the catalog's factories can reach it
                JobRef registryRef = new JobRef();
                WidgetRegistry registry = (WidgetRegistry) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog",
                    new DeferredSupplier(owner, this.holder, registryRef, 10)
                );
                // Anything that reads registryRef before this line sees the value it held when
                // created, not the registry.
                registryRef.value = registry;
                // WidgetRefresher is also the type that owner.getGlanceWidgetSurfaceUpdater
                // returns, which every syncer branch passes as its third argument.
                return new WidgetRefresher(application, localeModel, registry);
            }
            case 7:
                // Fresh syncer from the owner's getters; its presence comes from the presence key,
                // with WidgetRuntimeFactory kind 3 as builder.
                return new OpenPositionsSyncer(
                    owner.getWidgetOpenPositionsSource(),
                    owner.getOpenPositionsSnapshotStore(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) owner.cache.getOrCreate(
                        "com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                        new WidgetRuntimeFactory(owner, this.holder, 3)
                    )
                );
            case 8:
                // The presence builder is case 27, which wraps the holder's value as the registry,
                // so the holder must carry a WidgetRegistry if that builder runs. The last
                // argument, the pending-orders user config repository, has no counterpart in the
                // open-positions syncer.
                return new PendingOrdersSyncer(
                    owner.getWidgetPendingOrdersSource(),
                    owner.getPendingOrdersSnapshotStore(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) owner.cache.getOrCreate(
                        "com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                        new WidgetSupplier(owner, this.holder, 27)
                    ),
                    owner.getPendingOrdersWidgetUserConfigDataRepository()
                );
            case 9:
                // Takes its user config repository third. The presence builder is case 28, which
                // also reads a WidgetRegistry from the holder.
                return new BelvaRaRepository(
                    owner.getWidgetBelvaRaSource(),
                    owner.getBelvaRaSnapshotStore(),
                    owner.getBelvaRaWidgetUserConfigDataRepository(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) owner.cache.getOrCreate(
                        "com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                        new WidgetSupplier(owner, this.holder, 28)
                    )
                );
            case 10:
                // BelvaRa lookup whose builder is case 25, which takes the presence straight from
                // the holder.
                return (BelvaRaRepository) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl",
                    new WidgetSupplier(owner, this.holder, 25)
                );
            case 11:
                // Open-positions lookup whose builder is case 14, so the holder must carry a
                // WidgetFlowCache by the time that builder runs.
                return (OpenPositionsSyncer) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.openpositions.OpenPositionsRuntimeImpl",
                    new WidgetSupplier(owner, this.holder, 14)
                );
            case 12:
                // Pending-orders lookup whose builder is case 21, which also reads the presence
                // from the holder.
                return (PendingOrdersSyncer) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersRuntimeImpl",
                    new WidgetSupplier(owner, this.holder, 21)
                );
            case 13:
                // Case 1 shape, with WidgetRuntimeFactory kinds 0, 1 and 2 in slots four to six.
                return new WidgetRegistry(
                    new ComponentFactory(owner, 21),
                    new ServiceFactory(owner, 8),
                    new ServiceFactory(owner, 5),
                    new WidgetRuntimeFactory(owner, this.holder, 0),
                    new WidgetRuntimeFactory(owner, this.holder, 1),
                    new WidgetRuntimeFactory(owner, this.holder, 2),
                    new ServiceFactory(owner, 1),
                    owner.getProfitLossRuntime()
                );
            case 14:
                // Skips the presence lookup and casts the holder's value instead; a null value
                // reaches the syncer unchanged.
                return new OpenPositionsSyncer(
                    owner.getWidgetOpenPositionsSource(),
                    owner.getOpenPositionsSnapshotStore(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) this.holder.value
                );
            case 15:
                // BelvaRa lookup delegating construction to FactorySwitch kind 6.
                return (BelvaRaRepository) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl",
                    new FactorySwitch(owner, this.holder, 6)
                );
            case 16:
                // Open-positions lookup with WidgetRuntimeFactory kind 5 as builder.
                return (OpenPositionsSyncer) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.openpositions.OpenPositionsRuntimeImpl",
                    new WidgetRuntimeFactory(owner, this.holder, 5)
                );
            case 17:
                // Same construction as case 9, except the presence builder is FactorySwitch kind
                // 12.
                return new BelvaRaRepository(
                    owner.getWidgetBelvaRaSource(),
                    owner.getBelvaRaSnapshotStore(),
                    owner.getBelvaRaWidgetUserConfigDataRepository(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) owner.cache.getOrCreate(
                        "com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                        new FactorySwitch(owner, this.holder, 12)
                    )
                );
            case 18:
                // Same as case 0, except the catalog builder is FactorySwitch kind 28.
                return new WidgetFlowCache(
                    owner.application,
                    (WidgetRegistry) owner.cache.getOrCreate(
                        "com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog",
                        new FactorySwitch(owner, this.holder, 28)
                    )
                );
            case 19:
                // Same as case 8, with FactorySwitch kind 5 as the presence builder.
                return new PendingOrdersSyncer(
                    owner.getWidgetPendingOrdersSource(),
                    owner.getPendingOrdersSnapshotStore(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) owner.cache.getOrCreate(
                        "com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                        new FactorySwitch(owner, this.holder, 5)
                    ),
                    owner.getPendingOrdersWidgetUserConfigDataRepository()
                );
            case 20:
                // Same as case 7, with FactorySwitch kind 4 as the presence builder.
                return new OpenPositionsSyncer(
                    owner.getWidgetOpenPositionsSource(),
                    owner.getOpenPositionsSnapshotStore(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) owner.cache.getOrCreate(
                        "com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                        new FactorySwitch(owner, this.holder, 4)
                    )
                );
            case 21:
                // Pending-orders counterpart of case 14: the presence is cast from the holder, not
                // looked up.
                return new PendingOrdersSyncer(
                    owner.getWidgetPendingOrdersSource(),
                    owner.getPendingOrdersSnapshotStore(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) this.holder.value,
                    owner.getPendingOrdersWidgetUserConfigDataRepository()
                );
            case 22:
                // Reached from slot four of case 1's registry; builder is FactorySwitch kind 15.
                return (BelvaRaRepository) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl",
                    new FactorySwitch(owner, this.holder, 15)
                );
            case 23:
                // Reached from slot five of case 1's registry; builder is FactorySwitch kind 13.
                return (OpenPositionsSyncer) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.openpositions.OpenPositionsRuntimeImpl",
                    new FactorySwitch(owner, this.holder, 13)
                );
            case 24:
                // Reached from slot six of case 1's registry; builder is FactorySwitch kind 2.
                return (PendingOrdersSyncer) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersRuntimeImpl",
                    new FactorySwitch(owner, this.holder, 2)
                );
            case 25:
                // BelvaRa counterpart of case 14, using the holder's value as presence; case 10
                // passes this case as its builder.
                return new BelvaRaRepository(
                    owner.getWidgetBelvaRaSource(),
                    owner.getBelvaRaSnapshotStore(),
                    owner.getBelvaRaWidgetUserConfigDataRepository(),
                    owner.getGlanceWidgetSurfaceUpdater(),
                    owner.getInMemoryWidgetRefreshState(),
                    owner.getAccountManagerSessionStore(),
                    owner.getAuthSessionDataRepository(),
                    owner.getAppLifecycle(),
                    owner.getTradingSocketLease(),
                    (WidgetFlowCache) this.holder.value
                );
            case 26: {
                // Dependencies are read into locals because presenceRef must be filled between the
                // presence lookup and the constructor call, which cannot happen inside one
                // argument list. Java's left-to-right evaluation keeps the getters in the same
                // order as in case 7.
                OpenPositionsSource source = owner.getWidgetOpenPositionsSource();
                OpenPositionsSnapshotStore snapshotStore = owner.getOpenPositionsSnapshotStore();
                WidgetRefresher surfaceUpdater = owner.getGlanceWidgetSurfaceUpdater();
                WidgetRefreshState refreshState = owner.getInMemoryWidgetRefreshState();
                AccountSessionStore sessionStore = owner.getAccountManagerSessionStore();
                SessionRepository sessionRepository = owner.getAuthSessionDataRepository();
                AppLogger appLifecycle = owner.getAppLifecycle();
                TradingSocketLease socketLease = owner.getTradingSocketLease();
                // Filled after creation so the presence's factories can reach it
                JobRef presenceRef = new JobRef();
                // Unlike case 6, the fresh ref goes in the second argument and this holder in the
                // third.
                WidgetFlowCache presence = (WidgetFlowCache) owner.cache.getOrCreate(
                    "com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                    new DeferredSupplier(owner, presenceRef, this.holder, 6)
                );
                // Filled once the lookup returns; the syncer below receives the same presence
                // object directly.
                presenceRef.value = presence;
                return new OpenPositionsSyncer(
                    source,
                    snapshotStore,
                    surfaceUpdater,
                    refreshState,
                    sessionStore,
                    sessionRepository,
                    appLifecycle,
                    socketLease,
                    presence
                );
            }
            case 27:
                // Wraps the holder's value as the registry; case 8 uses this as its presence
                // builder.
                return new WidgetFlowCache(
                    owner.application,
                    (WidgetRegistry) this.holder.value
                );
            case 28:
                // Identical to case 27; case 9 uses this as its presence builder.
                return new WidgetFlowCache(
                    owner.application,
                    (WidgetRegistry) this.holder.value
                );
            default:
                // Any kind outside 0 to 28 lands here and fetches the BelvaRa instance, with
                // WidgetRuntimeFactory kind 4 as builder.
                return (BelvaRaRepository) owner.cache.getOrCreate(
                    "com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl",
                    new WidgetRuntimeFactory(owner, this.holder, 4)
                );
        }
    }
}
