/*
 * Builds one dependency object per call, choosing what to build from an index fixed when the
 * factory is created, so each instance acts as a lazy provider for a single type. Every input
 * comes from a DashboardComponent, directly or through its chain graph.calendarModel.appComponent.
 * Shared objects are fetched from the app component's registry under string keys, with a new
 * factory of another index passed along as the creator, so indices chain: 2 asks for 5, 5 asks for
 * 6 and 0, and 6 asks for 4 and 3. Index 7 assembles a CalendarModel, and any index not listed
 * falls to a TradeSyncHandler.
 */
package app.di6;

import a6.InstanceRegistry;

import app.trading.NetworkClient;
import app.trading.TradingSessionState;

import app.viewmodel.TradeViewModel;

import cc0.RegistryOwner;

import cd0.Retrofit;

import app.trading2.OrderStore;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import app.viewmodel2.AppFlowEventSink;

import dc0.OkHttpClient;

import app.auth.remote.AccountManagerSessionStore;
import app.auth.remote.UserAuthenticator;

import app.trading.api.WebSocketRestApi;

import fj.SessionInterceptor;

import java.util.concurrent.ConcurrentHashMap;

import app.state5.SelectionStore;

import app.network.error.NonApiErrorConverter;

import app.sync.work.TradeSyncModel;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import network2.ApplicationHeaderInterceptor;
import network2.BasicInterceptor;
import network2.BlockingErrorSink;

import app.traders.TradersViewModel;

import app.calendar2.CalendarModel;

import app.steps.TutorialEngine;

import app.config4.ApplicationInfoProvider;

import app.share.ShareLauncher;

import qh.AppUiActionsMediator;

import app.environment2.BaseUrlProvider;

import app.di7.AppEnvironment;
import app.di7.CalendarGraph;
import app.di7.DashboardGraph;

import app.chart.ui.TradeSyncHandler;

import app.auth.holder.UserModeAccessDeniedErrorHandler;

import app.account4.AccountViewModel;

import app.flow9.AccountPreferences;

import app.calendar.filter.ContestViewModel;

/**
 * Implemented as a raw Function0, so invoke returns Object and each caller casts the result to the
 * type its index produces.
 */
public final class DependencyFactory3 implements Function0 {
    /**
     * Chooses the branch in invoke; values 0 to 7 pick a named case, while anything else,
     * including negative numbers, reaches the default branch.
     */
    public final int index;
    /**
     * The single source for every dependency; each nested factory this class creates is given this
     * same component, so the whole chain reads from one graph.
     */
    public final DashboardComponent component;

    public DependencyFactory3(DashboardComponent dashboardComponent, int i) {
        this.index = i;
        this.component = dashboardComponent;
    }

    /**
     * Gathers the twelve constructor arguments for CalendarModel, mixing values from the
     * component, its graph, the calendar graph and the app environment, then builds and returns
     * the model.
     */
    private final Object buildRepository() {
        DashboardComponent dashboardComponent = this.component;
        ContestViewModel contestViewModel = dashboardComponent.dashboardModel();
        TradeSyncModel tradeSyncModel = dashboardComponent.tradeModel();
        DashboardGraph graph = dashboardComponent.graph;
        CabinetApplicationDelegate application = graph.calendarModel.appComponent.application;
        NetworkClient restNetworkClient = dashboardComponent.restNetworkClient();
        CalendarGraph calendarModel = graph.calendarModel;
        // The creator handed to the registry is a DependencyFactory2 with index 0 bound to the
        // same component, so the socket API comes from that other factory rather than from a case
        // here.
        WebSocketRestApi webSocketRestApi = (WebSocketRestApi) ((RegistryOwner) calendarModel.appComponent).registry()
                .getOrCreate("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi", new DependencyFactory2(dashboardComponent, 0));
        NetworkClient socketNetworkClient = dashboardComponent.socketNetworkClient();
        AppEnvironment appComponent = calendarModel.appComponent;
        AccountManagerSessionStore accountManagerSessionStore = appComponent.accountManagerSessionStore();
        AccountPreferences accountPreferences = dashboardComponent.userPreferences();
        // A new TradingSessionState is made on every call with no caching here, so two
        // CalendarModel builds never share one session state object.
        TradingSessionState tradingSessionState = new TradingSessionState(application, restNetworkClient, webSocketRestApi, socketNetworkClient, accountManagerSessionStore, accountPreferences);
        TradersViewModel tradersModel = dashboardComponent.tradersModel();
        AccountViewModel accountsModel = graph.accountsModel();
        AppFlowEventSink appFlowEventSink = calendarModel.appFlowEventSink();
        OrderStore orderStore = graph.calendarModel.appComponent.orderStore();
        InstanceRegistry registry = calendarModel.registry;
        // Look up the shared instance, creating it under the map's lock if absent
        Object existing = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.feature.tutorial.TutorialEngine");
        Object instance;
        // The unlocked get is the fast path; only when it finds nothing does the code take the
        // map's lock and read the key again, so two threads that both miss cannot each create and
        // store their own TutorialEngine.
        if (existing == null) {
            synchronized ((ConcurrentHashMap) registry.instances) {
                Object created = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.feature.tutorial.TutorialEngine");
                if (created == null) {
                    created = new TutorialEngine();
                    ((ConcurrentHashMap) registry.instances).put("com.garmetor.common.feature.tutorial.TutorialEngine", created);
                }
                // Both the found and the newly created values go through InstanceRegistry.unwrap
                // before the cast, so the stored value is handled the same way whichever path
                // supplied it.
                instance = InstanceRegistry.unwrap(created);
            }
        } else {
            instance = InstanceRegistry.unwrap(existing);
        }
        TutorialEngine tutorialEngine = (TutorialEngine) instance;
        TradeViewModel tradeViewModel = appComponent.tradeViewModel();
        AppUiActionsMediator appUiActionsMediator = graph.calendarModel.appUiActionsMediator();
        SelectionStore selectionStore = graph.selectionStore();
        ShareLauncher appLauncher = calendarModel.shareLauncher();
        return new CalendarModel(contestViewModel, tradeSyncModel, tradingSessionState, tradersModel, accountsModel, appFlowEventSink, orderStore, tutorialEngine, tradeViewModel, appUiActionsMediator, selectionStore, appLauncher);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case builds a fresh object; sharing only happens where a case asks the registry,
        // which then calls back into another case of this switch through a new factory.
        switch (this.index) {
            case 0:
                return new NonApiErrorConverter();
            case 1:
                return new ApplicationInfoProvider(this.component.graph.calendarModel.appComponent.application);
            case 2: {
                DashboardComponent dashboardComponent = this.component;
                AppEnvironment appComponent = dashboardComponent.graph.calendarModel.appComponent;
                Retrofit retrofit = (Retrofit) ((RegistryOwner) appComponent).registry()
                        .getOrCreate("@Localeretrofit2.Retrofit", new DependencyFactory3(dashboardComponent, 5));
                return AppEnvironment.provideApiService(retrofit);
            }
            case 3:
                return new UserModeAccessDeniedErrorHandler(this.component.graph.calendarModel.appComponent.accountManagerSessionStore());
            case 4:
                return new UserAuthenticator(this.component.graph.calendarModel.appComponent.authSessionDataRepository());
            case 5: {
                DashboardComponent dashboardComponent = this.component;
                AppEnvironment appComponent = dashboardComponent.graph.calendarModel.appComponent;
                Json json = dashboardComponent.json();
                OkHttpClient okHttpClient = (OkHttpClient) ((RegistryOwner) appComponent).registry()
                        .getOrCreate("@Localeokhttp3.OkHttpClient", new DependencyFactory3(dashboardComponent, 6));
                // The error converter is taken from the registry with index 0 as creator, so the
                // converter given to Retrofit is the registry's entry for that key rather than a
                // fresh one.
                NonApiErrorConverter nonApiErrorConverter = (NonApiErrorConverter) ((RegistryOwner) appComponent).registry()
                        .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new DependencyFactory3(dashboardComponent, 0));
                BaseUrlProvider baseUrlProvider = dashboardComponent.baseUrlProvider();
                return AppEnvironment.provideRetrofit(json, okHttpClient, nonApiErrorConverter, baseUrlProvider);
            }
            case 6: {
                DashboardComponent dashboardComponent = this.component;
                AppEnvironment appComponent = dashboardComponent.graph.calendarModel.appComponent;
                Json json = dashboardComponent.json();
                UserAuthenticator userAuthenticator = (UserAuthenticator) ((RegistryOwner) appComponent).registry()
                        .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new DependencyFactory3(dashboardComponent, 4));
                // A new SessionInterceptor is made on each client build, unlike the authenticator
                // and error handler, which come from the registry.
                SessionInterceptor sessionInterceptor = new SessionInterceptor(0, appComponent.authSessionDataRepository());
                InstanceRegistry registry = ((RegistryOwner) appComponent).registry();
                // Look up the shared instance, creating it under the map's lock if absent
                Object existing = ((ConcurrentHashMap) registry.instances)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                Object instance;
                if (existing == null) {
                    // Same double-checked pattern as for TutorialEngine: re-reading under the
                    // map's lock keeps a single BlockingErrorSink stored under this key even if
                    // several threads build clients at once.
                    synchronized ((ConcurrentHashMap) registry.instances) {
                        Object created = ((ConcurrentHashMap) registry.instances)
                                .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                        if (created == null) {
                            created = new BlockingErrorSink();
                            ((ConcurrentHashMap) registry.instances)
                                    .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                        }
                        instance = InstanceRegistry.unwrap(created);
                    }
                } else {
                    instance = InstanceRegistry.unwrap(existing);
                }
                BlockingErrorSink blockingErrorSink = (BlockingErrorSink) instance;
                CabinetApplicationDelegate application = appComponent.application;
                // Two ApplicationHeaderInterceptor objects are built over the same application,
                // differing only in the second argument (1 here, 0 two lines below); both are
                // passed to the provider.
                ApplicationHeaderInterceptor headerInterceptor = new ApplicationHeaderInterceptor(application, 1);
                BasicInterceptor basicInterceptor = new BasicInterceptor();
                ApplicationHeaderInterceptor defaultHeaderInterceptor = new ApplicationHeaderInterceptor(application, 0);
                UserModeAccessDeniedErrorHandler accessDeniedErrorHandler = (UserModeAccessDeniedErrorHandler) ((RegistryOwner) appComponent).registry()
                        .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new DependencyFactory3(dashboardComponent, 3));
                // Arguments are passed by position, so their order must match the parameter order
                // of provideOkHttpClient.
                return AppEnvironment.provideOkHttpClient(json, userAuthenticator, sessionInterceptor, blockingErrorSink, headerInterceptor, basicInterceptor, defaultHeaderInterceptor, accessDeniedErrorHandler);
            }
            case 7:
                // Index 7 is delegated to buildRepository.
                return buildRepository();
            default:
                // Reached for every index outside 0 to 7; it wraps the component's trade model in
                // a new handler on each call.
                return new TradeSyncHandler(this.component.tradeModel());
        }
    }
}
