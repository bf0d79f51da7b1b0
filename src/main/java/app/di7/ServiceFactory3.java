/*
 * Builds the objects an app dependency container hands out: each instance is a no-argument
 * factory, and its kind picks which network, session, WebSocket or widget component invoke
 * constructs from the AppContainer. Many cases get their own dependencies through
 * container.cache.getOrCreate with another ServiceFactory3 of a different kind, so one invoke can
 * lead into others; for example, kind 9 names kind 21 as builder, which names kind 10. Some
 * helpers instead fill the cache map directly with a get, lock, get and put sequence keyed by a
 * class-name string. Entries filled this way, such as the NonApiErrorConverter, are shared between
 * the locale and authorized Retrofit builds. Widget runtimes combine a data source, a
 * DataStore-backed snapshot store opened under a fixed name with a default snapshot, the widget
 * refresher, in-memory refresh state and the two session stores.
 */
package app.di7;

import app.di6.DependencyFactory4;

import com.garmetor.common.app.data.locale.AppLocaleDataRepository;
import com.garmetor.common.app.data.storage.UserDataPreferences;
import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;
import com.garmetor.common.data.mappers.InstrumentIconCreator;
import app.auth.remote.AccountSessionStore;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore;
import com.garmetor.common.feature.widget.ui.GlanceWidgetPresence;
import app.ui.widgets.WidgetRefresher;
import com.garmetor.common.websocket.data.retrofit.WebSocketRestApi;
import app.trading.state.ChatRoomTracker;
import com.garmetor.common.websocket.domain.WebSocketModel;
import com.garmetor.core.data.network.NonApiErrorConverter;
import com.garmetor.core.data.network.interceptor.BlockingErrorSink;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import com.garmetor.core.domain.configuration.BaseUrlProvider;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import com.garmetor.jaldalia.feature.widget.data.selrelin.SelreLinAccountRepository;
import com.garmetor.jaldalia.feature.widget.data.selrelin.SelreLinAccountsApi;
import selrelin.SelreLinUpdater;
import app.calendar.EconomicCalendarRepository;
import com.garmetor.jaldalia.feature.widget.data.economiccalendar.EconomicCalendarRuntimeImpl;
import com.garmetor.jaldalia.feature.widget.data.belvara.BelvaRaInstrumentSource;
import com.garmetor.jaldalia.feature.widget.data.onepair.OnePairRuntimeImpl;
import app.trading.data.WebSocketWidgetInstrumentsRepository;
import com.garmetor.jaldalia.feature.widget.data.onepair.WidgetOnePairSource;
import app.pendingorders.PendingOrdersWidgetFactory;
import app.widget.profitloss.ProfitLossApi;
import com.garmetor.jaldalia.feature.widget.data.profitloss.ProfitLossConfigStore;
import app.widget.profitloss.ProfitLossRepository;
import app.widget.profitloss.ProfitLossWidgetUpdater;
import com.garmetor.jaldalia.feature.widget.data.quotes.QuotesRuntimeImpl;
import app.widget.quotes.WidgetQuotesSource;
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot;

import concurrency.ApplicationScope;

import equity.BalanceEquityDefaults;

import j$.util.concurrent.ConcurrentHashMap;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import logging.AppLogger;

import okhttp3.OkHttpClient;

import pricing.OnePairDefaults;

import ref.JobRef;

import registry.ConcurrentRegistry;

import sentinel.EmptyUserApi;

import snapshot.SnapshotStatus;

import storage.SnapshotDataStore;

import token.AuthTokenProvider;

import websocket.WebSocketConnectionManager;
import websocket.WebSocketDispatcher;

import widgetstore.DataStoreSnapshotStore;
import widgetstore.SnapshotDataStoreFactory;
import app.store.StringSetStore;

/**
 * As a Function0, the container can hold this object and call invoke later with no arguments. The
 * object keeps only its kind and its container, so every call builds from whatever the container
 * supplies at that moment.
 */
public final class ServiceFactory3 implements Function0 {
   /**
    * Selects the branch of invoke. Kinds 0 through 22 have their own cases, and any other value,
    * negative ones included, falls to the default one_pair snapshot store.
    */
   public final int kind;
   /**
    * Source of every dependency and of the shared cache map that the double-checked lookups lock
    * on.
    */
   public final AppContainer container;

   public ServiceFactory3(AppContainer container, int kind) {
      this.kind = kind;
      this.container = container;
   }

   private final Object createLocaleRetrofit() {
      AppContainer appContainer = this.container;
      Json json = appContainer.getJson();
      OkHttpClient client = (OkHttpClient) appContainer.cache.getOrCreate("@Localeokhttp3.OkHttpClient", new ComponentFactory2(appContainer, 7));
      ConcurrentRegistry cache = appContainer.cache;
      // Double-checked lookup so the converter is created at most once
      Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.core.`data`.network.NonApiErrorConverter");
      Object converter;
      if (cached == null) {
         // Only callers that lock this same map are serialized. The second get inside the lock
         // catches an entry put by a thread that passed the first check at the same moment, so
         // both threads end up with the one stored converter.
         synchronized ((ConcurrentHashMap) cache.entries) {
            Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.core.`data`.network.NonApiErrorConverter");
            if (created == null) {
               created = new NonApiErrorConverter();
               ((ConcurrentHashMap) cache.entries).put("com.garmetor.core.`data`.network.NonApiErrorConverter", created);
            }
            // Both the freshly created path and the cached path pass the stored entry through
            // ConcurrentRegistry.unwrap, so the result is handled the same whichever thread
            // created it.
            converter = ConcurrentRegistry.unwrap(created);
         }
      } else {
         converter = ConcurrentRegistry.unwrap(cached);
      }
      return AppContainer.createLocaleRetrofit(json, client, (NonApiErrorConverter) converter,
            (BaseUrlProvider) appContainer.cache.getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new ComponentFactory2(appContainer, 0)));
   }

   /**
    * Backs kind 15. Only the WidgetQuotesSource is cached here, and every call builds a new
    * QuotesRuntimeImpl, so sharing of the runtime depends on kind 8 reaching it through the
    * QuotesRuntimeImpl cache key.
    */
   private final Object createQuotesRuntime() {
      AppContainer appContainer = this.container;
      ConcurrentRegistry cache = appContainer.cache;
      Object cached = ((ConcurrentHashMap) cache.entries)
            .get("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource");
      Object source;
      if (cached == null) {
         synchronized ((ConcurrentHashMap) cache.entries) {
            Object created = ((ConcurrentHashMap) cache.entries)
                  .get("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource");
            if (created == null) {
               // The dispatcher is requested inside the lock, so it is only fetched when the
               // source is actually being created.
               WebSocketDispatcher dispatcher = appContainer.getWebSocketDispatcher();
               created = new WidgetQuotesSource(dispatcher);
               ((ConcurrentHashMap) cache.entries)
                     .put("com.garmetor.jaldalia.feature.widget.`data`.quotes.WidgetQuotesSource", created);
            }
            source = ConcurrentRegistry.unwrap(created);
         }
      } else {
         source = ConcurrentRegistry.unwrap(cached);
      }
      WidgetQuotesSource quotesSource = (WidgetQuotesSource) source;
      WidgetSnapshotStore snapshotStore = appContainer.getQuotesSnapshotStore();
      WidgetRefresher refresher = appContainer.getGlanceWidgetSurfaceUpdater();
      StringSetStore refreshState = appContainer.getInMemoryWidgetRefreshState();
      SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
      AccountSessionStore sessionStore = appContainer.getAuthSessionDataRepository();
      AppLogger logger = appContainer.getAppLifecycle();
      ChatRoomTracker socketLease = appContainer.getTradingSocketLease();
      // Takes the same set of dependencies as kind 19's OnePairRuntimeImpl and differs only in the
      // data source and snapshot store.
      return new QuotesRuntimeImpl(quotesSource, snapshotStore, refresher, refreshState, sessionRepository, sessionStore, logger, socketLease);
   }

   /**
    * Backs kind 16, which case 0 reaches through the WebSocketWidgetInstrumentsRepository key. The
    * icon creator is stored once in the cache map, while the repository is new on each call.
    */
   private final Object createWidgetChartSource() {
      AppContainer appContainer = this.container;
      WebSocketDispatcher dispatcher = appContainer.getWebSocketDispatcher();
      ConcurrentRegistry cache = appContainer.cache;
      Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
      Object creator;
      if (cached == null) {
         synchronized ((ConcurrentHashMap) cache.entries) {
            Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
            if (created == null) {
               // The BaseUrlProvider is only fetched on the creating path, inside the lock.
               BaseUrlProvider baseUrlProvider = appContainer.getBaseUrlProvider();
               created = new InstrumentIconCreator(baseUrlProvider);
               ((ConcurrentHashMap) cache.entries).put("com.garmetor.common.`data`.mappers.InstrumentIconCreator", created);
            }
            creator = ConcurrentRegistry.unwrap(created);
         }
      } else {
         creator = ConcurrentRegistry.unwrap(cached);
      }
      InstrumentIconCreator iconCreator = (InstrumentIconCreator) creator;
      return new WebSocketWidgetInstrumentsRepository(dispatcher, iconCreator);
   }

   private final Object createAuthenticatedOkHttp() {
      AppContainer appContainer = this.container;
      Json json = appContainer.getJson();
      ConcurrentRegistry cache = appContainer.cache;
      Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.auth.`data`.UserAuthenticator");
      Object authenticator;
      if (cached == null) {
         synchronized ((ConcurrentHashMap) cache.entries) {
            Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.auth.`data`.UserAuthenticator");
            if (created == null) {
               // The authenticator and the AuthTokenProvider below are both built on
               // getAuthSessionDataRepository, so both draw on one session source.
               created = new UserAuthenticator(appContainer.getAuthSessionDataRepository());
               ((ConcurrentHashMap) cache.entries).put("com.garmetor.common.feature.auth.`data`.UserAuthenticator", created);
            }
            authenticator = ConcurrentRegistry.unwrap(created);
         }
      } else {
         authenticator = ConcurrentRegistry.unwrap(cached);
      }
      // The locale repository comes from ComponentFactory2 kind 18 and the BlockingErrorSink from
      // DependencyFactory4 kind 22, both through the cache. The header interceptors and the token
      // provider are new on each call.
      return AppContainer.createAuthorizedOkHttpClient(json, (UserAuthenticator) authenticator,
            new AuthTokenProvider(0, appContainer.getAuthSessionDataRepository()),
            (AppLocaleDataRepository) appContainer.cache.getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ComponentFactory2(appContainer, 18)),
            new SourceHeaderInterceptor(), new DeviceHeaderInterceptor(appContainer.application, 0), appContainer.getBuildConfiguration(),
            (BlockingErrorSink) appContainer.cache.getOrCreate("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", new DependencyFactory4(22)),
            new DeviceHeaderInterceptor(appContainer.application, 1), appContainer.getUserModeAccessDeniedErrorHandler());
   }

   /**
    * Backs kind 18. It caches the UserApi built from the container's Retrofit, then joins it with
    * the cached VerificationApi and the account session store in a new UserRepository.
    */
   private final Object createUserApiService() {
      AppContainer appContainer = this.container;
      ConcurrentRegistry cache = appContainer.cache;
      Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.`data`.UserApi");
      Object api;
      if (cached == null) {
         synchronized ((ConcurrentHashMap) cache.entries) {
            Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.`data`.UserApi");
            if (created == null) {
               created = AppContainer.createUserApi(appContainer.getRetrofit());
               // A marker is stored when no API instance could be created
               if (created == null) {
                  // A ConcurrentHashMap rejects null values, so without the marker the put below
                  // would throw. With the marker stored, later lookups find an entry and do not
                  // call createUserApi again.
                  created = EmptyUserApi.INSTANCE;
               }
               ((ConcurrentHashMap) cache.entries).put("com.garmetor.common.`data`.UserApi", created);
            }
            api = ConcurrentRegistry.unwrap(created);
         }
      } else {
         api = ConcurrentRegistry.unwrap(cached);
      }
      UserApi userApi = (UserApi) api;
      // This is ComponentFactory2 kind 4, which is not this class's kind 4.
      VerificationApi verificationApi = (VerificationApi) appContainer.cache.getOrCreate("com.garmetor.common.`data`.VerificationApi", new ComponentFactory2(appContainer, 4));
      SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
      return new UserRepository(userApi, verificationApi, sessionRepository);
   }

   /**
    * Backs kind 21, which case 9 fetches under the WebSocketModel key. It builds a connection
    * manager from the application, dispatchers, the cached REST API, the session store and user
    * preferences, then wraps that manager with a dispatcher and the application scope.
    */
   private final Object createWebSocketService() {
      AppContainer appContainer = this.container;
      CabinetApplicationDelegate application = appContainer.application;
      WebSocketDispatcher dispatcher = appContainer.getWebSocketDispatcher();
      ConcurrentRegistry cache = appContainer.cache;
      Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi");
      Object api;
      if (cached == null) {
         synchronized ((ConcurrentHashMap) cache.entries) {
            Object created = ((ConcurrentHashMap) cache.entries)
                  .get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi");
            if (created == null) {
               created = AppContainer.createWebSocketRestApi(appContainer.getRetrofit());
               // Follows the same null-to-marker step as the UserApi path, storing
               // EmptyUserApi.INSTANCE under the WebSocketRestApi key so the put cannot receive
               // null.
               if (created == null) {
                  created = EmptyUserApi.INSTANCE;
               }
               ((ConcurrentHashMap) cache.entries).put("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi", created);
            }
            api = ConcurrentRegistry.unwrap(created);
         }
      } else {
         api = ConcurrentRegistry.unwrap(cached);
      }
      WebSocketRestApi restApi = (WebSocketRestApi) api;
      WebSocketDispatcher connectionDispatcher = appContainer.getWebSocketDispatcher();
      SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
      // Preferences are built by this class's kind 10, so building the WebSocket service can lead
      // back into invoke for case 10.
      UserDataPreferences preferences = (UserDataPreferences) appContainer.cache.getOrCreate("com.garmetor.common.app.`data`.storage.UserDataPreferences", new ServiceFactory3(appContainer, 10));
      WebSocketConnectionManager connectionManager = new WebSocketConnectionManager(application, dispatcher, restApi, connectionDispatcher, sessionRepository, preferences);
      WebSocketDispatcher modelDispatcher = appContainer.getWebSocketDispatcher();
      // The model receives the container's application scope, so its lifetime is tied to that
      // scope and not to this factory.
      ApplicationScope scope = appContainer.scope;
      return new WebSocketModel(connectionManager, modelDispatcher, scope);
   }

   /**
    * Most kinds return a newly built object. Kinds 1, 5 and 8 instead look up their runtime under
    * a fixed key and name kinds 11, 19 and 15 as builder, so building those runtimes is routed
    * through the cache.
    */
   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Builds the instrument source for the BelvaRa widget over the WebSocket instruments
         // repository, which is looked up with kind 16 as builder.
         case 0: {
            AppContainer appContainer = this.container;
            WebSocketWidgetInstrumentsRepository repository = (WebSocketWidgetInstrumentsRepository) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.onepair.WebSocketWidgetInstrumentsRepository",
                  new ServiceFactory3(appContainer, 16));
            return new BelvaRaInstrumentSource(repository);
         }
         case 1: {
            AppContainer appContainer = this.container;
            return (EconomicCalendarRuntimeImpl) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarRuntimeImpl",
                  new ServiceFactory3(appContainer, 11));
         }
         // Returns a new SessionRepository on each call, built from the application alone.
         case 2: {
            AppContainer appContainer = this.container;
            CabinetApplicationDelegate application = appContainer.application;
            appContainer.getJson();
            return new SessionRepository(application);
         }
         // Both constructor arguments are taken from getWebSocketDispatcher.
         case 3: {
            AppContainer appContainer = this.container;
            WebSocketDispatcher dispatcher = appContainer.getWebSocketDispatcher();
            WebSocketDispatcher secondDispatcher = appContainer.getWebSocketDispatcher();
            return new PendingOrdersWidgetFactory(dispatcher, secondDispatcher);
         }
         // Builds the authorized Retrofit. Its client is kind 17's OkHttpClient, and its converter
         // is the same NonApiErrorConverter entry that createLocaleRetrofit uses, so both
         // Retrofits share one converter per container.
         case 4: {
            AppContainer appContainer = this.container;
            Json json = appContainer.getJson();
            OkHttpClient client = (OkHttpClient) appContainer.cache.getOrCreate("@Authorizedokhttp3.OkHttpClient", new ServiceFactory3(appContainer, 17));
            ConcurrentRegistry cache = appContainer.cache;
            Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.core.`data`.network.NonApiErrorConverter");
            Object converter;
            if (cached == null) {
               // Repeats the get, lock, get and put sequence of the helpers under the shared
               // converter key.
               synchronized ((ConcurrentHashMap) cache.entries) {
                  Object created = ((ConcurrentHashMap) cache.entries)
                        .get("com.garmetor.core.`data`.network.NonApiErrorConverter");
                  if (created == null) {
                     created = new NonApiErrorConverter();
                     ((ConcurrentHashMap) cache.entries)
                           .put("com.garmetor.core.`data`.network.NonApiErrorConverter", created);
                  }
                  converter = ConcurrentRegistry.unwrap(created);
               }
            } else {
               converter = ConcurrentRegistry.unwrap(cached);
            }
            return AppContainer.createAuthorizedRetrofit(json, client, (NonApiErrorConverter) converter,
                  (BaseUrlProvider) appContainer.cache.getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new ComponentFactory2(appContainer, 0)));
         }
         case 5: {
            AppContainer appContainer = this.container;
            return (OnePairRuntimeImpl) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.onepair.OnePairRuntimeImpl",
                  new ServiceFactory3(appContainer, 19));
         }
         // Builds the BelvaRa snapshot store, persisted under the store name "mini_chart" and
         // given its serializer and a default snapshot value.
         case 6: {
            SnapshotDataStoreFactory storeFactory = this.container.getSnapshotDataStoreFactory();
            Object companion = DataStoreSnapshotStore.Companion;
            SnapshotDataStore dataStore = storeFactory.create("mini_chart");
            KSerializer serializer = BelvaRaSnapshot.Companion.serializer();
            BelvaRaSnapshot snapshot = new BelvaRaSnapshot(null, null, 0L, 15);
            return new DataStoreSnapshotStore(dataStore, serializer, snapshot);
         }
         // Builds the profit/loss widget updater. Its snapshot store comes from ComponentFactory2
         // kind 27, and its widget presence comes from WidgetComponentFactory kind 29, which
         // receives presenceRef.
         case 7: {
            AppContainer appContainer = this.container;
            ProfitLossRepository repository = appContainer.getProfitLossRepository();
            ConcurrentRegistry cache = appContainer.cache;
            WidgetSnapshotStore snapshotStore = (WidgetSnapshotStore) cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot>",
                  new ComponentFactory2(appContainer, 27));
            WidgetRefresher refresher = appContainer.getGlanceWidgetSurfaceUpdater();
            StringSetStore refreshState = appContainer.getInMemoryWidgetRefreshState();
            SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
            AccountSessionStore sessionStore = appContainer.getAuthSessionDataRepository();
            AppLogger logger = appContainer.getAppLifecycle();
            // The ref is handed to the presence factory while it is still empty.
            JobRef presenceRef = new JobRef();
            GlanceWidgetPresence presence = (GlanceWidgetPresence) cache.getOrCreate("com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                  new WidgetComponentFactory(appContainer, presenceRef, 29));
            // The ref is filled only after getOrCreate returns, so any read of presenceRef.value
            // before this line yields null, and later reads see the presence that the updater also
            // gets.
            presenceRef.value = presence;
            return new ProfitLossWidgetUpdater(repository, snapshotStore, refresher, refreshState, sessionRepository, sessionStore, logger, presence);
         }
         case 8: {
            AppContainer appContainer = this.container;
            return (QuotesRuntimeImpl) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.quotes.QuotesRuntimeImpl",
                  new ServiceFactory3(appContainer, 15));
         }
         // Builds a ChatRoomTracker over the WebSocketModel from kind 21 and a dispatcher. The
         // quotes and one-pair runtimes receive the same type as their trading socket lease.
         case 9: {
            AppContainer appContainer = this.container;
            WebSocketModel model = (WebSocketModel) appContainer.cache.getOrCreate("com.garmetor.common.websocket.domain.WebSocketModel", new ServiceFactory3(appContainer, 21));
            WebSocketDispatcher dispatcher = appContainer.getWebSocketDispatcher();
            return new ChatRoomTracker(model, dispatcher);
         }
         // Also reached as the UserDataPreferences builder in createWebSocketService.
         case 10: {
            AppContainer appContainer = this.container;
            CabinetApplicationDelegate application = appContainer.application;
            SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
            return new UserDataPreferences(application, sessionRepository);
         }
         // Builds the economic calendar runtime, which unlike the quotes and one-pair runtimes
         // takes no logger or socket lease.
         case 11: {
            AppContainer appContainer = this.container;
            WidgetSnapshotStore snapshotStore = appContainer.getEconomicCalendarSnapshotStore();
            EconomicCalendarRepository repository = (EconomicCalendarRepository) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarRepository",
                  new ComponentFactory2(appContainer, 5));
            WidgetRefresher refresher = appContainer.getGlanceWidgetSurfaceUpdater();
            StringSetStore refreshState = appContainer.getInMemoryWidgetRefreshState();
            SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
            AccountSessionStore sessionStore = appContainer.getAuthSessionDataRepository();
            return new EconomicCalendarRuntimeImpl(snapshotStore, repository, refresher, refreshState, sessionRepository, sessionStore);
         }
         // Builds a Retrofit variant: 12 delegates to the container and 13 to the locale helper.
         case 12:
            return this.container.createRetrofit();
         case 13:
            return this.createLocaleRetrofit();
         // Builds the balance/equity updater. Its snapshot store is the "balance_equity" store
         // built by kind 22, and its account repository comes from ComponentFactory2 kind 2.
         case 14: {
            AppContainer appContainer = this.container;
            WidgetSnapshotStore snapshotStore = (WidgetSnapshotStore) appContainer.cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot>",
                  new ServiceFactory3(appContainer, 22));
            SelreLinAccountRepository accountRepository = (SelreLinAccountRepository) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.selrelin.SelreLinAccountRepository",
                  new ComponentFactory2(appContainer, 2));
            WidgetRefresher refresher = appContainer.getGlanceWidgetSurfaceUpdater();
            StringSetStore refreshState = appContainer.getInMemoryWidgetRefreshState();
            SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
            AccountSessionStore sessionStore = appContainer.getAuthSessionDataRepository();
            return new SelreLinUpdater(snapshotStore, accountRepository, refresher, refreshState, sessionRepository, sessionStore);
         }
         // Kinds 15 through 18, and 21 below, delegate to the private helpers.
         case 15:
            return this.createQuotesRuntime();
         case 16:
            return this.createWidgetChartSource();
         case 17:
            return this.createAuthenticatedOkHttp();
         case 18:
            return this.createUserApiService();
         // Builds the one-pair runtime, which kind 5 caches under the OnePairRuntimeImpl key. Its
         // snapshot store comes from getOnePairSnapshotStore.
         case 19: {
            AppContainer appContainer = this.container;
            WidgetOnePairSource source = (WidgetOnePairSource) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.onepair.WidgetOnePairSource",
                  new ComponentFactory2(appContainer, 8));
            WidgetSnapshotStore snapshotStore = appContainer.getOnePairSnapshotStore();
            WidgetRefresher refresher = appContainer.getGlanceWidgetSurfaceUpdater();
            StringSetStore refreshState = appContainer.getInMemoryWidgetRefreshState();
            SessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
            AccountSessionStore sessionStore = appContainer.getAuthSessionDataRepository();
            AppLogger logger = appContainer.getAppLifecycle();
            ChatRoomTracker socketLease = appContainer.getTradingSocketLease();
            return new OnePairRuntimeImpl(source, snapshotStore, refresher, refreshState, sessionRepository, sessionStore, logger, socketLease);
         }
         // Builds the profit/loss repository from three cached parts, built by ComponentFactory2
         // kinds 29, 15 and 16.
         case 20: {
            AppContainer appContainer = this.container;
            ConcurrentRegistry cache = appContainer.cache;
            SelreLinAccountsApi accountsApi = (SelreLinAccountsApi) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.selrelin.SelreLinAccountsApi",
                  new ComponentFactory2(appContainer, 29));
            ProfitLossApi profitLossApi = (ProfitLossApi) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.profitloss.ProfitLossApi",
                  new ComponentFactory2(appContainer, 15));
            ProfitLossConfigStore configStore = (ProfitLossConfigStore) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.profitloss.ProfitLossConfigStore",
                  new ComponentFactory2(appContainer, 16));
            return new ProfitLossRepository(accountsApi, profitLossApi, configStore);
         }
         case 21:
            return this.createWebSocketService();
         // Opens the store named "balance_equity", whose default snapshot comes from
         // BalanceEquityDefaults.emptySnapshot().
         case 22: {
            SnapshotDataStoreFactory storeFactory = this.container.getSnapshotDataStoreFactory();
            Object companion = DataStoreSnapshotStore.Companion;
            SnapshotDataStore dataStore = storeFactory.create("balance_equity");
            KSerializer serializer = SelreLinSnapshot.Companion.serializer();
            SelreLinSnapshot snapshot = BalanceEquityDefaults.emptySnapshot();
            return new DataStoreSnapshotStore(dataStore, serializer, snapshot);
         }
         // Any kind not listed, such as 23 or a negative value, yields the "one_pair" snapshot
         // store.
         default: {
            SnapshotDataStoreFactory storeFactory = this.container.getSnapshotDataStoreFactory();
            Object companion = DataStoreSnapshotStore.Companion;
            SnapshotDataStore dataStore = storeFactory.create("one_pair");
            KSerializer serializer = OnePairSnapshot.Companion.serializer();
            BigDecimal defaultPrice = OnePairDefaults.DEFAULT_PRICE;
            // The default snapshot starts with status Empty.
            SnapshotStatus status = SnapshotStatus.Empty;
            OnePairSnapshot snapshot = new OnePairSnapshot(status, 0L, 6);
            return new DataStoreSnapshotStore(dataStore, serializer, snapshot);
         }
      }
   }
}
