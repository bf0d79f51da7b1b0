/*
 * Builds widget runtimes, widget presence objects and widget catalogs as Function0 factories
 * selected by an id. Every nested WidgetFactory created here receives the same two holder objects,
 * so all factories in one tree share them. When a runtime is built, the field of registryRef is
 * read and cast to WidgetRefresher; cacheRef is only forwarded, to FactorySwitch and
 * WidgetStateProvider. Cases 0 to 2 resolve runtimes from the container's runtime services by key,
 * using a nested factory that builds them in cases 3 to 5. The default branch assembles a catalog
 * whose entries lead back into those cases.
 */
package app.di7;

import app.belvara.BelvaRaRuntimeImpl;
import app.openpositions.OpenPositionsRuntimeImpl;
import app.pendingorders.PendingOrdersRuntimeImpl;
import app.ui.widgets.GlanceWidgetPresence;
import app.ui.widgets.WidgetRefresher;
import app.widget.CabinetWidgetCatalog;

import kotlin.jvm.functions.Function0;

/**
 * Besides the container and id, each instance carries two holder objects that it forwards
 * unchanged to every factory it creates.
 */
public final class WidgetFactory implements Function0 {
    /**
     * Its field is read only inside invoke for cases 3 to 5, not at construction, so each runtime
     * receives whatever value the holder has at that moment.
     */
    public final f80.i0_2 registryRef;
    public final AppContainer container;
    /**
     * Never read by this class; it is only forwarded to FactorySwitch for the presence lookups and
     * to WidgetStateProvider in cases 8 and 9.
     */
    public final f80.i0_2 cacheRef;
    public final int factoryId;

    public WidgetFactory(AppContainer appContainer, f80.i0_2 lazyRef, f80.i0_2 lazyRef2, int i) {
        this.factoryId = i;
        this.container = appContainer;
        this.registryRef = lazyRef;
        this.cacheRef = lazyRef2;
    }

    // Builds the widget dependency selected by factoryId.
    @Override
    public final Object invoke() {
        switch (factoryId) {
            // Cases 0, 1 and 2 hand creation to builders 3, 5 and 4 respectively, which is not
            // numeric order.
            case 0:
                AppContainer appContainer = this.container;
                return (BelvaRaRuntimeImpl) appContainer.appRuntimeServices.m("com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl", new WidgetFactory(appContainer, this.registryRef, this.cacheRef, 3));
            case 1:
                AppContainer appContainer2 = this.container;
                return (OpenPositionsRuntimeImpl) appContainer2.appRuntimeServices.m("com.garmetor.jaldalia.feature.widget.`data`.openpositions.OpenPositionsRuntimeImpl", new WidgetFactory(appContainer2, this.registryRef, this.cacheRef, 5));
            case 2:
                AppContainer appContainer3 = this.container;
                return (PendingOrdersRuntimeImpl) appContainer3.appRuntimeServices.m("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersRuntimeImpl", new WidgetFactory(appContainer3, this.registryRef, this.cacheRef, 4));
            case 3:
                AppContainer appContainer4 = this.container;
                // Each runtime's presence is looked up under the same key, but cases 3, 4 and 5
                // pass FactorySwitch ids 21, 22 and 20 respectively.
                return new BelvaRaRuntimeImpl(appContainer4.getWidgetBelvaRaSource(), appContainer4.getBelvaRaSnapshotStore(), appContainer4.getBelvaRaWidgetUserConfigDataRepository(), (WidgetRefresher) this.registryRef.a, appContainer4.getInMemoryWidgetRefreshState(), appContainer4.getAccountManagerSessionStore(), appContainer4.getAuthSessionDataRepository(), appContainer4.getAppLifecycle(), appContainer4.getTradingSocketLease(), (GlanceWidgetPresence) appContainer4.appRuntimeServices.m("com.garmetor.common.feature.widget.ui.GlanceWidgetPresence", new FactorySwitch(appContainer4, this.cacheRef, 21)));
            case 4:
                AppContainer appContainer5 = this.container;
                return new PendingOrdersRuntimeImpl(appContainer5.getWidgetPendingOrdersSource(), appContainer5.getPendingOrdersSnapshotStore(), (WidgetRefresher) this.registryRef.a, appContainer5.getInMemoryWidgetRefreshState(), appContainer5.getAccountManagerSessionStore(), appContainer5.getAuthSessionDataRepository(), appContainer5.getAppLifecycle(), appContainer5.getTradingSocketLease(), (GlanceWidgetPresence) appContainer5.appRuntimeServices.m("com.garmetor.common.feature.widget.ui.GlanceWidgetPresence", new FactorySwitch(appContainer5, this.cacheRef, 22)), appContainer5.getPendingOrdersWidgetUserConfigDataRepository());
            case 5:
                AppContainer appContainer6 = this.container;
                return new OpenPositionsRuntimeImpl(appContainer6.getWidgetOpenPositionsSource(), appContainer6.getOpenPositionsSnapshotStore(), (WidgetRefresher) this.registryRef.a, appContainer6.getInMemoryWidgetRefreshState(), appContainer6.getAccountManagerSessionStore(), appContainer6.getAuthSessionDataRepository(), appContainer6.getAppLifecycle(), appContainer6.getTradingSocketLease(), (GlanceWidgetPresence) appContainer6.appRuntimeServices.m("com.garmetor.common.feature.widget.ui.GlanceWidgetPresence", new FactorySwitch(appContainer6, this.cacheRef, 20)));
            // Cases 6 and 7 differ only in which catalog builder they pass under the same catalog
            // key: case 9 here, case 8 below.
            case 6:
                AppContainer appContainer7 = this.container;
                return new GlanceWidgetPresence(appContainer7.application, (CabinetWidgetCatalog) appContainer7.appRuntimeServices.m("com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog", new WidgetFactory(appContainer7, this.registryRef, this.cacheRef, 9)));
            case 7:
                AppContainer appContainer8 = this.container;
                return new GlanceWidgetPresence(appContainer8.application, (CabinetWidgetCatalog) appContainer8.appRuntimeServices.m("com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog", new WidgetFactory(appContainer8, this.registryRef, this.cacheRef, 8)));
            // Cases 8 and 9 share the first three factories and the last two arguments but differ
            // in the middle. Case 8 uses WidgetSupplier ids 15 and 16 and WidgetStateProvider 0.
            // Case 9 uses WidgetSupplier 29, WidgetStateProvider 2, and ComponentFactory2 id 9,
            // which returns the container's pending orders runtime.
            case 8:
                AppContainer appContainer9 = this.container;
                return new CabinetWidgetCatalog(new ComponentFactory2(appContainer9, 21), new ServiceFactory3(appContainer9, 8), new ServiceFactory3(appContainer9, 5), new WidgetSupplier(appContainer9, this.registryRef, 15), new WidgetSupplier(appContainer9, this.registryRef, 16), new WidgetStateProvider(this.cacheRef, 0), new ServiceFactory3(appContainer9, 1), appContainer9.getProfitLossRuntime());
            case 9:
                AppContainer appContainer10 = this.container;
                return new CabinetWidgetCatalog(new ComponentFactory2(appContainer10, 21), new ServiceFactory3(appContainer10, 8), new ServiceFactory3(appContainer10, 5), new WidgetSupplier(appContainer10, this.registryRef, 29), new WidgetStateProvider(this.cacheRef, 2), new ComponentFactory2(appContainer10, 9), new ServiceFactory3(appContainer10, 1), appContainer10.getProfitLossRuntime());
            default:
                // Any id other than 0 to 9 builds this catalog. Its fourth to sixth entries are
                // WidgetFactory ids 0, 1 and 2, so those entries resolve the BelvaRa, open
                // positions and pending orders runtimes by key through cases 0 to 2.
                AppContainer appContainer11 = this.container;
                return new CabinetWidgetCatalog(new FactorySwitch(appContainer11, this.registryRef, 7), new FactorySwitch(appContainer11, this.registryRef, 8), new FactorySwitch(appContainer11, this.registryRef, 9), new WidgetFactory(appContainer11, this.registryRef, this.cacheRef, 0), new WidgetFactory(appContainer11, this.registryRef, this.cacheRef, 1), new WidgetFactory(appContainer11, this.registryRef, this.cacheRef, 2), new FactorySwitch(appContainer11, this.registryRef, 11), appContainer11.getProfitLossRuntime());
        }
    }
}
