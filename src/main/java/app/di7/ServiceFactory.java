/*
 * Builds one dependency per call of invoke(), chosen by the integer id fixed at construction, and
 * wires it from getters on the shared AppComponent2 and on the AppContainer reached through its
 * provider. Many cases do not build their sub-dependencies directly. They pass a key string and a
 * fresh ServiceFactory or ProviderFactory with another id to a registry's m method, so factories
 * nest: id 4 hands id 14 to m, id 19 hands ids 26, 28 and 29, and so on. Four objects
 * (AuthorizedDataRepository, WidgetQuotesSource, TutorialEngine, WebSocketBaseUrlInterceptor) are
 * cached by hand in the ConcurrentHashMap held in a registry's a field, through a get, then a
 * synchronized re-get and put. Ids 0 to 28 have their own case; any other id falls to the default
 * branch.
 */
package app.di7;

import account.repository.AccountRepositoryImpl;

import app.auth.holder.SessionHolder;

import app.account4.AccountViewModel;

import android.app.Activity;

import app.auth.remote.AccountSessionStore;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;

import authorization.AuthorizedInteractor;

import authorized.AuthorizedDataRepository;

import app.cabinet.CabinetViewModel;

import calendarwidget.EconomicCalendarWidgetModel;

import cd0.u0_2;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import dc0.d0_2;

import economiccalendar.EconomicCalendarRepository;
import app.calendar.EconomicCalendarSync;
import economiccalendar.EconomicCalendarWidgetUserConfigDataRepository;

import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;

import app.network.error.NetworkErrorMapper;

import f80.i0_2;

import app.feedback.FeedbackTriggerViewModel;

import flavor.AppEnvironment;

import app.coroutine.state.b0_2;

import icons.InstrumentIconCreator;

import interceptors.AppHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

import j$.util.concurrent.ConcurrentHashMap;

import app.flow.transform.u_2;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import app.share.ShareLauncher;

import app.trading.state.ChatRoomTracker;

import mediator.AnalyticsTracker;

import app.belvara.BelvaRaConfigReader;
import app.belvara.BelvaRaRepository;

import app.trading.data.OnePairSource;
import onepair.OnePairWidgetUserConfigDataRepository;
import app.trading.data.OnePairWorker;
import onepair.WebSocketWidgetInstrumentsRepository;

import onepairwidget.OnePairWidgetModel;

import app.openpositions.OpenPositionsSyncer;
import openpositions.OpenPositionsWidgetSource;

import openpositionswidget.OpenPositionsWidgetRuntime;

import app.flow9.AccountPreferences;

import app.widget.profitloss.ProfitLossRepository;

import app.widget.profitloss2.ProfitLossViewModel;

import app.widget.quotes.QuotesWidgetUpdater;
import quotes.WidgetQuotesSource;

import quoteswidget.QuotesWidgetJob;

import app.ui.widgets.WidgetRefresher;

import app.gateway.QuotesSessionState;

import socket.AccountRepository;
import socket.SocketUrlProvider;

import app.config4.ApiConfigStore;

import app.store.StringSetStore;

import token.SessionTokenProvider;

import trading.EventChartApi;
import trading.InstrumentAnalyticsApi;
import trading.PulseApi;
import trading.PulseRepository;
import trading.TradingDataSource;
import trading.TradingRepository;
import trading.UserHistoryApi;

import app.copiers.TradersApi;
import app.copiers.TradersRepository;

import app.traders.TradersViewModel;

import tradestorage.SyncClient;

import tradesync.TradingSyncWorker;

import tutorial.TutorialEngine;

import tutorialflow.TutorialInteractor;

import app.chat2.UploadApi;

import app.core.VisibilityHolder;

import app.trading.api.ApiClient;
import websocket.WebSocketBaseUrlInterceptor;

public final class ServiceFactory implements Function0 {
    /**
     * Selects the branch of invoke(). Values 0 to 28 each have a case, and every other value,
     * including 29 and negatives, reaches the default branch that returns an EventChartApi.
     */
    public final int id;
    /**
     * Every nested ServiceFactory created in invoke() receives this same component, so nested
     * builds read the same getters and registries as the outer one.
     */
    public final AppComponent2 component;

    /**
     * No check is made on id here; an id without its own case is only noticed in invoke(), where
     * it quietly builds the default EventChartApi.
     */
    public ServiceFactory(AppComponent2 component, int id) {
        this.id = id;
        this.component = component;
    }

    /**
     * Backs id 6. Only the AuthorizedDataRepository is cached, in the map of component.registry;
     * the AuthorizedInteractor wrapping it is created anew on every call.
     */
    private final Object createAuthorizedInteractor() {
        AppComponent2 component = this.component;
        a6.a_2 registry = component.registry;
        // Double-checked lookup in the scoped cache.
        Object cached = ((ConcurrentHashMap) registry.a)
                .get("com.garmetor.jaldalia.feature.authorized.`data`.AuthorizedDataRepository");
        Object value;
        // A non-null first read skips the lock entirely, so once the repository is stored, later
        // calls never synchronize.
        if (cached == null) {
            // The map object itself serves as the lock, so the other hand-written lookups that use
            // the same registry map also serialize against this one.
            synchronized ((ConcurrentHashMap) registry.a) {
                // The second read inside the lock covers a thread that stored the repository
                // between the first get and entering the lock; without it two repositories could
                // be built and the second put would replace the first.
                Object created = ((ConcurrentHashMap) registry.a)
                        .get("com.garmetor.jaldalia.feature.authorized.`data`.AuthorizedDataRepository");
                if (created == null) {
                    // socketDispatcher() is only called on the first build, so a call that finds
                    // the repository cached never touches it.
                    AccountRepository socketDispatcher = component.socketDispatcher();
                    created = new AuthorizedDataRepository(socketDispatcher);
                    ((ConcurrentHashMap) registry.a)
                            .put("com.garmetor.jaldalia.feature.authorized.`data`.AuthorizedDataRepository", created);
                }
                // Both the fresh and the cached object go through a6.a_2.j before the cast, so
                // either path yields a value handled the same way.
                value = a6.a_2.j(created);
            }
        } else {
            value = a6.a_2.j(cached);
        }
        // The cast throws ClassCastException if something of another type was stored under this
        // key by another part of the code.
        AuthorizedDataRepository repository = (AuthorizedDataRepository) value;
        return new AuthorizedInteractor(repository);
    }

    /**
     * Backs id 14, the QuotesWidgetUpdater that id 4 requests through m. It shares its
     * WidgetQuotesSource key with case 4, so both reuse one source whenever d() returns the same
     * registry.
     */
    private final Object createWidgetQuotesRuntime() {
        AppComponent2 component = this.component;
        AppContainer container = component.provider.component;
        // Unlike createAuthorizedInteractor, the cache map comes from the container's d() registry
        // rather than component.registry, so these instances live alongside the container's other
        // keyed objects.
        a6.a_2 registry = ((cc0.b_2) container).d();
        // Double-checked lookup in the scoped cache.
        Object cached = ((ConcurrentHashMap) registry.a)
                .get("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a)
                        .get("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource");
                if (created == null) {
                    // The source is built around the socket dispatcher; socketDispatcher() is
                    // called only while the key is still absent.
                    AccountRepository socketDispatcher = component.socketDispatcher();
                    created = new WidgetQuotesSource(socketDispatcher);
                    ((ConcurrentHashMap) registry.a)
                            .put("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource", created);
                }
                value = a6.a_2.j(created);
            }
        } else {
            value = a6.a_2.j(cached);
        }
        WidgetQuotesSource source = (WidgetQuotesSource) value;
        // The result of getClass() is unused; the call only throws NullPointerException if the
        // container is null.
        container.getClass();
        AppComponentProvider provider = component.provider;
        QuotesSessionState quotesSnapshotStore = provider.component.getQuotesSnapshotStore();
        WidgetRefresher forceRefresher = component.forceRefresher();
        AppContainer appContainer = provider.component;
        StringSetStore inMemoryRefreshState = appContainer.getInMemoryWidgetRefreshState();
        // The same eight-argument shape appears in case 12 for OnePairWorker, and case 13 builds
        // its sync with six. Keep constructor argument order aligned with each class when editing.
        SessionRepository accountManagerSessionStore = appContainer.getAccountManagerSessionStore();
        AccountSessionStore authSessionDataRepository = appContainer.getAuthSessionDataRepository();
        id0.b_2 appLifecycle = appContainer.getAppLifecycle();
        ChatRoomTracker tradingSocketLease = component.tradingSocketLease();
        // A new updater is created on each call. Reuse comes only from case 4 storing the result
        // through m under its key.
        return new QuotesWidgetUpdater(source, quotesSnapshotStore, forceRefresher, inMemoryRefreshState,
                accountManagerSessionStore, authSessionDataRepository, appLifecycle, tradingSocketLease);
    }

    /**
     * Backs id 27. The engine takes no arguments and is cached in component.provider.registry, a
     * third registry distinct from component.registry and the container's d().
     */
    private final Object createTutorialInteractor() {
        a6.a_2 registry = component.provider.registry;
        // Double-checked lookup in the scoped cache.
        Object cached = ((ConcurrentHashMap) registry.a).get("com.garmetor.common.feature.tutorial.TutorialEngine");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a).get("com.garmetor.common.feature.tutorial.TutorialEngine");
                if (created == null) {
                    // Creation needs nothing from the component, so a first call cannot fail on an
                    // unset dependency.
                    created = new TutorialEngine();
                    ((ConcurrentHashMap) registry.a).put("com.garmetor.common.feature.tutorial.TutorialEngine", created);
                }
                value = a6.a_2.j(created);
            }
        } else {
            value = a6.a_2.j(cached);
        }
        TutorialEngine tutorialEngine = (TutorialEngine) value;
        // Only the engine is shared; each call returns a new TutorialInteractor around it.
        return new TutorialInteractor(tutorialEngine);
    }

    /**
     * Backs id 21, which case 0 requests through m. The HTTP client is asked for through m with a
     * ServiceProvider of id 24, and the base-URL interceptor is cached by hand.
     */
    private final Object createWebSocketClient() {
        AppComponent2 component = this.component;
        // The HTTP client is fetched before the interceptor lookup, so its factory runs first if
        // it has not been built yet.
        d0_2 httpClient = (d0_2) ((cc0.b_2) component.provider.component).d()
                .m("@Authorizedokhttp3.OkHttpClient", new ServiceProvider(component, 24));
        Json json = component.json();
        NetworkErrorMapper networkErrorMapper = component.nonApiErrorConverter();
        // d() is called a second time for the map that holds the interceptor. The double-checked
        // lookup below depends on both calls reaching the same registry map.
        a6.a_2 registry = ((cc0.b_2) component.provider.component).d();
        // Double-checked lookup in the scoped cache.
        Object cached = ((ConcurrentHashMap) registry.a)
                .get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a)
                        .get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor");
                if (created == null) {
                    // socketUrlProvider() is only read when the interceptor is first created;
                    // later calls reuse the stored instance with whatever provider it was given
                    // then.
                    SocketUrlProvider socketUrlProvider = component.socketUrlProvider();
                    created = new WebSocketBaseUrlInterceptor(socketUrlProvider);
                    ((ConcurrentHashMap) registry.a)
                            .put("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor", created);
                }
                value = a6.a_2.j(created);
            }
        } else {
            value = a6.a_2.j(cached);
        }
        WebSocketBaseUrlInterceptor baseUrlInterceptor = (WebSocketBaseUrlInterceptor) value;
        // The four collaborators are passed in this order; ApiClient's constructor defines what
        // each position means.
        return new ApiClient(httpClient, json, networkErrorMapper, baseUrlInterceptor);
    }

    /**
     * Each call runs the whole branch again. Any sharing between calls comes from the m calls and
     * the hand-written caches, not from this object, which keeps no result.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            // An UploadApi is produced from the ApiClient that id 21 builds, stored under its key
            // through m, by passing the interface class to the client's a method.
            case 0:
                {
                    AppComponent2 component = this.component;
                    AppContainer container = component.provider.component;
                    ApiClient apiClient = (ApiClient) ((cc0.b_2) container).d()
                            .m("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit", new ServiceFactory(component, 21));
                    container.getClass();
                    return (UploadApi) apiClient.client.a(UploadApi.class);
                }
            // Builds the one-pair widget model from seven collaborators. Two of them, the config
            // repository and the instruments repository, come through ProviderFactory ids 0 and 3,
            // and the worker comes through this class's id 12.
            case 1:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    AppContainer container = provider.component;
                    OnePairWidgetUserConfigDataRepository onePairWidgetUserConfigDataRepository = (OnePairWidgetUserConfigDataRepository) ((cc0.b_2) container).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.onepair.OnePairWidgetUserConfigDataRepository",
                            new ProviderFactory(component, 0));
                    container.getClass();
                    AppContainer appContainer = provider.component;
                    OnePairWorker onePairWorker = (OnePairWorker) ((cc0.b_2) appContainer).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.onepair.OnePairRuntimeImpl",
                            new ServiceFactory(component, 12));
                    appContainer.getClass();
                    QuotesSessionState onePairSnapshotStore = appContainer.getOnePairSnapshotStore();
                    BelvaRaConfigReader belvaRaWidgetUserConfigDataRepository = appContainer.getBelvaRaWidgetUserConfigDataRepository();
                    // Filled in below, once the runtime it refers to exists.
                    i0_2 belvaRaRuntimeRef = new i0_2();
                    // The BelvaRa repository is obtained through the container's own registry
                    // field, not through d(), and its factory receives belvaRaRuntimeRef before
                    // the repository exists.
                    BelvaRaRepository belvaRaRepository = (BelvaRaRepository) appContainer.registry
                            .m("com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl",
                            new WidgetRuntimeFactory(appContainer, belvaRaRuntimeRef, 6));
                    // The ref's a field stays unset until m has returned, so anything holding the
                    // ref only finds the repository after this line runs.
                    belvaRaRuntimeRef.a = belvaRaRepository;
                    AppContainer instrumentsContainer = provider.component;
                    WebSocketWidgetInstrumentsRepository webSocketWidgetInstrumentsRepository = (WebSocketWidgetInstrumentsRepository) ((cc0.b_2) instrumentsContainer).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.onepair.WebSocketWidgetInstrumentsRepository",
                            new ProviderFactory(component, 3));
                    instrumentsContainer.getClass();
                    // Widget models take the container's scope field, while view models such as
                    // those of cases 3, 7 and 16 take component.coroutineScope(). Swapping them
                    // would change which scope their coroutines run in.
                    b0_2 coroutineScope = appContainer.scope;
                    return new OnePairWidgetModel(onePairWidgetUserConfigDataRepository, onePairWorker, onePairSnapshotStore,
                            belvaRaWidgetUserConfigDataRepository, belvaRaRepository, webSocketWidgetInstrumentsRepository, coroutineScope);
                }
            // Builds the economic calendar widget model. The config repository comes through
            // ProviderFactory id 1 and the sync object through this class's id 13, both keyed
            // through m.
            case 2:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    AppContainer container = provider.component;
                    EconomicCalendarWidgetUserConfigDataRepository economicCalendarWidgetUserConfigDataRepository = (EconomicCalendarWidgetUserConfigDataRepository) ((cc0.b_2) container).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarWidgetUserConfigDataRepository",
                            new ProviderFactory(component, 1));
                    container.getClass();
                    AppContainer appContainer = provider.component;
                    QuotesSessionState economicCalendarSnapshotStore = appContainer.getEconomicCalendarSnapshotStore();
                    // Id 13 builds the EconomicCalendarSync stored under this key. The snapshot
                    // store it receives is read from the same container getter as the one passed
                    // to the model.
                    EconomicCalendarSync economicCalendarSync = (EconomicCalendarSync) ((cc0.b_2) appContainer).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarRuntimeImpl",
                            new ServiceFactory(component, 13));
                    appContainer.getClass();
                    b0_2 coroutineScope = appContainer.scope;
                    return new EconomicCalendarWidgetModel(economicCalendarWidgetUserConfigDataRepository, economicCalendarSnapshotStore,
                            economicCalendarSync, coroutineScope);
                }
            // The profit-and-loss view model needs only the repository from the container and the
            // component's coroutine scope.
            case 3:
                {
                    AppComponent2 component = this.component;
                    ProfitLossRepository profitLossDataRepository = component.provider.component.getProfitLossDataRepository();
                    b0_2 coroutineScope = component.coroutineScope();
                    return new ProfitLossViewModel(profitLossDataRepository, coroutineScope);
                }
            // Builds the quotes widget job from the snapshot store, the updater built by id 14,
            // the WidgetQuotesSource and the container scope.
            case 4:
                {
                    AppComponent2 component = this.component;
                    QuotesSessionState quotesSnapshotStore = component.provider.component.getQuotesSnapshotStore();
                    AppComponentProvider provider = component.provider;
                    AppContainer container = provider.component;
                    // The updater factory, id 14, itself looks up WidgetQuotesSource under the
                    // same key, so building the updater first may already store the source that
                    // the lookup below finds.
                    QuotesWidgetUpdater quotesWidgetUpdater = (QuotesWidgetUpdater) ((cc0.b_2) container).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.quotes.QuotesRuntimeImpl", new ServiceFactory(component, 14));
                    container.getClass();
                    AppContainer sourceContainer = component.provider.component;
                    a6.a_2 registry = ((cc0.b_2) sourceContainer).d();
                    // Double-checked lookup in the scoped cache.
                    Object cached = ((ConcurrentHashMap) registry.a)
                            .get("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource");
                    Object value;
                    // The same get, lock, re-get and put pattern as the helper methods. The key
                    // matches createWidgetQuotesRuntime, so the job and the updater receive one
                    // shared source rather than two.
                    if (cached == null) {
                        synchronized ((ConcurrentHashMap) registry.a) {
                            Object created = ((ConcurrentHashMap) registry.a)
                                    .get("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource");
                            if (created == null) {
                                AccountRepository socketDispatcher = component.socketDispatcher();
                                created = new WidgetQuotesSource(socketDispatcher);
                                ((ConcurrentHashMap) registry.a)
                                        .put("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource",
                                        created);
                            }
                            value = a6.a_2.j(created);
                        }
                    } else {
                        value = a6.a_2.j(cached);
                    }
                    WidgetQuotesSource widgetQuotesSource = (WidgetQuotesSource) value;
                    sourceContainer.getClass();
                    b0_2 coroutineScope = provider.component.scope;
                    return new QuotesWidgetJob(quotesSnapshotStore, quotesWidgetUpdater, widgetQuotesSource, coroutineScope);
                }
            // Builds the open-positions widget runtime. The widget source comes through m with id
            // 23, and the runtime comes from the container getter rather than through a factory.
            case 5:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    QuotesSessionState openPositionsSnapshotStore = provider.component.getOpenPositionsSnapshotStore();
                    AppContainer container = provider.component;
                    // The syncer is read straight from the container before the source lookup, so
                    // building it cannot depend on the source created by id 23.
                    OpenPositionsSyncer openPositionsRuntime = container.getOpenPositionsRuntime();
                    OpenPositionsWidgetSource openPositionsWidgetSource = (OpenPositionsWidgetSource) ((cc0.b_2) container).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.openpositions.WidgetOpenPositionsSource",
                            new ServiceFactory(component, 23));
                    container.getClass();
                    b0_2 coroutineScope = container.scope;
                    return new OpenPositionsWidgetRuntime(openPositionsSnapshotStore, openPositionsRuntime, openPositionsWidgetSource, coroutineScope);
                }
            // Delegates to the helper so the cached-repository logic lives in one place.
            case 6:
                return createAuthorizedInteractor();
            // Builds the traders view model. The traders repository comes through m with id 24 and
            // the accounts repository through ServiceProvider id 4, both in component.registry.
            case 7:
                {
                    AppComponent2 component = this.component;
                    a6.a_2 registry = component.registry;
                    // The key and the factory must agree: m is handed id 24, which is the branch
                    // that constructs a TradersRepository, and the result is cast to that type.
                    TradersRepository tradersRepository = (TradersRepository) registry.m("com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl",
                            new ServiceFactory(component, 24));
                    AccountRepositoryImpl accountRepositoryImpl = (AccountRepositoryImpl) registry.m("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository",
                            new ServiceProvider(component, 4));
                    AccountViewModel accountViewModel = component.accountsModel();
                    UserRepository commonDataRepository = component.commonDataRepository();
                    b0_2 coroutineScope = component.coroutineScope();
                    return new TradersViewModel(tradersRepository, accountRepositoryImpl, accountViewModel, commonDataRepository, coroutineScope);
                }
            // Builds the endpoint resolver from the build configuration and the ApiConfigStore
            // made by id 25.
            case 8:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    AppContainer container = provider.component;
                    BuildEnvironment buildConfiguration = container.getBuildConfiguration();
                    AppContainer storageContainer = provider.component;
                    // Id 25 constructs the store from the application object only, so creating it
                    // here does not pull in any network dependency.
                    ApiConfigStore apiConfigStore = (ApiConfigStore) ((cc0.b_2) storageContainer).d()
                            .m("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ServiceFactory(component, 25));
                    storageContainer.getClass();
                    container.getClass();
                    return new ApiEndpointResolver(buildConfiguration, apiConfigStore);
                }
            // Builds the locale Retrofit through AppContainer.createLocaleRetrofit. Its HTTP
            // client comes through m with id 15, so the locale client carries the auth and header
            // interceptors that case 15 assembles.
            case 9:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    AppContainer container = provider.component;
                    Json json = component.json();
                    d0_2 httpClient = (d0_2) ((cc0.b_2) provider.component).d().m("@Localeokhttp3.OkHttpClient", new ServiceFactory(component, 15));
                    NetworkErrorMapper networkErrorMapper = component.nonApiErrorConverter();
                    ApiEndpointResolver apiEndpointResolver = component.baseUrlProvider();
                    container.getClass();
                    return AppContainer.createLocaleRetrofit(json, httpClient, networkErrorMapper, apiEndpointResolver);
                }
            // Builds the trading sync worker from five keyed objects and the component scope: ids
            // 19 and 20 of this class and ServiceProvider ids 4 and 3.
            case 10:
                {
                    AppComponent2 component = this.component;
                    a6.a_2 registry = component.registry;
                    // Id 19 in turn requests ids 26, 28 and 29 through m, so the first build here
                    // can create the whole trading API chain.
                    TradingRepository tradingRepository = (TradingRepository) registry.m("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository",
                            new ServiceFactory(component, 19));
                    AccountRepositoryImpl accountRepositoryImpl = (AccountRepositoryImpl) registry.m("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository",
                            new ServiceProvider(component, 4));
                    UserRepository commonDataRepository = component.commonDataRepository();
                    // Id 20 builds a TradingDataSource stored under this key; the key string and
                    // the produced class carry different names, so match factories by id, not by
                    // name.
                    TradingDataSource tradingDataSource = (TradingDataSource) registry.m("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl",
                            new ServiceFactory(component, 20));
                    FeedbackTriggerViewModel feedbackTriggerViewModel = (FeedbackTriggerViewModel) registry.m("com.garmetor.common.feature.feedback.domain.FeedbackModel",
                            new ServiceProvider(component, 3));
                    b0_2 coroutineScope = component.coroutineScope();
                    return new TradingSyncWorker(tradingRepository, accountRepositoryImpl, commonDataRepository, tradingDataSource,
                            feedbackTriggerViewModel, coroutineScope);
                }
            // The pulse repository pairs the PulseApi from ProviderFactory id 4 with the common
            // data repository.
            case 11:
                {
                    AppComponent2 component = this.component;
                    PulseApi pulseApi = (PulseApi) ((cc0.b_2) component.provider.component).d()
                            .m("com.garmetor.jaldalia.feature.trade.`data`.PulseApi", new ProviderFactory(component, 4));
                    UserRepository commonDataRepository = component.commonDataRepository();
                    return new PulseRepository(pulseApi, commonDataRepository);
                }
            // Backs the OnePairWorker that case 1 requests. It has the same eight-argument shape
            // as createWidgetQuotesRuntime, with a one-pair source from ProviderFactory id 2 and
            // the one-pair snapshot store in place of the quotes ones.
            case 12:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    AppContainer container = provider.component;
                    OnePairSource onePairSource = (OnePairSource) ((cc0.b_2) container).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.onepair.WidgetOnePairSource",
                            new ProviderFactory(component, 2));
                    container.getClass();
                    AppContainer appContainer = provider.component;
                    // This snapshot store is the same getter case 1 passes to the model, so the
                    // worker and the model read one store when the getter returns one object.
                    QuotesSessionState onePairSnapshotStore = appContainer.getOnePairSnapshotStore();
                    WidgetRefresher forceRefresher = component.forceRefresher();
                    StringSetStore inMemoryRefreshState = appContainer.getInMemoryWidgetRefreshState();
                    SessionRepository accountManagerSessionStore = appContainer.getAccountManagerSessionStore();
                    AccountSessionStore authSessionDataRepository = appContainer.getAuthSessionDataRepository();
                    id0.b_2 appLifecycle = appContainer.getAppLifecycle();
                    ChatRoomTracker tradingSocketLease = component.tradingSocketLease();
                    return new OnePairWorker(onePairSource, onePairSnapshotStore, forceRefresher, inMemoryRefreshState,
                            accountManagerSessionStore, authSessionDataRepository, appLifecycle, tradingSocketLease);
                }
            // Backs the EconomicCalendarSync that case 2 requests. Unlike ids 12 and 14, it takes
            // no app lifecycle and no trading socket lease, only six collaborators.
            case 13:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    QuotesSessionState economicCalendarSnapshotStore = provider.component.getEconomicCalendarSnapshotStore();
                    AppContainer container = provider.component;
                    EconomicCalendarRepository economicCalendarRepository = (EconomicCalendarRepository) ((cc0.b_2) container).d()
                            .m("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarRepository",
                            new ProviderFactory(component, 6));
                    container.getClass();
                    WidgetRefresher forceRefresher = component.forceRefresher();
                    StringSetStore inMemoryRefreshState = container.getInMemoryWidgetRefreshState();
                    SessionRepository accountManagerSessionStore = container.getAccountManagerSessionStore();
                    AccountSessionStore authSessionDataRepository = container.getAuthSessionDataRepository();
                    return new EconomicCalendarSync(economicCalendarSnapshotStore, economicCalendarRepository, forceRefresher,
                            inMemoryRefreshState, accountManagerSessionStore, authSessionDataRepository);
                }
            // Delegates to the helper that builds the quotes updater.
            case 14:
                return createWidgetQuotesRuntime();
            // Assembles an HTTP client through AppContainer.createPlainHttpClient. The client is
            // given an authenticator from id 17, a token provider over the auth session store, a
            // blocking error sink, three header interceptors and the SessionHolder from id 22.
            case 15:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    AppContainer container = provider.component;
                    Json json = component.json();
                    AppContainer authContainer = provider.component;
                    UserAuthenticator userAuthenticator = (UserAuthenticator) ((cc0.b_2) authContainer).d()
                            .m("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ServiceFactory(component, 17));
                    authContainer.getClass();
                    AccountSessionStore authSessionDataRepository = provider.component.getAuthSessionDataRepository();
                    // A new SessionTokenProvider is created on every build of this client; only
                    // the session store behind it comes from the container.
                    SessionTokenProvider sessionTokenProvider = new SessionTokenProvider(0, authSessionDataRepository);
                    StateHolder blockingErrorSink = component.blockingErrorSink();
                    BaseComponent baseComponent = provider.component;
                    CabinetApplicationDelegate application = baseComponent.application;
                    // Two AppHeaderInterceptor instances are built over the same application and
                    // told apart only by the integer argument, 1 here and 0 below. Their argument
                    // order in the factory call decides where each ends up.
                    AppHeaderInterceptor deviceHeaderInterceptor = new AppHeaderInterceptor(application, 1);
                    SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                    AppHeaderInterceptor multipartHeaderInterceptor = new AppHeaderInterceptor(application, 0);
                    // The SessionHolder is looked up in the same d() registry as the
                    // authenticator, under its own key, with id 22 as its factory.
                    SessionHolder sessionHolder = (SessionHolder) ((cc0.b_2) baseComponent).d()
                            .m("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ServiceFactory(component, 22));
                    container.getClass();
                    return AppContainer.createPlainHttpClient(json, userAuthenticator, sessionTokenProvider, blockingErrorSink,
                            deviceHeaderInterceptor, sourceHeaderInterceptor, multipartHeaderInterceptor, sessionHolder);
                }
            // Builds the cabinet view model from the feedback model (ServiceProvider id 3), two
            // provider getters, the provider's dependency scope and activity, and the component
            // coroutine scope.
            case 16:
                {
                    AppComponent2 component = this.component;
                    FeedbackTriggerViewModel feedbackTriggerViewModel = (FeedbackTriggerViewModel) component.registry
                            .m("com.garmetor.common.feature.feedback.domain.FeedbackModel", new ServiceProvider(component, 3));
                    AppComponentProvider provider = component.provider;
                    AnalyticsTracker appUiActionsMediator = provider.getAppUiActionsMediator();
                    ShareLauncher appLauncher = provider.getAppLauncher();
                    provider.component.getClass();
                    AppEnvironment appEnvironment = AppEnvironment.Cabinet;
                    u_2 dependencyScope = provider.dependencyScope;
                    // The activity is taken from the provider as it is at build time. Whichever
                    // activity that object holds then is the one the view model keeps.
                    Activity activity = provider.activity;
                    b0_2 coroutineScope = component.coroutineScope();
                    return new CabinetViewModel(feedbackTriggerViewModel, appUiActionsMediator, appLauncher, dependencyScope, activity, coroutineScope);
                }
            // The authenticator depends only on the auth session store. Case 15 obtains it through
            // m, so it is shared wherever that key is looked up in the same registry.
            case 17:
                {
                    AccountSessionStore authSessionDataRepository = this.component.provider.component.getAuthSessionDataRepository();
                    return new UserAuthenticator(authSessionDataRepository);
                }
            // Both dispatchers are passed, socket first and web socket second, matching the
            // VisibilityHolder constructor order.
            case 18:
                {
                    AppComponent2 component = this.component;
                    AccountRepository socketDispatcher = component.socketDispatcher();
                    AccountRepository webSocketDispatcher = component.webSocketDispatcher();
                    return new VisibilityHolder(socketDispatcher, webSocketDispatcher);
                }
            // Builds the trading repository. Its three API objects come through m with ids 26, 28
            // and 29 of this class, and its other collaborators come from component getters.
            case 19:
                {
                    AppComponent2 component = this.component;
                    // Here the web-socket dispatcher precedes the socket dispatcher, the reverse
                    // of cases 18, 20 and 23, because each constructor orders them differently.
                    AccountRepository webSocketDispatcher = component.webSocketDispatcher();
                    AccountRepository socketDispatcher = component.socketDispatcher();
                    AppContainer container = component.provider.component;
                    InstrumentAnalyticsApi instrumentAnalyticsApi = (InstrumentAnalyticsApi) ((cc0.b_2) container).d()
                            .m("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi", new ServiceFactory(component, 26));
                    AccountPreferences userDataPreferences = component.userDataPreferences();
                    cc0.b_2 scopedContainer = (cc0.b_2) container;
                    UserHistoryApi userHistoryApi = (UserHistoryApi) scopedContainer.d()
                            .m("com.garmetor.jaldalia.feature.trade.`data`.HistoryApi", new ServiceFactory(component, 28));
                    Json json = component.json();
                    // Id 29 has no case of its own, so its factory runs the default branch, which
                    // is exactly the one that returns an EventChartApi.
                    EventChartApi eventChartApi = (EventChartApi) scopedContainer.d().m("com.garmetor.jaldalia.feature.trade.`data`.TradeApi", new ServiceFactory(component, 29));
                    InstrumentIconCreator instrumentIconCreator = component.instrumentIconCreator();
                    SyncClient tradeDatabase = component.tradeDatabase();
                    UserRepository commonDataRepository = component.commonDataRepository();
                    return new TradingRepository(webSocketDispatcher, socketDispatcher, instrumentAnalyticsApi, userDataPreferences,
                            userHistoryApi, json, eventChartApi, instrumentIconCreator, tradeDatabase, commonDataRepository);
                }
            // The trading data source gets JSON, both dispatchers, the trade database and the
            // component coroutine scope.
            case 20:
                {
                    AppComponent2 component = this.component;
                    Json json = component.json();
                    AccountRepository socketDispatcher = component.socketDispatcher();
                    AccountRepository webSocketDispatcher = component.webSocketDispatcher();
                    SyncClient tradeDatabase = component.tradeDatabase();
                    b0_2 coroutineScope = component.coroutineScope();
                    return new TradingDataSource(json, socketDispatcher, webSocketDispatcher, tradeDatabase, coroutineScope);
                }
            // Delegates to the helper that builds the ApiClient; case 0 reaches it through m.
            case 21:
                return createWebSocketClient();
            // The SessionHolder wraps the account-manager session store; case 15 keys it through m
            // so the HTTP client reuses it.
            case 22:
                {
                    SessionRepository accountManagerSessionStore = this.component.provider.component.getAccountManagerSessionStore();
                    return new SessionHolder(accountManagerSessionStore);
                }
            // The widget source for open positions is built over both dispatchers, socket first.
            case 23:
                {
                    AppComponent2 component = this.component;
                    AccountRepository socketDispatcher = component.socketDispatcher();
                    AccountRepository webSocketDispatcher = component.webSocketDispatcher();
                    return new OpenPositionsWidgetSource(socketDispatcher, webSocketDispatcher);
                }
            // Builds the traders repository. Its TradersApi comes through ProviderFactory id 7,
            // and the account-manager session store is read from the container getter.
            case 24:
                {
                    AppComponent2 component = this.component;
                    AppComponentProvider provider = component.provider;
                    TradersApi tradersApi = (TradersApi) ((cc0.b_2) provider.component).d()
                            .m("com.garmetor.jaldalia.feature.traders.`data`.TradersApi", new ProviderFactory(component, 7));
                    AccountPreferences userDataPreferences = component.userDataPreferences();
                    SessionRepository accountManagerSessionStore = provider.component.getAccountManagerSessionStore();
                    AccountRepository socketDispatcher = component.socketDispatcher();
                    InstrumentIconCreator instrumentIconCreator = component.instrumentIconCreator();
                    SyncClient tradeDatabase = component.tradeDatabase();
                    return new TradersRepository(tradersApi, userDataPreferences, accountManagerSessionStore, socketDispatcher,
                            instrumentIconCreator, tradeDatabase);
                }
            // Builds the ApiConfigStore around the application object taken from the container.
            case 25:
                {
                    BaseAppComponent component = this.component;
                    Object propertyDelegates = ApiConfigStore.propertyDelegates;
                    CabinetApplicationDelegate application = component.provider.component.application;
                    return new ApiConfigStore(application);
                }
            // The authorized Retrofit object from the component is passed the
            // InstrumentAnalyticsApi interface class through its a method, and the result is cast
            // to that interface.
            case 26:
                {
                    AppComponent2 component = this.component;
                    AppContainer container = component.provider.component;
                    u0_2 authorizedRetrofit = component.authorizedRetrofit();
                    container.getClass();
                    return (InstrumentAnalyticsApi) authorizedRetrofit.a(InstrumentAnalyticsApi.class);
                }
            // Delegates to the helper that returns a new TutorialInteractor around the cached
            // engine.
            case 27:
                return createTutorialInteractor();
            // Same pattern as case 26, for UserHistoryApi. Case 19 keys the result through m so
            // the repository reuses it.
            case 28:
                {
                    AppComponent2 component = this.component;
                    AppContainer container = component.provider.component;
                    u0_2 authorizedRetrofit = component.authorizedRetrofit();
                    container.getClass();
                    return (UserHistoryApi) authorizedRetrofit.a(UserHistoryApi.class);
                }
            // Reached by id 29, through case 19, and by any unlisted id. It returns an
            // EventChartApi from the authorized Retrofit object, so an id added without a matching
            // case silently yields this API instead of failing.
            default:
                {
                    AppComponent2 component = this.component;
                    AppContainer container = component.provider.component;
                    u0_2 authorizedRetrofit = component.authorizedRetrofit();
                    container.getClass();
                    return (EventChartApi) authorizedRetrofit.a(EventChartApi.class);
                }
        }
    }
}
