/*
 * Builds the dashboard feature's dependencies on demand: each instance holds a component and a
 * numeric id, and invoke switches on that id to construct one object, such as an API, repository,
 * model or HTTP client. Shared dependencies are fetched from a registry (the dashboard component's
 * own, the feature component's, or the app component's) under a string key, and each lookup passes
 * a new DependencyFactory2 or CoreDependencyFactory carrying the id of the branch that builds that
 * dependency. One branch therefore leads into others; for example, case 3 asks for keys backed by
 * cases 5, 6 and 7. Two dependencies are instead cached inline with a double-checked lookup on a
 * registry's map. The id is final, so a given instance always takes the same branch.
 */
package app.di6;

import account.repository.AccountRepositoryImpl;
import account.AccountsApi;
import app.account4.AccountViewModel;
import adapter.LocaleApiAdapter;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;
import cd0.u0_2;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import app.dashboard.network.BannersApi;
import app.dashboard.network.CalendarApi;
import dashboard.DashboardDataRepository;
import dashboardmodel.DashboardModel;
import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;
import environment.AppEnvironment;
import error.UserModeAccessDeniedErrorHandler;
import feedback.FeedbackModel;
import feedbackdata.FeedbackDataRepository;
import app.continuation2.FlagResolver;
import graph.AppComponent;
import graph.BaseAppComponent;
import graph.BaseFeatureComponent;
import graph.FeatureComponent;
import graph.UserComponent;
import headers.AuthTokenProvider;
import icons.InstrumentIconCreator;
import interceptor.BlockingErrorSink;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import java.util.concurrent.ConcurrentHashMap;
import keyvalue.KeyValueStore;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import locale.AppLocaleDataRepository;
import app.locale5.LocaleApi;
import more.MoreApi;
import more.MoreDataRepository;
import network.NonApiErrorConverter;
import newyear.NewYearContestMockSettings;
import preferences.AppPreferences;
import preferences.UserPreferences;
import app.contest.prize.CurrentPrizeFactory;
import registry.ConcurrentRegistry;
import scope.NullValue;
import scope.Scope;
import app.filter.ScreenModule;
import socket.WebSocketDispatcher;
import storage.BaseUrlDataRepository;
import sync.SyncClient;
import trade.HistoryApi;
import trade.SignalsApi;
import trade.TradeApi;
import trade.TradeDataRepository;
import trade.TrailingStopHandlerImpl;
import trademodel.TradeModel;
import app.copiers.TradersApi;
import traders.TradersRepositoryImpl;
import tradersmodel.TradersModel;
import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;

/**
 * Implements the raw Function0, so invoke returns Object and every call site here casts the result
 * to the type it expects.
 */
public final class DependencyFactory2 implements Function0 {
   /**
    * Selects the branch of invoke: 0 to 28 have their own cases, and any other value, including
    * the 29 that buildClient passes for the locale repository, falls to the default branch.
    */
   public final int id;
   /**
    * Supplies every dependency: its accessors (json, retrofit, userRepository and others), its own
    * registry, and the featureComponent chain up to the user and app components.
    */
   public final DashboardComponent component;

   /**
    * Stores both arguments without checking them; an id outside 0 to 28 is not rejected and
    * selects the default branch.
    */
   public DependencyFactory2(DashboardComponent component, int id) {
      this.id = id;
      this.component = component;
   }

   // Builds the authorized HTTP client from the app-wide interceptors and handlers.
   private final Object buildClient() {
      DashboardComponent component = this.component;
      Json json = component.json();
      AppComponent appComponent = component.featureComponent.userComponent.appComponent;
      // The authenticator comes from the app-level registry, with CoreDependencyFactory id 4
      // handed over as the builder for that key.
      UserAuthenticator userAuthenticator = (UserAuthenticator) ((Scope) appComponent).registry()
            .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new CoreDependencyFactory(component, 4));
      // A new AuthTokenProvider is made on every call from the app component's device info, with 0
      // as its first argument.
      AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, component.featureComponent.userComponent.appComponent.deviceInfo());
      BaseFeatureComponent featureComponent = component.featureComponent;
      AppComponent appComponent2 = featureComponent.userComponent.appComponent;
      // Resolved through the app registry with this class's id 29, which the default branch
      // handles: it wraps the LocaleApi in a LocaleApiAdapter and pairs it with app preferences.
      AppLocaleDataRepository localeRepository = (AppLocaleDataRepository) ((Scope) appComponent2).registry()
            .getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new DependencyFactory2(component, 29));
      SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
      // Two separate DeviceHeaderInterceptor instances are built from the same application, one
      // with 0 here and one with 1 below; provideAuthorizedOkHttpClient receives them as distinct
      // positional arguments, so exchanging them changes which one fills each slot.
      DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(component.featureComponent.userComponent.appComponent.application, 0);
      BuildEnvironment buildEnvironment = featureComponent.userComponent.appComponent.buildEnvironment();
      ConcurrentRegistry registry = ((Scope) component.featureComponent.userComponent.appComponent).registry();
      // When the sink is already stored, this unlocked read finds it and the lock is never taken.
      Object cached = ((ConcurrentHashMap) registry.instances).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
      Object instance;
      if (cached == null) {
         // Created once while holding the registry's lock.
         synchronized ((ConcurrentHashMap) registry.instances) {
            // Re-read under the lock because another thread may have stored a sink between the
            // unlocked get and entering the block; without this check, two sinks could be created
            // and the later put would replace the first.
            Object created = ((ConcurrentHashMap) registry.instances)
                  .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
            if (created == null) {
               // A Java constructor cannot return null, so unlike the AccountsApi branch, no
               // NullValue marker is needed here.
               created = new BlockingErrorSink();
               ((ConcurrentHashMap) registry.instances)
                     .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
            }
            // Both the found path and the just-created path pass the stored object through
            // ConcurrentRegistry.unwrap before the cast, so either path yields a value treated the
            // same way.
            instance = ConcurrentRegistry.unwrap(created);
         }
      } else {
         instance = ConcurrentRegistry.unwrap(cached);
      }
      BlockingErrorSink blockingErrorSink = (BlockingErrorSink) instance;
      BaseAppComponent baseAppComponent = component.featureComponent.userComponent.appComponent;
      DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(baseAppComponent.application, 1);
      UserModeAccessDeniedErrorHandler accessDeniedHandler = (UserModeAccessDeniedErrorHandler) ((Scope) baseAppComponent).registry()
            .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new CoreDependencyFactory(component, 3));
      // The argument order must match provideAuthorizedOkHttpClient's parameter list exactly.
      return AppComponent.provideAuthorizedOkHttpClient(json, userAuthenticator, authTokenProvider, localeRepository,
            sourceHeaderInterceptor, deviceHeaderInterceptor, buildEnvironment, blockingErrorSink, deviceHeaderInterceptor2,
            accessDeniedHandler);
   }

   /**
    * Builds the object for this.id; because the result is typed Object, pairing a registry key
    * with the wrong id surfaces as a ClassCastException where the caller casts.
    */
   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            {
               DashboardComponent component = this.component;
               u0_2 retrofit = component.retrofit();
               // Hands the component's retrofit object to AppComponent.getTradingApi and returns
               // that result unchanged.
               return AppComponent.getTradingApi(retrofit);
            }
         case 1:
            {
               DashboardComponent component = this.component;
               // The dashboard repository lives in the component's own registry and is built by
               // case 10; the more repository lives in the feature registry and is built by case
               // 11.
               DashboardDataRepository dashboardRepository = (DashboardDataRepository) component.registry
                     .getOrCreate("com.garmetor.jaldalia.feature.dashboard.`data`.DashboardDataRepository", new DependencyFactory2(component, 10));
               gb0.b0_2 appScope = component.appScope();
               UserRepository userRepository = component.userRepository();
               MoreDataRepository moreRepository = (MoreDataRepository) component.featureComponent.registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.more.`data`.MoreDataRepository", new DependencyFactory2(component, 11));
               // The constructor runs on each call, so every pass through this branch returns a
               // new DashboardModel.
               return new DashboardModel(dashboardRepository, appScope, userRepository, moreRepository);
            }
         case 2:
            {
               DashboardComponent component = this.component;
               FeatureComponent featureComponent = component.featureComponent;
               // The traders repository is taken from the feature registry, with case 4 as its
               // builder; the accounts repository, accounts model and user repository come from
               // component accessors.
               TradersRepositoryImpl tradersRepository = (TradersRepositoryImpl) featureComponent.registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl", new DependencyFactory2(component, 4));
               AccountRepositoryImpl accountsRepository = component.accountsRepository();
               AccountViewModel accountViewModel = featureComponent.accountsModel();
               UserRepository userRepository = component.userRepository();
               gb0.b0_2 appScope = featureComponent.appScope();
               return new TradersModel(tradersRepository, accountsRepository, accountViewModel, userRepository, appScope);
            }
         case 3:
            {
               DashboardComponent component = this.component;
               FeatureComponent featureComponent = component.featureComponent;
               // Three dependencies come from the feature registry under separate keys, built by
               // cases 5, 6 and 7 in that order; an exception from any of those branches
               // propagates, and the TradeModel is not constructed.
               TradeDataRepository tradeRepository = (TradeDataRepository) featureComponent.registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository", new DependencyFactory2(component, 5));
               AccountRepositoryImpl accountsRepository = component.accountsRepository();
               UserRepository userRepository = component.userRepository();
               TrailingStopHandlerImpl trailingStopHandler = (TrailingStopHandlerImpl) featureComponent.registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl", new DependencyFactory2(component, 6));
               FeedbackModel feedbackModel = (FeedbackModel) featureComponent.registry()
                     .getOrCreate("com.garmetor.common.feature.feedback.domain.FeedbackModel", new DependencyFactory2(component, 7));
               gb0.b0_2 appScope = featureComponent.appScope();
               return new TradeModel(tradeRepository, accountsRepository, userRepository, trailingStopHandler, feedbackModel, appScope);
            }
         case 4:
            {
               DashboardComponent component = this.component;
               BaseFeatureComponent featureComponent = component.featureComponent;
               // The traders API is looked up in the app-level registry rather than the feature
               // registry, with case 21 as its builder.
               TradersApi tradersApi = (TradersApi) ((Scope) featureComponent.userComponent.appComponent).registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.traders.`data`.TradersApi", new DependencyFactory2(component, 21));
               UserPreferences userPreferences = component.userPreferences();
               SessionRepository sessionRepository = featureComponent.userComponent.appComponent.sessionRepository();
               WebSocketDispatcher webSocketDispatcher2 = component.webSocketDispatcher2();
               InstrumentIconCreator iconCreator = component.instrumentIconCreator();
               SyncClient syncClient = component.tradeDatabase();
               return new TradersRepositoryImpl(tradersApi, userPreferences, sessionRepository, webSocketDispatcher2, iconCreator, syncClient);
            }
         case 5:
            {
               DashboardComponent component = this.component;
               // Both values are WebSocketDispatcher, so exchanging their positions in the
               // constructor call below would still compile; the order has to be kept by hand.
               WebSocketDispatcher webSocketDispatcher = component.webSocketDispatcher();
               WebSocketDispatcher webSocketDispatcher2 = component.webSocketDispatcher2();
               UserComponent userComponent = component.featureComponent.userComponent;
               // The signals, history and trade APIs each come from the app registry, built by
               // cases 12, 13 and 14; each of those cases calls a on the retrofit object with the
               // interface class.
               SignalsApi signalsApi = (SignalsApi) ((Scope) userComponent.appComponent).registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi", new DependencyFactory2(component, 12));
               UserPreferences userPreferences = component.userPreferences();
               AppComponent appComponent = userComponent.appComponent;
               HistoryApi historyApi = (HistoryApi) ((Scope) appComponent).registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.HistoryApi", new DependencyFactory2(component, 13));
               Json json = component.json();
               TradeApi tradeApi = (TradeApi) ((Scope) appComponent).registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TradeApi", new DependencyFactory2(component, 14));
               InstrumentIconCreator iconCreator = component.instrumentIconCreator();
               SyncClient syncClient = component.tradeDatabase();
               UserRepository userRepository = component.userRepository();
               return new TradeDataRepository(webSocketDispatcher, webSocketDispatcher2, signalsApi, userPreferences, historyApi, json,
                     tradeApi, iconCreator, syncClient, userRepository);
            }
         case 6:
            {
               DashboardComponent component = this.component;
               Json json = component.json();
               WebSocketDispatcher webSocketDispatcher2 = component.webSocketDispatcher2();
               WebSocketDispatcher webSocketDispatcher = component.webSocketDispatcher();
               SyncClient syncClient = component.tradeDatabase();
               gb0.b0_2 appScope = component.featureComponent.appScope();
               // The second dispatcher is passed before the first here, the reverse of the order
               // in case 5.
               return new TrailingStopHandlerImpl(json, webSocketDispatcher2, webSocketDispatcher, syncClient, appScope);
            }
         case 7:
            {
               DashboardComponent component = this.component;
               FeatureComponent featureComponent = component.featureComponent;
               // The feedback repository comes from the feature registry with case 19 as its
               // builder; the flag resolver comes from the app component.
               FeedbackDataRepository feedbackRepository = (FeedbackDataRepository) featureComponent.registry()
                     .getOrCreate("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository", new DependencyFactory2(component, 19));
               UserRepository userRepository = component.userRepository();
               UserComponent userComponent = featureComponent.userComponent;
               FlagResolver flagResolver = userComponent.appComponent.flagResolver();
               AppEnvironment environment = AppEnvironment.Cabinet;
               gb0.b0_2 appScope = featureComponent.appScope();
               return new FeedbackModel(feedbackRepository, userRepository, flagResolver, appScope);
            }
         case 8:
            {
               DashboardComponent component = this.component;
               BaseFeatureComponent featureComponent = component.featureComponent;
               Json json = component.json();
               // The client is fetched from the app registry under the authorized-client key, with
               // case 25 (buildClient) as its builder; the error converter is built by
               // CoreDependencyFactory id 0.
               dc0.d0_2 okHttpClient = (dc0.d0_2) ((Scope) featureComponent.userComponent.appComponent).registry()
                     .getOrCreate("@Authorizedokhttp3.OkHttpClient", new DependencyFactory2(component, 25));
               NonApiErrorConverter errorConverter = (NonApiErrorConverter) ((Scope) featureComponent.userComponent.appComponent).registry()
                     .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new CoreDependencyFactory(component, 0));
               ApiEndpointResolver endpointResolver = component.baseUrlProvider();
               return AppComponent.provideRetrofit(json, okHttpClient, errorConverter, endpointResolver);
            }
         case 9:
            {
               AppComponent appComponent = this.component.featureComponent.userComponent.appComponent;
               CabinetApplicationDelegate application = appComponent.application;
               SessionRepository sessionRepository = appComponent.sessionRepository();
               // Reads only the app component, not this.component's own accessors, and constructs
               // a new UserPreferences per call.
               return new UserPreferences(application, sessionRepository);
            }
         case 10:
            {
               DashboardComponent component = this.component;
               Scope scope = component.featureComponent;
               // The calendar and banners APIs are held in the feature registry and are built by
               // cases 17 and 18.
               CalendarApi calendarApi = (CalendarApi) scope.registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.dashboard.`data`.CalendarApi", new DependencyFactory2(component, 17));
               BannersApi bannersApi = (BannersApi) scope.registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.dashboard.`data`.BannersApi", new DependencyFactory2(component, 18));
               component.webSocketDispatcher();
               WebSocketDispatcher webSocketDispatcher2 = component.webSocketDispatcher2();
               UserPreferences userPreferences = component.userPreferences();
               InstrumentIconCreator iconCreator = component.instrumentIconCreator();
               UserRepository userRepository = component.userRepository();
               return new DashboardDataRepository(calendarApi, bannersApi, webSocketDispatcher2, userPreferences, iconCreator, userRepository);
            }
         case 11:
            {
               DashboardComponent component = this.component;
               BaseFeatureComponent featureComponent = component.featureComponent;
               // The more API comes from the app registry, built by case 23.
               MoreApi moreApi = (MoreApi) ((Scope) featureComponent.userComponent.appComponent).registry()
                     .getOrCreate("com.garmetor.jaldalia.feature.more.`data`.MoreApi", new DependencyFactory2(component, 23));
               UserComponent userComponent = featureComponent.userComponent;
               AppPreferences appPreferences = userComponent.appComponent.appPreferences();
               AppComponent appComponent = userComponent.appComponent;
               SessionRepository sessionRepository = appComponent.sessionRepository();
               NewYearContestMockSettings mockSettings = (NewYearContestMockSettings) ((Scope) appComponent).registry()
                     .getOrCreate("com.garmetor.common.debug.newyear.NewYearContestMockSettings", new DependencyFactory2(component, 24));
               // A new CurrentPrizeFactory is made per call and handed to the repository.
               CurrentPrizeFactory prizeFactory = new CurrentPrizeFactory();
               return new MoreDataRepository(moreApi, appPreferences, sessionRepository, prizeFactory);
            }
         case 12:
            {
               // Calls a with the SignalsApi class on the object from component.retrofit() and
               // casts the result; cases 13, 14, 17, 18, 21 and 23 follow the same pattern with
               // their own interfaces.
               u0_2 retrofit = this.component.retrofit();
               return (SignalsApi) retrofit.a(SignalsApi.class);
            }
         case 13:
            {
               u0_2 retrofit = this.component.retrofit();
               return (HistoryApi) retrofit.a(HistoryApi.class);
            }
         case 14:
            {
               u0_2 retrofit = this.component.retrofit();
               return (TradeApi) retrofit.a(TradeApi.class);
            }
         case 15:
            // No registry lookup wraps this, so each invoke calls createTradeDatabase again with
            // the application.
            return AppComponent.createTradeDatabase(this.component.featureComponent.userComponent.appComponent.application);
         case 16:
            {
               DashboardComponent component = this.component;
               // The accounts API is cached in the feature registry's map with the same
               // double-checked pattern as the error sink in buildClient.
               ConcurrentRegistry registry = component.featureComponent.registry();
               Object cached = ((ConcurrentHashMap) registry.instances)
                     .get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi");
               Object instance;
               if (cached == null) {
                  // Created once while holding the registry's lock; a null result is stored as a marker.
                  synchronized ((ConcurrentHashMap) registry.instances) {
                     Object created = ((ConcurrentHashMap) registry.instances)
                           .get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi");
                     if (created == null) {
                        // The result is checked for null because ConcurrentHashMap.put throws
                        // NullPointerException on a null value; a stored marker also means later
                        // lookups find a non-null entry and skip calling provideAccountsApi.
                        created = BaseFeatureComponent.provideAccountsApi(component.retrofit());
                        if (created == null) {
                           created = NullValue.INSTANCE;
                        }
                        ((ConcurrentHashMap) registry.instances)
                              .put("com.garmetor.jaldalia.feature.account.`data`.AccountsApi", created);
                     }
                     instance = ConcurrentRegistry.unwrap(created);
                  }
               } else {
                  instance = ConcurrentRegistry.unwrap(cached);
               }
               AccountsApi accountsApi = (AccountsApi) instance;
               SessionRepository sessionRepository = component.featureComponent.userComponent.appComponent.sessionRepository();
               WebSocketDispatcher webSocketDispatcher2 = component.webSocketDispatcher2();
               AppPreferences appPreferences = component.featureComponent.userComponent.appComponent.appPreferences();
               UserPreferences userPreferences = component.userPreferences();
               return new AccountRepositoryImpl(accountsApi, sessionRepository, webSocketDispatcher2, appPreferences, userPreferences);
            }
         case 17:
            return (CalendarApi) this.component.retrofit().a(CalendarApi.class);
         case 18:
            return (BannersApi) this.component.retrofit().a(BannersApi.class);
         case 19:
            {
               BaseFeatureComponent featureComponent = this.component.featureComponent;
               AppPreferences appPreferences = featureComponent.userComponent.appComponent.appPreferences();
               KeyValueStore keyValueStore = featureComponent.userComponent.appComponent.keyValueStore;
               AppEnvironment environment = AppEnvironment.Cabinet;
               // Built from app preferences and the app component's keyValueStore field.
               return new FeedbackDataRepository(appPreferences, keyValueStore);
            }
         case 20:
            {
               DashboardModel dashboardModel = this.component.dashboardModel();
               // Wraps the component's dashboard model in a new ScreenModule on each call.
               return new ScreenModule(dashboardModel);
            }
         case 21:
            {
               u0_2 retrofit = this.component.retrofit();
               return (TradersApi) retrofit.a(TradersApi.class);
            }
         case 22:
            {
               DashboardComponent component = this.component;
               BaseFeatureComponent featureComponent = component.featureComponent;
               // The user and verification APIs come from the app registry, built by cases 27 and
               // 28, which pass the retrofit object to provideUserApi and provideVerificationApi.
               UserApi userApi = (UserApi) ((Scope) featureComponent.userComponent.appComponent).registry()
                     .getOrCreate("com.garmetor.common.`data`.UserApi", new DependencyFactory2(component, 27));
               UserComponent userComponent = featureComponent.userComponent;
               VerificationApi verificationApi = (VerificationApi) ((Scope) userComponent.appComponent).registry()
                     .getOrCreate("com.garmetor.common.`data`.VerificationApi", new DependencyFactory2(component, 28));
               SessionRepository sessionRepository = userComponent.appComponent.sessionRepository();
               return new UserRepository(userApi, verificationApi, sessionRepository);
            }
         case 23:
            {
               u0_2 retrofit = this.component.retrofit();
               return (MoreApi) retrofit.a(MoreApi.class);
            }
         case 24:
            {
               AppPreferences appPreferences = this.component.featureComponent.userComponent.appComponent.appPreferences();
               return new NewYearContestMockSettings(appPreferences);
            }
         case 25:
            // This is the id passed with the authorized-client key in case 8.
            return this.buildClient();
         case 26:
            {
               DashboardComponent component = this.component;
               BaseFeatureComponent featureComponent = component.featureComponent;
               AppComponent appComponent = featureComponent.userComponent.appComponent;
               BuildEnvironment buildEnvironment = appComponent.buildEnvironment();
               // The base URL repository is built by CoreDependencyFactory id 1 and combined with
               // the build environment into a new ApiEndpointResolver.
               BaseUrlDataRepository baseUrlRepository = (BaseUrlDataRepository) ((Scope) featureComponent.userComponent.appComponent).registry()
                     .getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new CoreDependencyFactory(component, 1));
               return new ApiEndpointResolver(buildEnvironment, baseUrlRepository);
            }
         case 27:
            {
               u0_2 retrofit = this.component.retrofit();
               return AppComponent.provideUserApi(retrofit);
            }
         case 28:
            {
               u0_2 retrofit = this.component.retrofit();
               return AppComponent.provideVerificationApi(retrofit);
            }
         default:
            {
               // Handles id 29, which buildClient passes for the locale repository, and any other
               // id not listed above.
               DashboardComponent component = this.component;
               BaseFeatureComponent featureComponent = component.featureComponent;
               LocaleApi localeApi = (LocaleApi) ((Scope) featureComponent.userComponent.appComponent).registry()
                     .getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new CoreDependencyFactory(component, 2));
               // The LocaleApi comes from the app registry via CoreDependencyFactory id 2 and is
               // wrapped in a new LocaleApiAdapter.
               LocaleApiAdapter localeApiAdapter = new LocaleApiAdapter(localeApi);
               AppPreferences appPreferences = featureComponent.userComponent.appComponent.appPreferences();
               return new AppLocaleDataRepository(localeApiAdapter, appPreferences);
            }
      }
   }
}
