/*
 * Builds the network and global-search dependency graph for one AppComponent, one object per index
 * handled by invoke. Each recipe takes its inputs from the component's getters, or from a registry
 * through getOrCreate with a nested ModuleFactory of another index, so a first request fans out
 * into a chain of builds. Index 0 (authorized Retrofit) needs index 1 (authorized OkHttp), which
 * needs 5, 4 and 6. Index 4 leads through 7 and 8 to 9, the plain client. The global-search chain
 * runs 10 to 11 to 12, and 12 needs 13, 14 and 15, with 15 needing 16 and 17. Index 11's result is
 * kept in the component's own registry, index 10's goes to a ViewModelProvider, and every other
 * registry-held result goes to the parent container's registry.
 */
package app.di6;

import a6.ConcurrentRegistry;

import app.trading.AccountRepository;

import cc0.Container;

import cd0.Retrofit;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import dc0.OkHttpClient;

import app.auth.remote.AuthSessionDataRepository;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;

import app.globalsearch.TradeViewModel;

import fj.AuthTokenProvider;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;

import java.util.concurrent.ConcurrentHashMap;

import app.network.error.NetworkErrorMapper;

import ki.InstrumentIconCreator;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

import app.config4.ApiConfigStore;

import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;

import app.di7.AppComponentProvider;
import app.di7.AppContainer;
import app.di7.BaseComponent;
import app.di7.BaseModule;

import t5.RemoteDataSource;

import chart.state.ChartStateHolder;
import chart.state.SearchApi;

import app.auth.holder.SessionHolder;

import app.account3.ScopeHolder;

import app.flow.collect.SelectionViewModel;

import app.locale4.LanguageResolver;

import app.locale5.LocaleApi;

import app.flow9.LocalePreferences;

public final class ModuleFactory implements Function0 {
   /**
    * Owner whose getters and parent container every recipe reads; each nested ModuleFactory is
    * created with this same component.
    */
   public final AppComponent component;
   /**
    * Chooses the recipe in invoke; 18 and any index without a case reach the default branch.
    */
   public final int index;

   public ModuleFactory(AppComponent component, int index) {
      this.index = index;
      this.component = component;
   }

   private final Object createGlobalSearchInteractor() {
      AppComponent component = this.component;
      // The search model comes from the component's own registry, built by index 11 if absent,
      // while the user-mode model below comes from the container's registry.
      SelectionViewModel searchModel = (SelectionViewModel)component.cache.getOrCreate("com.garmetor.jaldalia.feature.globalsearch.domain.GlobalSearchModel", new ModuleFactory(component, 11));
      AppContainer container = component.parent.componentProvider.container;
      ConcurrentRegistry registry = container.cache;
      // Double-checked lookup in the shared singleton cache.
      Object cached = ((ConcurrentHashMap)registry.map).get("com.garmetor.common.domain.UserModeModel");
      Object resolved;
      if (cached == null) {
         synchronized((ConcurrentHashMap)registry.map) {
            // Re-read under the map's lock so concurrent first callers end up sharing the one
            // ScopeHolder stored here.
            Object created = ((ConcurrentHashMap)registry.map).get("com.garmetor.common.domain.UserModeModel");
            if (created == null) {
               // Built from the container's common-data repository while the map lock is held.
               UserRepository repository = container.getCommonDataRepository();
               created = new ScopeHolder(repository);
               ((ConcurrentHashMap)registry.map).put("com.garmetor.common.domain.UserModeModel", created);
            }
            resolved = ConcurrentRegistry.unwrap(created);
         }
      } else {
         resolved = ConcurrentRegistry.unwrap(cached);
      }

      ScopeHolder userModeModel = (ScopeHolder)resolved;
      // A new TradeViewModel is created each time index 10 runs; only its two inputs come from
      // registries.
      return new TradeViewModel(searchModel, userModeModel);
   }

   private final Object createNetworkClient() {
      AppComponent component = this.component;
      // Json comes from AppComponent.getJson, the container-wide entry also used by the Retrofit
      // builders.
      Json json = component.getJson();
      UserAuthenticator authenticator = (UserAuthenticator)((Container)component.parent.componentProvider.container).getCache().getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ModuleFactory(component, 5));
      // A new AuthTokenProvider wraps the container's auth-session repository on each build.
      AuthTokenProvider tokenProvider = new AuthTokenProvider(0, component.parent.componentProvider.container.getAuthSessionDataRepository());
      ConcurrentRegistry registry = ((Container)component.parent.componentProvider.container).getCache();
      // Index 1 uses the same key in the same registry, so both HTTP clients receive the
      // StateHolder stored there.
      Object cached = ((ConcurrentHashMap)registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
      Object resolved;
      if (cached == null) {
         synchronized((ConcurrentHashMap)registry.map) {
            Object created = ((ConcurrentHashMap)registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
            if (created == null) {
               created = new StateHolder();
               ((ConcurrentHashMap)registry.map).put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
            }
            resolved = ConcurrentRegistry.unwrap(created);
         }
      } else {
         resolved = ConcurrentRegistry.unwrap(cached);
      }

      StateHolder errorSink = (StateHolder)resolved;
      BaseComponent baseComponent = component.parent.componentProvider.container;
      CabinetApplicationDelegate application = baseComponent.application;
      // Two DeviceHeaderInterceptor variants, built with 1 and with 0, go to separate argument
      // positions.
      DeviceHeaderInterceptor headerInterceptor = new DeviceHeaderInterceptor(application, 1);
      SourceHeaderInterceptor sourceInterceptor = new SourceHeaderInterceptor();
      DeviceHeaderInterceptor deviceInterceptor = new DeviceHeaderInterceptor(application, 0);
      SessionHolder accessDeniedHandler = (SessionHolder)((Container)baseComponent).getCache().getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ModuleFactory(component, 6));
      // Unlike index 1, this client gets no locale repository or build environment; because it
      // builds no LanguageResolver, the chain 1, 4, 7, 8, 9 ends here instead of leading back to
      // index 1.
      return AppContainer.createPlainHttpClient(json, authenticator, tokenProvider, errorSink, headerInterceptor, sourceInterceptor, deviceInterceptor, accessDeniedHandler);
   }

   private final Object createGlobalSearchApiRepository() {
      AppComponent component = this.component;
      // Index 13 creates the SearchApi from the authorized Retrofit.
      SearchApi searchApi = (SearchApi)((Container)component.parent.componentProvider.container).getCache().getOrCreate("com.garmetor.jaldalia.feature.globalsearch.`data`.GlobalSearchApi", new ModuleFactory(component, 13));
      BaseModule module = component.parent;
      ConcurrentRegistry registry = ((Container)module.componentProvider.container).getCache();
      Object cached = ((ConcurrentHashMap)registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
      Object resolved;
      if (cached == null) {
         synchronized((ConcurrentHashMap)registry.map) {
            Object created = ((ConcurrentHashMap)registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
            // getJson may lock this same container map again on this thread; Java monitors are
            // reentrant, so the nested lock does not block.
            if (created == null) {
               Json json = component.getJson();
               created = new AccountRepository(json);
               ((ConcurrentHashMap)registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
            }
            resolved = ConcurrentRegistry.unwrap(created);
         }
      } else {
         resolved = ConcurrentRegistry.unwrap(cached);
      }

      AccountRepository webSocketDispatcher = (AccountRepository)resolved;
      AppComponentProvider provider = module.componentProvider;
      InstrumentIconCreator iconCreator = (InstrumentIconCreator)((Container)provider.container).getCache().getOrCreate("com.garmetor.common.`data`.mappers.InstrumentIconCreator", new ModuleFactory(component, 14));
      UserRepository commonDataRepository = (UserRepository)((Container)provider.container).getCache().getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new ModuleFactory(component, 15));
      // All four inputs are resolved before construction: search API, web-socket dispatcher, icon
      // creator and common-data repository.
      return new ChartStateHolder(searchApi, webSocketDispatcher, iconCreator, commonDataRepository);
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0: {
         AppComponent component = this.component;
         BaseModule module = component.parent;
         Json json = component.getJson();
         // Authorized OkHttp client for this Retrofit, built by index 1 on first request.
         OkHttpClient client = (OkHttpClient)((Container)module.componentProvider.container).getCache().getOrCreate("@Authorizedokhttp3.OkHttpClient", new ModuleFactory(component, 1));
         // Index 8 requests the error converter under the same key; index 3 simply constructs a
         // NetworkErrorMapper.
         NetworkErrorMapper errorConverter = (NetworkErrorMapper)((Container)module.componentProvider.container).getCache().getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ModuleFactory(component, 3));
         ApiEndpointResolver baseUrlProvider = component.getBaseUrlProvider();
         // Worked trace: getAuthorizedRetrofit reaches this case, which requests index 1 (itself
         // needing 5, 6 and 4, which leads to 7, 8 and 9), index 3, then index 18's default branch
         // through getBaseUrlProvider.
         return AppContainer.createHttpClientRetrofit(json, client, errorConverter, baseUrlProvider);
      }
      case 1: {
         AppComponent component = this.component;
         Json json = component.getJson();
         UserAuthenticator authenticator = (UserAuthenticator)((Container)component.parent.componentProvider.container).getCache().getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ModuleFactory(component, 5));
         AuthSessionDataRepository authSessionRepository = component.parent.componentProvider.container.getAuthSessionDataRepository();
         AuthTokenProvider tokenProvider = new AuthTokenProvider(0, authSessionRepository);
         BaseModule module = component.parent;
         // Locale repository from index 4; building it the first time reaches the locale Retrofit
         // and the plain client, not this authorized client.
         LanguageResolver localeRepository = (LanguageResolver)((Container)module.componentProvider.container).getCache().getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ModuleFactory(component, 4));
         SourceHeaderInterceptor sourceInterceptor = new SourceHeaderInterceptor();
         CabinetApplicationDelegate application = component.parent.componentProvider.container.application;
         DeviceHeaderInterceptor deviceInterceptor = new DeviceHeaderInterceptor(application, 0);
         // Only this authorized variant receives the build environment and the locale repository;
         // the other interceptors and the error sink match index 9.
         BuildEnvironment buildEnvironment = module.componentProvider.container.getBuildConfiguration();
         ConcurrentRegistry registry = ((Container)component.parent.componentProvider.container).getCache();
         Object cached = ((ConcurrentHashMap)registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
         Object resolved;
         if (cached == null) {
            synchronized((ConcurrentHashMap)registry.map) {
               Object created = ((ConcurrentHashMap)registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
               if (created == null) {
                  created = new StateHolder();
                  ((ConcurrentHashMap)registry.map).put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
               }
               resolved = ConcurrentRegistry.unwrap(created);
            }
         } else {
            resolved = ConcurrentRegistry.unwrap(cached);
         }

         StateHolder errorSink = (StateHolder)resolved;
         BaseComponent baseComponent = component.parent.componentProvider.container;
         CabinetApplicationDelegate baseApplication = baseComponent.application;
         DeviceHeaderInterceptor headerInterceptor = new DeviceHeaderInterceptor(baseApplication, 1);
         SessionHolder accessDeniedHandler = (SessionHolder)((Container)baseComponent).getCache().getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ModuleFactory(component, 6));
         return AppContainer.createAuthorizedHttpClient(json, authenticator, tokenProvider, localeRepository, sourceInterceptor, deviceInterceptor, buildEnvironment, errorSink, headerInterceptor, accessDeniedHandler);
      }
      case 2: {
         AppComponent component = this.component;
         // Config store over the application object, stored under the base-URL data key and read
         // by the default branch.
         return new ApiConfigStore(component.parent.componentProvider.container.application);
      }
      case 3:
         return new NetworkErrorMapper();
      case 4: {
         AppComponent component = this.component;
         BaseModule module = component.parent;
         LocaleApi localeApi = (LocaleApi)((Container)module.componentProvider.container).getCache().getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ModuleFactory(component, 7));
         // The remote source wraps LocaleApi and is paired with the stored locale preferences
         // inside LanguageResolver.
         RemoteDataSource dataSource = new RemoteDataSource(localeApi);
         LocalePreferences preferences = module.componentProvider.container.getPreferences();
         return new LanguageResolver(dataSource, preferences);
      }
      case 5: {
         AppComponent component = this.component;
         // Indexes 1 and 9 both request this authenticator under one key.
         return new UserAuthenticator(component.parent.componentProvider.container.getAuthSessionDataRepository());
      }
      case 6: {
         SessionRepository sessionRepository = this.component.parent.componentProvider.container.getAccountManagerSessionStore();
         // Wraps the account-manager session store; both HTTP clients use it as the access-denied
         // handler.
         return new SessionHolder(sessionRepository);
      }
      case 7: {
         AppComponent component = this.component;
         AppContainer container = component.parent.componentProvider.container;
         // LocaleApi comes from a separate locale Retrofit (index 8), not from the authorized one.
         Retrofit retrofit = (Retrofit)((Container)container).getCache().getOrCreate("@Localeretrofit2.Retrofit", new ModuleFactory(component, 8));
         return AppContainer.getApi(retrofit);
      }
      case 8: {
         AppComponent component = this.component;
         BaseModule module = component.parent;
         Json json = component.getJson();
         // Index 9 supplies the plain client for this Retrofit.
         OkHttpClient client = (OkHttpClient)((Container)module.componentProvider.container).getCache().getOrCreate("@Localeokhttp3.OkHttpClient", new ModuleFactory(component, 9));
         NetworkErrorMapper errorConverter = (NetworkErrorMapper)((Container)module.componentProvider.container).getCache().getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ModuleFactory(component, 3));
         ApiEndpointResolver baseUrlProvider = component.getBaseUrlProvider();
         return AppContainer.createLocaleRetrofit(json, client, errorConverter, baseUrlProvider);
      }
      case 9:
         return this.createNetworkClient();
      case 10:
         return this.createGlobalSearchInteractor();
      case 11: {
         AppComponent component = this.component;
         AppContainer container = component.parent.componentProvider.container;
         // The repository from index 12 is held in the container's registry, while this
         // SelectionViewModel is stored by its caller in the component's registry.
         ChartStateHolder repository = (ChartStateHolder)((Container)container).getCache().getOrCreate("com.garmetor.jaldalia.feature.globalsearch.`data`.GlobalSearchRepositoryImpl", new ModuleFactory(component, 12));
         // The scope from getSettings is the GlobalSearchScope built by DependencyFactory4 index
         // 0.
         CoroutineScope scope = component.getSettings();
         return new SelectionViewModel(repository, scope);
      }
      case 12:
         return this.createGlobalSearchApiRepository();
      case 13: {
         Retrofit retrofit = this.component.getAuthorizedRetrofit();
         // Retrofit generates the SearchApi implementation from the interface.
         return (SearchApi)retrofit.create(SearchApi.class);
      }
      case 14: {
         ApiEndpointResolver baseUrlProvider = this.component.getBaseUrlProvider();
         // The icon creator needs the base-URL resolver, which index 18's default branch builds.
         return new InstrumentIconCreator(baseUrlProvider);
      }
      case 15: {
         AppComponent component = this.component;
         BaseModule module = component.parent;
         // The user and verification APIs both come from the authorized Retrofit (indexes 16 and
         // 17) and are combined with the session store.
         UserApi userApi = (UserApi)((Container)module.componentProvider.container).getCache().getOrCreate("com.garmetor.common.`data`.UserApi", new ModuleFactory(component, 16));
         AppComponentProvider provider = module.componentProvider;
         VerificationApi verificationApi = (VerificationApi)((Container)provider.container).getCache().getOrCreate("com.garmetor.common.`data`.VerificationApi", new ModuleFactory(component, 17));
         SessionRepository sessionRepository = provider.container.getAccountManagerSessionStore();
         return new UserRepository(userApi, verificationApi, sessionRepository);
      }
      case 16: {
         Retrofit retrofit = this.component.getAuthorizedRetrofit();
         return AppContainer.getUserApi(retrofit);
      }
      case 17: {
         Retrofit retrofit = this.component.getAuthorizedRetrofit();
         return AppContainer.getVerificationApi(retrofit);
      }
      // Reached by index 18 from AppComponent.getBaseUrlProvider and by any other index without a
      // case, for example 19 or -1.
      default: {
         AppComponent component = this.component;
         BaseModule module = component.parent;
         BuildEnvironment buildEnvironment = module.componentProvider.container.getBuildConfiguration();
         // Config store from index 2, kept under the base-URL data key.
         ApiConfigStore configStore = (ApiConfigStore)((Container)module.componentProvider.container).getCache().getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ModuleFactory(component, 2));
         return new ApiEndpointResolver(buildEnvironment, configStore);
      }
      }
   }
}
