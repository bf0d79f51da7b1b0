/*
 * Builds the app's dependency objects on demand: each ComponentFactory2 is a Function0 holding a
 * container and an id, and invoke switches on that id to construct one object. Several builders
 * first fetch a shared collaborator from the ConcurrentHashMap held by the container's
 * appRuntimeServices. They check the map, then lock it and check again before creating and storing
 * the object, so concurrent callers end up with the instance that was stored first. Other builders
 * pass a key plus a new ComponentFactory2, ServiceFactory3, DependencyFactory4 or FactorySwitch
 * with another id to the registry's m method, so one id's product can depend on another's; ids 19,
 * 18 and 24 chain this way for the locale repository. Nothing is built until invoke runs.
 */
package app.di7;

import android.content.Context;

import app.auth.remote.AccountSessionStore;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;
import app.auth.token.AuthTokenProvider;

import app.cache.flow.SettingsDataRepository;

import app.calendar.EconomicCalendarApi;
import app.calendar.EconomicCalendarRepository;
import app.calendar.EconomicCalendarWidgetUserConfigDataRepository;

import app.configuration.SystemConfigurationDataRepository;
import app.continuation2.FlagResolver;
import app.core.storage.BaseUrlDataRepository;
import app.coroutines.CommonDataRepository;
import app.coroutines.NotificationsApi;

import app.di6.DependencyFactory4;

import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;

import app.flow9.PreferenceStore;
import app.flow9.UserDataPreferences;

import app.lifecycle.LifecycleHandler;

import app.locale.adapter.LocaleApiAdapter;
import app.locale4.AppLocaleDataRepository;
import app.locale5.LocaleApi;

import app.mappers.InstrumentIconCreator;
import app.multilanguage.LocaleSynchronizer;

import app.openpositions.OpenPositionsDeps;
import app.openpositions.domain.OpenPositionsFactory;

import app.pendingfilter.PendingOrderFilters;

import app.quotes.QuotesDefaults;

import app.socket.WebSocketDispatcher;

import app.state6.ViewState;

import app.store.SnapshotRepository;
import app.store.StorageRegistry;
import app.store.WidgetSnapshotCleanerImpl;

import app.trading.data.OnePairSource;
import app.trading.data.OnePairWidgetUserConfigDataRepository;

import app.ui.widgets.GlanceWidgetPresence;
import app.ui.widgets.WidgetRefreshDeps;

import app.viewmodel.TradeViewModel;

import app.widget.CabinetWidgetCatalog;
import app.widget.profitloss.ProfitLossApi;
import app.widget.profitloss.ProfitLossConfigRepository;
import app.widget.profitloss.ProfitLossStores;
import app.widget.quotes2.BitmapLoader;

import background.AppComponent;

import selrelin.SelreLinAccountsApi;
import selrelin.SelreLinLoader;
import selrelin.SelreLinRuntimeImpl;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import dispatch.EventDispatcher;

import network2.BlockingErrorSink;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;

import retrofit2.Retrofit;

import state.StateHolder;

import j$.util.concurrent.ConcurrentHashMap;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * Each instance builds one kind of object, fixed by factoryId at construction, and the constructor
 * does nothing beyond storing its two arguments.
 */
public final class ComponentFactory2 implements Function0 {
    /**
     * Source of every collaborator: the builders read its getters, its application object, its
     * scope and its runtime services registry.
     */
    public final AppContainer container;
    /**
     * Set once in the constructor and never changed, so repeated invoke calls on one instance
     * always take the same branch.
     */
    public final int factoryId;

    public ComponentFactory2(AppContainer appContainer, int i) {
        this.factoryId = i;
        this.container = appContainer;
    }

    /**
     * Used by id 5. Combines the account session store, an EconomicCalendarApi kept in the shared
     * map under its qualified name, and the widget user config repository that case 12 constructs.
     */
    private final Object createEconomicCalendarRepository() {
        AppContainer appContainer = this.container;
        SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
        a6.a_2 registry = appContainer.appRuntimeServices;
        // The first lookup runs without the lock, so once the API has been stored, later calls
        // skip synchronization entirely.
        Object cached = ((ConcurrentHashMap) registry.a)
                .get("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarApi");
        Object api;
        if (cached == null) {
            // created once under the map's lock
            synchronized ((ConcurrentHashMap) registry.a) {
                // Looks again while holding the lock, because another thread may have stored the
                // API between the unlocked get and acquiring the lock. Without this second check
                // two Retrofit proxies could be created and the first one overwritten in the map.
                Object created = ((ConcurrentHashMap) registry.a)
                        .get("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarApi");
                if (created == null) {
                    // The service proxy comes from the container's shared Retrofit instance.
                    created = (EconomicCalendarApi) appContainer.getRetrofit().create(EconomicCalendarApi.class);
                    if (created == null) {
                        // a null service is stored as the map's null marker
                        created = cc0.a_2.a;
                    }
                    ((ConcurrentHashMap) registry.a)
                            .put("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarApi",
                            created);
                }
                api = a6.a_2.j(created);
            }
        } else {
            api = a6.a_2.j(cached);
        }
        // The factory handed to m here runs case 12, which constructs the repository from the
        // application object.
        EconomicCalendarWidgetUserConfigDataRepository settingsProvider = (EconomicCalendarWidgetUserConfigDataRepository) registry.m("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarWidgetUserConfigDataRepository",
                new ComponentFactory2(appContainer, 12));
        return new EconomicCalendarRepository(sessionRepository, (EconomicCalendarApi) api, settingsProvider);
    }

    /**
     * Used by id 7. Gathers the JSON configuration, an authenticator stored once in the shared
     * map, a new AuthTokenProvider, a blocking error sink, header interceptors and the
     * access-denied handler, and passes them positionally to AppContainer.createPlainHttpClient.
     */
    private final Object createHttpClient() {
        AppContainer appContainer = this.container;
        Json json = appContainer.getJson();
        a6.a_2 registry = appContainer.appRuntimeServices;
        Object cached = ((ConcurrentHashMap) registry.a).get("com.garmetor.common.feature.auth.`data`.UserAuthenticator");
        Object authenticator;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a).get("com.garmetor.common.feature.auth.`data`.UserAuthenticator");
                if (created == null) {
                    // The authenticator wraps the auth session repository; because it is stored in
                    // the map, later clients built here get the same authenticator instead of a
                    // new one.
                    created = new UserAuthenticator(appContainer.getAuthSessionDataRepository());
                    ((ConcurrentHashMap) registry.a).put("com.garmetor.common.feature.auth.`data`.UserAuthenticator", created);
                }
                authenticator = a6.a_2.j(created);
            }
        } else {
            authenticator = a6.a_2.j(cached);
        }
        // The two DeviceHeaderInterceptor instances differ only by their integer argument and fill
        // different argument slots. Unlike the authenticator, the AuthTokenProvider is constructed
        // anew on every call, and the error sink is resolved through DependencyFactory4 with id
        // 22.
        return AppContainer.createPlainHttpClient(json, (UserAuthenticator) authenticator, new AuthTokenProvider(0, appContainer.getAuthSessionDataRepository()), (BlockingErrorSink) appContainer.appRuntimeServices.m("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", new DependencyFactory4(22)), new DeviceHeaderInterceptor(appContainer.application, 1), new SourceHeaderInterceptor(), new DeviceHeaderInterceptor(appContainer.application, 0), appContainer.getUserModeAccessDeniedErrorHandler());
    }

    /**
     * Used by id 8. Pairs the WebSocket dispatcher with a one-pair user config repository that is
     * created from the application once and then reused from the map.
     */
    private final Object createOnePairSource() {
        AppContainer appContainer = this.container;
        WebSocketDispatcher webSocketDispatcher = appContainer.getWebSocketDispatcher();
        a6.a_2 registry = appContainer.appRuntimeServices;
        Object cached = ((ConcurrentHashMap) registry.a)
                .get("com.garmetor.jaldalia.feature.widget.`data`.onepair.OnePairWidgetUserConfigDataRepository");
        Object userConfig;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a)
                        .get("com.garmetor.jaldalia.feature.widget.`data`.onepair.OnePairWidgetUserConfigDataRepository");
                if (created == null) {
                    CabinetApplicationDelegate application = appContainer.application;
                    created = new OnePairWidgetUserConfigDataRepository(application);
                    ((ConcurrentHashMap) registry.a)
                            .put("com.garmetor.jaldalia.feature.widget.`data`.onepair.OnePairWidgetUserConfigDataRepository",
                            created);
                }
                userConfig = a6.a_2.j(created);
            }
        } else {
            userConfig = a6.a_2.j(cached);
        }
        return new OnePairSource(webSocketDispatcher, (OnePairWidgetUserConfigDataRepository) userConfig);
    }

    /**
     * Used by id 11. The InstrumentIconCreator is built from the base URL provider once and kept
     * in the map; the loader also receives the application and the container's image loader
     * factory.
     */
    private final Object createBitmapLoader() {
        AppContainer appContainer = this.container;
        CabinetApplicationDelegate application = appContainer.application;
        a6.a_2 registry = appContainer.appRuntimeServices;
        Object cached = ((ConcurrentHashMap) registry.a).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
        Object iconCreator;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
                if (created == null) {
                    created = new InstrumentIconCreator(appContainer.getBaseUrlProvider());
                    ((ConcurrentHashMap) registry.a).put("com.garmetor.common.`data`.mappers.InstrumentIconCreator", created);
                }
                iconCreator = a6.a_2.j(created);
            }
        } else {
            iconCreator = a6.a_2.j(cached);
        }
        return new BitmapLoader(application, (InstrumentIconCreator) iconCreator, appContainer.getImageLoaderFactory());
    }

    /**
     * Used by id 19. The locale repository comes from case 18, which itself asks case 24 for a
     * LocaleApi, so three ids run in a chain before this method continues. LocaleSynchronizer
     * takes no constructor arguments and is stored once in the map.
     */
    private final Object createAppComponent() {
        AppContainer appContainer = this.container;
        AppLocaleDataRepository localeRepository = (AppLocaleDataRepository) appContainer.appRuntimeServices.m("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ComponentFactory2(appContainer, 18));
        a6.a_2 registry = appContainer.appRuntimeServices;
        Object cached = ((ConcurrentHashMap) registry.a).get("com.garmetor.lib.multilanguage.LocaleSynchronizer");
        Object localeSynchronizer;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a).get("com.garmetor.lib.multilanguage.LocaleSynchronizer");
                if (created == null) {
                    created = new LocaleSynchronizer();
                    ((ConcurrentHashMap) registry.a).put("com.garmetor.lib.multilanguage.LocaleSynchronizer", created);
                }
                localeSynchronizer = a6.a_2.j(created);
            }
        } else {
            localeSynchronizer = a6.a_2.j(cached);
        }
        // The same key is filled directly in the map by createTradeViewModel with a plain new
        // SystemConfigurationDataRepository, while here creation is handed to DependencyFactory4
        // with id 24.
        SystemConfigurationDataRepository systemConfiguration = (SystemConfigurationDataRepository) appContainer.appRuntimeServices.m("com.garmetor.common.app.`data`.configuration.SystemConfigurationDataRepository", new DependencyFactory4(24));
        return new AppComponent(localeRepository, systemConfiguration, (LocaleSynchronizer) localeSynchronizer);
    }

    /**
     * Used by id 17. Combines a system configuration stored once in the map, settings from case
     * 28, common data from ServiceFactory3 with id 18, and the container's scope.
     */
    private final Object createTradeViewModel() {
        AppContainer appContainer = this.container;
        a6.a_2 registry = appContainer.appRuntimeServices;
        Object cached = ((ConcurrentHashMap) registry.a)
                .get("com.garmetor.common.app.`data`.configuration.SystemConfigurationDataRepository");
        Object systemConfiguration;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a)
                        .get("com.garmetor.common.app.`data`.configuration.SystemConfigurationDataRepository");
                if (created == null) {
                    // Created with no arguments; storing it in the map lets later calls of this
                    // method reuse the same instance.
                    created = new SystemConfigurationDataRepository();
                    ((ConcurrentHashMap) registry.a)
                            .put("com.garmetor.common.app.`data`.configuration.SystemConfigurationDataRepository", created);
                }
                systemConfiguration = a6.a_2.j(created);
            }
        } else {
            systemConfiguration = a6.a_2.j(cached);
        }
        SettingsDataRepository settings = (SettingsDataRepository) appContainer.appRuntimeServices.m("com.garmetor.common.feature.settings.`data`.SettingsDataRepository", new ComponentFactory2(appContainer, 28));
        CommonDataRepository commonData = (CommonDataRepository) appContainer.appRuntimeServices.m("com.garmetor.common.`data`.CommonDataRepository", new ServiceFactory3(appContainer, 18));
        return new TradeViewModel((SystemConfigurationDataRepository) systemConfiguration, settings, commonData, appContainer.scope);
    }

    // Builds the dependency selected by factoryId.
    @Override
    public final Object invoke() {
        // Ids 0 to 28 have their own branches. Any other id builds SelreLinAccountsApi,
        // including 29, which case 2 passes on purpose to reach the default branch.
        switch (factoryId) {
            // The resolver gets the build configuration fresh from the container on each call,
            // while the BaseUrlDataRepository is built from the application once and shared
            // through the map.
            case 0: {
                AppContainer appContainer = this.container;
                BuildEnvironment buildConfiguration = appContainer.getBuildConfiguration();
                a6.a_2 registry = appContainer.appRuntimeServices;
                Object cached = ((ConcurrentHashMap) registry.a).get("com.garmetor.core.`data`.storage.BaseUrlDataRepository");
                Object baseUrlDataRepository;
                if (cached == null) {
                    synchronized ((ConcurrentHashMap) registry.a) {
                        Object created = ((ConcurrentHashMap) registry.a)
                                .get("com.garmetor.core.`data`.storage.BaseUrlDataRepository");
                        if (created == null) {
                            Object companion = BaseUrlDataRepository.Companion;
                            created = new BaseUrlDataRepository(appContainer.application);
                            ((ConcurrentHashMap) registry.a)
                                    .put("com.garmetor.core.`data`.storage.BaseUrlDataRepository", created);
                        }
                        baseUrlDataRepository = a6.a_2.j(created);
                    }
                } else {
                    baseUrlDataRepository = a6.a_2.j(cached);
                }
                return new ApiEndpointResolver(buildConfiguration, (BaseUrlDataRepository) baseUrlDataRepository);
            }
            // Cases 1, 6, 23, 25 and 27 share one pattern: a storage looked up by name in the
            // widget data stores, the snapshot type's serializer, and a snapshot instance built
            // here. In this case the storage name is quotes, and the snapshot starts with an Empty
            // view state and 0L.
            case 1: {
                StorageRegistry storageRegistry = this.container.getWidgetDataStores();
                Object companion = SnapshotRepository.Companion;
                z5.e_2 dataStore = storageRegistry.getStorage("quotes");
                KSerializer serializer = QuotesSnapshot.Companion.serializer();
                BigDecimal defaultValue = QuotesDefaults.DEFAULT_VALUE;
                return new SnapshotRepository(dataStore, serializer, new QuotesSnapshot(ViewState.Empty, 0L, 6));
            }
            case 2: {
                AppContainer appContainer2 = this.container;
                // Id 29 has no case of its own, so this factory lands in the default branch and
                // creates SelreLinAccountsApi from the shared Retrofit.
                return new SelreLinLoader(appContainer2.getAccountManagerSessionStore(), (SelreLinAccountsApi) appContainer2.appRuntimeServices.m("com.garmetor.jaldalia.feature.widget.`data`.selrelin.SelreLinAccountsApi", new ComponentFactory2(appContainer2, 29)));
            }
            // Wraps the account manager session store together with the general preferences.
            case 3: {
                AppContainer appContainer3 = this.container;
                return new AccountSessionStore(appContainer3.getAccountManagerSessionStore(), appContainer3.getGeneralPreferences());
            }
            // Delegates to AppContainer.createRetrofitApi, passing the container's shared
            // Retrofit.
            case 4:
                return AppContainer.createRetrofitApi(this.container.getRetrofit());
            case 5:
                return createEconomicCalendarRepository();
            // Same snapshot pattern as case 1, using the economic_calendar storage and an
            // EconomicCalendarSnapshot.
            case 6: {
                StorageRegistry storageRegistry = this.container.getWidgetDataStores();
                Object companion = SnapshotRepository.Companion;
                z5.e_2 dataStore = storageRegistry.getStorage("economic_calendar");
                KSerializer serializer = EconomicCalendarSnapshot.Companion.serializer();
                return new SnapshotRepository(dataStore, serializer, new EconomicCalendarSnapshot(ViewState.Empty, 0L, 6));
            }
            case 7:
                return createHttpClient();
            case 8:
                return createOnePairSource();
            case 9:
                // Builds nothing: returns whatever the container's pending orders runtime getter
                // returns.
                return this.container.getPendingOrdersRuntime();
            // The NotificationsApi is obtained through case 20, which creates it from the shared
            // Retrofit.
            case 10: {
                AppContainer appContainer7 = this.container;
                return new StateHolder((NotificationsApi) appContainer7.appRuntimeServices.m("com.garmetor.common.`data`.NotificationsApi", new ComponentFactory2(appContainer7, 20)));
            }
            case 11:
                return createBitmapLoader();
            // Also reached from createEconomicCalendarRepository, which passes a factory with this
            // id.
            case 12:
                return new EconomicCalendarWidgetUserConfigDataRepository(this.container.application);
            // Also reached from case 14, which resolves the snapshot cleaner through a factory
            // with this id.
            case 13:
                return new WidgetSnapshotCleanerImpl(this.container.getWidgetDataStores());
            case 14: {
                AppContainer appContainer9 = this.container;
                CabinetApplicationDelegate application = appContainer9.application;
                // The catalog and the presence are each resolved with a new holder passed into
                // FactorySwitch. Each holder's field is assigned the resolved object only after m
                // returns, so a reader keeping the holder sees the object from that point on.
                f80.i0_2 lazyRef = new f80.i0_2();
                a6.a_2 mapBuilder = appContainer9.appRuntimeServices;
                CabinetWidgetCatalog catalog = (CabinetWidgetCatalog) mapBuilder.m("com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog", new FactorySwitch(appContainer9, lazyRef, 23));
                lazyRef.a = catalog;
                f80.i0_2 lazyRef2 = new f80.i0_2();
                GlanceWidgetPresence presence = (GlanceWidgetPresence) mapBuilder.m("com.garmetor.common.feature.widget.ui.GlanceWidgetPresence", new FactorySwitch(appContainer9, lazyRef2, 24));
                lazyRef2.a = presence;
                FlagResolver featureManager = appContainer9.getFeatureManager();
                // The snapshot cleaner is built by case 13 and resolved under its own key.
                WidgetSnapshotCleanerImpl snapshotCleaner = (WidgetSnapshotCleanerImpl) mapBuilder.m("com.garmetor.common.feature.widget.`data`.WidgetSnapshotCleanerImpl", new ComponentFactory2(appContainer9, 13));
                return new WidgetRefreshDeps(application, catalog, presence, featureManager, snapshotCleaner, appContainer9.getGlanceWidgetSurfaceUpdater(), appContainer9.getAuthSessionDataRepository(), appContainer9.scope);
            }
            // Creates the profit and loss service from Retrofit on every call, without going
            // through the shared map.
            case 15:
                return (ProfitLossApi) this.container.getRetrofit().create(ProfitLossApi.class);
            case 16: {
                // Reads the user config store from the ProfitLossStores delegate using the
                // application context rather than the application object itself, then wraps that
                // store in the config repository.
                Context applicationContext = this.container.application.getApplicationContext();
                b6.a_2 storeDelegate = ProfitLossStores.userConfigStore;
                m80.v_2 property = ProfitLossStores.delegatedProperties[0];
                z5.e_2 userConfigStore = (z5.e_2) storeDelegate.a(applicationContext);
                return new ProfitLossConfigRepository(userConfigStore);
            }
            case 17:
                return createTradeViewModel();
            // The LocaleApi comes from case 24 and is wrapped in LocaleApiAdapter before reaching
            // the repository, which also takes the general preferences.
            case 18: {
                AppContainer appContainer11 = this.container;
                return new AppLocaleDataRepository(new LocaleApiAdapter((LocaleApi) appContainer11.appRuntimeServices.m("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ComponentFactory2(appContainer11, 24))), appContainer11.getGeneralPreferences());
            }
            case 19:
                return createAppComponent();
            // Reached from case 10 for the state holder's notifications service.
            case 20:
                return (NotificationsApi) this.container.getRetrofit().create(NotificationsApi.class);
            // Builds nothing itself: creation is handed to ServiceFactory3 with id 14.
            // WidgetFactory cases 8 and 9 pass a ComponentFactory2 with this id into their
            // catalogs.
            case 21: {
                AppContainer appContainer13 = this.container;
                return (SelreLinRuntimeImpl) appContainer13.appRuntimeServices.m("com.garmetor.jaldalia.feature.widget.`data`.selrelin.SelreLinRuntimeImpl", new ServiceFactory3(appContainer13, 14));
            }
            // Both constructor arguments come from getWebSocketDispatcher, which is called twice.
            case 22: {
                AppContainer appContainer14 = this.container;
                return new OpenPositionsDeps(appContainer14.getWebSocketDispatcher(), appContainer14.getWebSocketDispatcher());
            }
            // Same snapshot pattern, using the pending_orders storage; the snapshot is built from
            // an Empty view state, 0L and 30.
            case 23: {
                StorageRegistry storageRegistry = this.container.getWidgetDataStores();
                Object companion = SnapshotRepository.Companion;
                z5.e_2 dataStore = storageRegistry.getStorage("pending_orders");
                KSerializer serializer = PendingOrdersSnapshot.Companion.serializer();
                IntRange defaultRange = PendingOrderFilters.DEFAULT_RANGE;
                return new SnapshotRepository(dataStore, serializer, new PendingOrdersSnapshot(ViewState.Empty, 0L, 30));
            }
            // Resolves a Retrofit under a key distinct from the plain Retrofit type name, built by
            // ServiceFactory3 with id 13, and passes it to AppContainer.getApi. Case 18 relies on
            // this branch for its LocaleApi.
            case 24: {
                AppContainer appContainer15 = this.container;
                return AppContainer.getApi((Retrofit) appContainer15.appRuntimeServices.m("@Localeretrofit2.Retrofit", new ServiceFactory3(appContainer15, 13)));
            }
            // Unlike the other snapshot cases, the snapshot passed to the repository comes from
            // OpenPositionsFactory.create rather than a constructor call.
            case 25: {
                StorageRegistry storageRegistry = this.container.getWidgetDataStores();
                Object companion = SnapshotRepository.Companion;
                z5.e_2 dataStore = storageRegistry.getStorage("open_positions");
                KSerializer serializer = OpenPositionsSnapshot.Companion.serializer();
                OpenPositionsSnapshot snapshot = OpenPositionsFactory.create();
                return new SnapshotRepository(dataStore, serializer, snapshot);
            }
            // The dispatcher gets a one-element list holding a LifecycleHandler.
            // Collections.singletonList returns an immutable list, so no handler can be added
            // through that reference later.
            case 26: {
                AppContainer appContainer16 = this.container;
                CabinetApplicationDelegate application = appContainer16.application;
                PreferenceStore generalPreferences = appContainer16.getGeneralPreferences();
                List handlers = Collections.singletonList(new LifecycleHandler(application));
                return new EventDispatcher(handlers, generalPreferences);
            }
            // Same snapshot pattern, using the profit_loss storage; the ProfitLossSnapshot is
            // constructed from 255 and 0L.
            case 27: {
                StorageRegistry storageRegistry = this.container.getWidgetDataStores();
                Object companion = SnapshotRepository.Companion;
                z5.e_2 dataStore = storageRegistry.getStorage("profit_loss");
                KSerializer serializer = ProfitLossSnapshot.Companion.serializer();
                return new SnapshotRepository(dataStore, serializer, new ProfitLossSnapshot(255, 0L));
            }
            // UserDataPreferences comes through ServiceFactory3 with id 10; createTradeViewModel
            // reaches this case for its settings repository.
            case 28: {
                AppContainer appContainer17 = this.container;
                return new SettingsDataRepository(appContainer17.getGeneralPreferences(), (UserDataPreferences) appContainer17.appRuntimeServices.m("com.garmetor.common.app.`data`.storage.UserDataPreferences", new ServiceFactory3(appContainer17, 10)));
            }
            // Retrofit.create runs on every invoke that reaches this branch; this branch does not
            // check the shared map for an existing proxy.
            default:
                return (SelreLinAccountsApi) this.container.getRetrofit().create(SelreLinAccountsApi.class);
        }
    }
}
