/*
 * Builds the objects of a profile-screen scope on demand: each ServiceFactory holds a
 * ProfileComponent and an index, and invoke() switches on that index to construct one view model,
 * feature, API or networking object. Shared objects are not built directly but fetched from the
 * app container's ConcurrentRegistry by string key, with a new ServiceFactory or ApiFactory of
 * another index passed in as the builder, so one index chains to others. The networking chain runs
 * from index 19, which combines the client stored by index 20 (buildApi), the error mapper of
 * index 25 and the base URL. The locale chain runs 23 → 28 → 29, which falls to the default
 * branch. Two registry entries are resolved inline with a double-checked lock on the registry's
 * map.
 */
package app.di6;

import app.account.AccountModule;
import app.accountdeletion.DeleteAccountPresenter;
import app.agreement.ApplicationFeature;
import analytics.AnalyticsTracker;
import android.app.Activity;
import app.auth.remote.AuthManager;
import auth.AuthSessionDataRepository;
import app.auth.remote.LogoutApi;
import auth.LogoutDataRepository;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;
import app.auth.remote.VerificationApi;
import cd0.u0_2;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import app.coroutines.UserRepository;
import app.di7.AppComponentProvider;
import app.di7.AppContainer;
import app.di7.BaseModule;
import dc0.d0_2;
import app.portfolio2.UploadDocumentsFeature;
import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;
import app.auth.holder.SessionHolder;
import app.continuation2.FlagResolver;
import app.coroutine.state.b0_2;
import inject.Container;
import instruments.InstrumentsFeature;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import app.share.ShareLauncher;
import app.locale4.LanguageResolver;
import app.locale5.LocaleApi;
import localemodel.AppLocaleModel;
import localesource.LocaleApiSource;
import mappers.InstrumentIconCreator;
import app.navigation8.NavigationViewModel;
import app.network.error.NetworkErrorMapper;
import app.cabinet.ui2.NotificationsViewModel;
import permissions.PermissionManager;
import app.flow9.PreferenceStore;
import app.banners.ProfileApi;
import app.banners.ProfileRepositoryImpl;
import profileform.ProfileFormViewModel;
import profilemodel.FormViewModel;
import registry.ConcurrentRegistry;
import app.sessions.SessionViewModel;
import settings.SettingsFeature;
import app.config4.ApiConfigStore;
import app.form.state.SupportViewModel;
import token.AuthTokenProvider;
import app.viewmodel.TradeViewModel;
import app.verification.VerificationViewModel;

public final class ServiceFactory implements Function0 {
   /**
    * Selects the branch of invoke(); fixed at construction, so one instance always builds the same
    * kind of object.
    */
   public final int index;
   /**
    * Source of every dependency; reached through scope.parent.module and its component for
    * app-wide services and through provide* methods for scope-level ones.
    */
   public final ProfileComponent scope;

   public ServiceFactory(ProfileComponent scope, int index) {
      this.index = index;
      this.scope = scope;
   }

   private final Object buildApi() {
      ProfileComponent scope = this.scope;
      Json json = scope.provideJson();
      AppContainer authContainer = scope.parent.module.component;
      // Registry key plus an index-27 factory, whose invoke() returns a UserAuthenticator built on
      // the auth session repository.
      UserAuthenticator userAuthenticator = (UserAuthenticator) ((Container) authContainer).getRegistry()
            .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ServiceFactory(scope, 27));
      // Not looked up in the registry, so each call of buildApi gets its own AuthTokenProvider
      // around the shared session repository.
      AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, scope.parent.module.component.getAuthSessionDataRepository());
      BaseModule parent = scope.parent;
      AppContainer localeContainer = parent.module.component;
      // Index 23 is the factory that builds a LanguageResolver; it in turn pulls the locale API
      // through index 28.
      LanguageResolver languageResolver = (LanguageResolver) ((Container) localeContainer).getRegistry()
            .getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ServiceFactory(scope, 23));
      SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
      DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(scope.parent.module.component.application, 0);
      BuildEnvironment buildEnvironment = parent.module.component.getBuildConfiguration();
      ConcurrentRegistry registry = ((Container) scope.parent.module.component).getRegistry();
      // Double-checked lookup: the instance is created once under the registry's lock.
      Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
      Object resolved;
      // Fast path: a non-null hit skips the lock entirely, so only the first callers pay for
      // synchronization.
      if (cached == null) {
         synchronized ((ConcurrentHashMap) registry.map) {
            Object created = ((ConcurrentHashMap) registry.map)
                  .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
            // The second get inside the lock is what makes creation single. If two threads both
            // saw null above, the one that enters second finds the first thread's StateHolder and
            // does not replace it.
            if (created == null) {
               created = new StateHolder();
               ((ConcurrentHashMap) registry.map)
                     .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
            }
            // unwrap is applied on both paths, so the caller receives the same form of the stored
            // object whether it was just created or already present.
            resolved = ConcurrentRegistry.unwrap(created);
         }
      } else {
         resolved = ConcurrentRegistry.unwrap(cached);
      }
      // The cast relies on this key only ever holding a StateHolder; any other object stored under
      // the same key would fail here with ClassCastException.
      StateHolder stateHolder = (StateHolder) resolved;
      AppContainer appContainer = scope.parent.module.component;
      DeviceHeaderInterceptor secondDeviceHeaderInterceptor = new DeviceHeaderInterceptor(appContainer.application, 1);
      // Index 26 builds a SessionHolder over the account-manager session store. The key string and
      // the produced type differ, and the cast follows the produced type.
      SessionHolder sessionHolder = (SessionHolder) ((Container) appContainer).getRegistry()
            .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ServiceFactory(scope, 26));
      return AppContainer.createHttpClient(json, userAuthenticator, authTokenProvider, languageResolver, sourceHeaderInterceptor,
            deviceHeaderInterceptor, buildEnvironment, stateHolder, secondDeviceHeaderInterceptor, sessionHolder);
   }

   /**
    * Any index from 0 to 28 picks its own case. Every other value, including 29, negatives and
    * anything above 29, reaches the default branch and builds the locale client.
    */
   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0: {
            ProfileComponent scope = this.scope;
            // Passes only the actionHandler of the scope's profile model into the module's
            // getFlowScreen.
            return scope.parent.module.getFlowScreen(scope.provideProfileModel().actionHandler);
         }
         case 1: {
            ProfileComponent scope = this.scope;
            // Index 2 on NestedServiceFactory is handed over as a provider rather than a built
            // object, so the view model decides when that dependency is created.
            NestedServiceFactory nestedFactory = new NestedServiceFactory(scope, 2);
            FormViewModel profileModel = scope.provideProfileModel();
            AppComponentProvider module = scope.parent.module;
            ShareLauncher launcher = module.getAppLauncher();
            AnalyticsTracker tracker = module.getAppUiActionsMediator();
            return new ProfileFormViewModel(nestedFactory, profileModel, launcher, tracker);
         }
         case 2: {
            ProfileComponent scope = this.scope;
            FormViewModel profileModel = scope.provideProfileModel();
            ProfileRepositoryImpl profileRepository = scope.provideProfileRepository();
            Activity activity = scope.parent.module.activity;
            return new VerificationViewModel(profileModel, profileRepository, activity);
         }
         case 3: {
            ProfileComponent scope = this.scope;
            FormViewModel profileModel = scope.provideProfileModel();
            AppComponentProvider module = scope.parent.module;
            ShareLauncher launcher = module.getAppLauncher();
            // The locale model comes from the app-wide component, while the launcher and tracker
            // come from the module.
            AppLocaleModel localeModel = module.component.getAppLocaleModel();
            AnalyticsTracker tracker = module.getAppUiActionsMediator();
            return new ApplicationFeature(profileModel, launcher, localeModel, tracker);
         }
         case 4: {
            // Uses the component's settings model, not the profile model that most other cases
            // share.
            TradeViewModel settingsModel = this.scope.parent.module.component.getSettingsModel();
            return new SettingsFeature(settingsModel);
         }
         case 5: {
            ProfileComponent scope = this.scope;
            FormViewModel profileModel = scope.provideProfileModel();
            AnalyticsTracker tracker = scope.parent.module.getAppUiActionsMediator();
            return new SupportViewModel(profileModel, tracker);
         }
         case 6: {
            FormViewModel profileModel = this.scope.provideProfileModel();
            return new SessionViewModel(profileModel);
         }
         case 7: {
            ProfileComponent scope = this.scope;
            TradeViewModel settingsModel = scope.parent.module.component.getSettingsModel();
            ConcurrentRegistry registry = ((Container) scope.parent.module.component).getRegistry();
            // Double-checked lookup: the instance is created once under the registry's lock.
            Object cached = ((ConcurrentHashMap) registry.map)
                  .get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
            Object resolved;
            // Same double-checked pattern as in buildApi. provideBaseUrl() is called only inside
            // the lock and only when the key is absent, so once the icon creator exists, later
            // calls never touch the URL resolver.
            if (cached == null) {
               synchronized ((ConcurrentHashMap) registry.map) {
                  Object created = ((ConcurrentHashMap) registry.map)
                        .get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
                  if (created == null) {
                     ApiEndpointResolver endpointResolver = scope.provideBaseUrl();
                     created = new InstrumentIconCreator(endpointResolver);
                     ((ConcurrentHashMap) registry.map)
                           .put("com.garmetor.common.`data`.mappers.InstrumentIconCreator", created);
                  }
                  resolved = ConcurrentRegistry.unwrap(created);
               }
            } else {
               resolved = ConcurrentRegistry.unwrap(cached);
            }
            // Every caller gets the single registered InstrumentIconCreator, while a new
            // InstrumentsFeature is built on each invoke().
            InstrumentIconCreator iconCreator = (InstrumentIconCreator) resolved;
            return new InstrumentsFeature(settingsModel, iconCreator);
         }
         case 8: {
            FormViewModel profileModel = this.scope.provideProfileModel();
            return new NavigationViewModel(profileModel);
         }
         case 9: {
            ProfileComponent scope = this.scope;
            // Same nested index 2 as case 1, so both features receive equivalent lazy providers.
            NestedServiceFactory nestedFactory = new NestedServiceFactory(scope, 2);
            FormViewModel profileModel = scope.provideProfileModel();
            return new UploadDocumentsFeature(nestedFactory, profileModel);
         }
         case 10: {
            AnalyticsTracker tracker = this.scope.parent.module.getAppUiActionsMediator();
            return new DeleteAccountPresenter(tracker);
         }
         case 11: {
            FormViewModel profileModel = this.scope.provideProfileModel();
            return new AccountModule(profileModel);
         }
         case 12: {
            ProfileComponent scope = this.scope;
            FormViewModel profileModel = scope.provideProfileModel();
            AppComponentProvider module = scope.parent.module;
            PermissionManager permissionManager = module.getPermissionAdapter();
            ShareLauncher launcher = module.getAppLauncher();
            FlagResolver flagResolver = module.component.getFeatureManager();
            return new NotificationsViewModel(profileModel, permissionManager, launcher, flagResolver);
         }
         case 13: {
            // Asks the object from provideRetrofit() to produce a LogoutApi implementation through
            // its a method; cases 15 and 16 do the same for ProfileApi and VerificationApi.
            u0_2 retrofit = this.scope.provideRetrofit();
            return (LogoutApi) retrofit.a(LogoutApi.class);
         }
         case 14: {
            // Assembles the FormViewModel that most other cases consume through
            // provideProfileModel().
            ProfileComponent scope = this.scope;
            BaseModule parent = scope.parent;
            Activity activity = parent.module.activity;
            ProfileRepositoryImpl profileRepository = scope.provideProfileRepository();
            AppComponentProvider module = parent.module;
            AppContainer sessionContainer = module.component;
            // The auth manager, logout repository and common repository are registry-shared, so
            // every FormViewModel built here reuses them. The two ApiFactory indices, 1 and 2, are
            // separate from this class's own indices.
            AuthManager authManager = (AuthManager) ((Container) sessionContainer).getRegistry()
                  .getOrCreate("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator", new ServiceFactory(scope, 24));
            AppContainer container = module.component;
            LogoutDataRepository logoutRepository = (LogoutDataRepository) ((Container) container).getRegistry()
                  .getOrCreate("com.garmetor.common.feature.auth.`data`.LogoutDataRepository", new ApiFactory(scope, 1));
            AuthSessionDataRepository authSessionRepository = container.getAuthSessionDataRepository();
            UserRepository userRepository = (UserRepository) ((Container) container).getRegistry()
                  .getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new ApiFactory(scope, 2));
            // A coroutine scope from the profile scope is passed in last, after the repositories.
            b0_2 coroutineScope = scope.provideCoroutineScope();
            return new FormViewModel(activity, profileRepository, authManager, logoutRepository, authSessionRepository,
                  userRepository, coroutineScope);
         }
         case 15: {
            u0_2 retrofit = this.scope.provideRetrofit();
            return (ProfileApi) retrofit.a(ProfileApi.class);
         }
         case 16: {
            u0_2 retrofit = this.scope.provideRetrofit();
            return (VerificationApi) retrofit.a(VerificationApi.class);
         }
         case 17: {
            u0_2 retrofit = this.scope.provideRetrofit();
            // Cases 17 and 18 both start from the same retrofit object but delegate to different
            // AppContainer creators.
            return AppContainer.createRetrofitApi(retrofit);
         }
         case 18: {
            u0_2 retrofit = this.scope.provideRetrofit();
            return AppContainer.createRetrofitService(retrofit);
         }
         case 19: {
            ProfileComponent scope = this.scope;
            BaseModule parent = scope.parent;
            Json json = scope.provideJson();
            // Index 20 routes to buildApi, so the authorized client is created the first time this
            // key is requested.
            d0_2 httpClient = (d0_2) ((Container) parent.module.component).getRegistry()
                  .getOrCreate("@Authorizedokhttp3.OkHttpClient", new ServiceFactory(scope, 20));
            // Same key and builder as the default branch, so the authorized and locale clients
            // share one NetworkErrorMapper when the registry returns the stored entry.
            NetworkErrorMapper errorMapper = (NetworkErrorMapper) ((Container) parent.module.component).getRegistry()
                  .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ServiceFactory(scope, 25));
            ApiEndpointResolver endpointResolver = scope.provideBaseUrl();
            return AppContainer.createRetrofit(json, httpClient, errorMapper, endpointResolver);
         }
         // Kept in its own method because it is the longest assembly; the result is whatever
         // createHttpClient returns.
         case 20:
            return this.buildApi();
         case 21: {
            ProfileComponent scope = this.scope;
            BaseModule parent = scope.parent;
            BuildEnvironment buildEnvironment = parent.module.component.getBuildConfiguration();
            AppContainer container = parent.module.component;
            // Index 22 creates an ApiConfigStore from the application, looked up under the
            // base-URL repository key.
            ApiConfigStore configStore = (ApiConfigStore) ((Container) container).getRegistry()
                  .getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ServiceFactory(scope, 22));
            return new ApiEndpointResolver(buildEnvironment, configStore);
         }
         case 22:
            return new ApiConfigStore(this.scope.parent.module.component.application);
         case 23: {
            ProfileComponent scope = this.scope;
            BaseModule parent = scope.parent;
            AppContainer container = parent.module.component;
            // Index 28 builds the locale API from a retrofit object under its own key. That keeps
            // the locale stack separate from the authorized one built by case 19.
            LocaleApi localeApi = (LocaleApi) ((Container) container).getRegistry()
                  .getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ServiceFactory(scope, 28));
            // A fresh LocaleApiSource wraps the shared LocaleApi on each call, while the LocaleApi
            // itself stays registry-held.
            LocaleApiSource localeApiSource = new LocaleApiSource(localeApi);
            PreferenceStore preferences = parent.module.component.getGeneralPreferences();
            return new LanguageResolver(localeApiSource, preferences);
         }
         case 24: {
            BaseModule parent = this.scope.parent;
            // Cases 24 and 26 both read the account-manager session store but produce different
            // objects under different keys.
            SessionRepository sessionRepository = parent.module.component.getAccountManagerSessionStore();
            CabinetApplicationDelegate application = parent.module.component.application;
            return new AuthManager(application, sessionRepository);
         }
         case 25:
            // Has no dependencies. Registration under a single key, shared by cases 19 and
            // default, is what keeps one mapper across the locale and authorized stacks.
            return new NetworkErrorMapper();
         case 26: {
            SessionRepository sessionRepository = this.scope.parent.module.component.getAccountManagerSessionStore();
            return new SessionHolder(sessionRepository);
         }
         case 27:
            return new UserAuthenticator(this.scope.parent.module.component.getAuthSessionDataRepository());
         case 28: {
            ProfileComponent scope = this.scope;
            AppContainer container = scope.parent.module.component;
            u0_2 retrofit = (u0_2) ((Container) container).getRegistry()
                  .getOrCreate("@Localeretrofit2.Retrofit", new ServiceFactory(scope, 29));
            return AppContainer.createLocaleApi(retrofit);
         }
         default: {
            ProfileComponent scope = this.scope;
            BaseModule parent = scope.parent;
            Json json = scope.provideJson();
            // The client comes from ApiFactory index 0 under the "@Localeokhttp3.OkHttpClient"
            // key, not from buildApi. Only the error mapper and base URL resolver overlap with
            // case 19.
            d0_2 httpClient = (d0_2) ((Container) parent.module.component).getRegistry()
                  .getOrCreate("@Localeokhttp3.OkHttpClient", new ApiFactory(scope, 0));
            NetworkErrorMapper errorMapper = (NetworkErrorMapper) ((Container) parent.module.component).getRegistry()
                  .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ServiceFactory(scope, 25));
            ApiEndpointResolver endpointResolver = scope.provideBaseUrl();
            return AppContainer.createLocaleRetrofit(json, httpClient, errorMapper, endpointResolver);
         }
      }
   }
}
