/*
 * Zero-argument provider whose index selects one object to build for the more feature: view
 * models, the more-model, repositories, Retrofit APIs, HTTP clients and their helpers. Cases read
 * from owner (moreModel, flowScope, json, retrofit), from owner.dependencies, or from the
 * app-level container at dependencies.module.component. A cached dependency is fetched with
 * getOrCreate and a new ProviderFunction for the same owner with another index, so the cases form
 * a graph; for example, case 4 needs cases 6 and 11, and case 6 needs case 9. BlockingErrorSink is
 * the only object built inline, with a double-checked lock, and that happens in two places.
 */
package app.di6;

import app.account.AccountState;

import app.auth.remote.AccountSessionStore;

import app.auth.remote.SessionRepository;

import app.auth.remote.UserAuthenticator;

import app.auth.token.AuthTokenProvider;

import app.container.Container;

import app.coroutines.UserApi;

import app.coroutines.UserRepository;

import app.coroutines.VerificationApi;

import app.debug.newyear.NewYearContestMockSettings;

import app.di7.AppContainer;

import app.di7.BaseComponent;

import app.di7.BaseModule;

import app.di7.DependencyHolder;

import app.di7.FeatureComponent;

import app.environment.AppEnvironment;

import app.environment2.ApiEndpointResolver;

import app.environment2.BuildEnvironment;

import app.error.UserModeAccessDeniedErrorHandler;

import app.features.FeatureManager;

import app.feedback.FeedbackTriggerViewModel;

import app.feedback.data.FeedbackDataRepository;

import app.flow9.PreferenceStore;

import app.locale.remote.LocaleApiWrapper;

import app.locale4.LanguageResolver;

import app.locale5.LocaleApi;

import app.more.contest.MoreContestViewModel;

import app.more.data.MoreApi;

import app.more.data.MoreDataRepository;

import app.more.detail.MoreDetailViewModel;

import app.more.feedback.MoreFeedbackViewModel;

import app.more.info.MoreInfoViewModel;

import app.more.mapping.MoreMapper;

import app.more.menu.MoreMenuViewModel;

import app.more.profile.MoreProfileViewModel;

import app.more.section.MoreSectionViewModel;

import app.more.summary.MoreSummaryViewModel;

import app.more.support.MoreSupportViewModel;

import app.navigation.ScreenRouter;

import app.network.error.NetworkErrorMapper;

import app.network.interceptor.ApplicationInterceptor;

import app.network.interceptor.BlockingErrorSink;

import app.network.interceptor.CommonInterceptor;

import app.registry.ConcurrentRegistry;

import app.screen.ScreenContext;

import app.settings.AppSettings;

import app.socials.SocialsViewModel;

import app.storage.BaseUrlDataRepository;

import app.tasks2.MoreModel;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProviderFunction implements Function0 {
  /**
   * Selects the branch in invoke: 0 to 28 each have their own case, and every other value falls to
   * the contest view model.
   */
  public final int index;

  /**
   * Component that every case resolves through; the nested providers created in invoke are given
   * this same owner.
   */
  public final MoreComponent owner;

  public ProviderFunction(MoreComponent owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  // Builds the OkHttpClient used by the locale Retrofit instance.
  private final Object buildLocaleHttpClient() {
    // Called only from case 25, which case 24 reaches through the locale client key.
    MoreComponent owner = this.owner;
    Json json = owner.json();
    // The authenticator (index 21) and, further down, the access-denied handler (index 20) come
    // from the app-level cache under the same keys and indexes that case 15 uses.
    UserAuthenticator authenticator = (UserAuthenticator) ((Container) owner.dependencies.module.component).getCache()
        .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ProviderFunction(owner, 21));
    // A new AuthTokenProvider wrapping the session store is built on each call; it is not cached.
    AuthTokenProvider tokenProvider = new AuthTokenProvider(0, owner.dependencies.module.component.getSessionStore());
    ConcurrentRegistry registry = ((Container) owner.dependencies.module.component).getCache();
    // Same key and same map as in case 15, so the locale client and the authorized client receive
    // whichever BlockingErrorSink was put here first.
    Object cached = ((ConcurrentHashMap) registry.instances).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
    Object _stored;
    if (cached == null) {
      // Double-checked creation under the registry's lock.
      synchronized ((ConcurrentHashMap) registry.instances) {
        // The recheck under the lock stops two threads that both missed on the first get from each
        // creating and putting a sink.
        Object current = ((ConcurrentHashMap) registry.instances)
            .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        if (current == null) {
          current = new BlockingErrorSink();
          ((ConcurrentHashMap) registry.instances)
              .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", current);
        }
        _stored = ConcurrentRegistry.unwrap(current);
      }
    } else {
      _stored = ConcurrentRegistry.unwrap(cached);
    }
    BlockingErrorSink errorSink = (BlockingErrorSink) _stored;
    BaseComponent base = owner.dependencies.module.component;
    CabinetApplicationDelegate delegate = base.delegate;
    // createLocaleHttpClient takes its interceptors by position: ApplicationInterceptor with 1,
    // then CommonInterceptor, then ApplicationInterceptor with 0. Case 15 passes different values
    // in different slots, so reordering either argument list changes what each parameter receives.
    ApplicationInterceptor firstInterceptor = new ApplicationInterceptor(delegate, 1);
    CommonInterceptor commonInterceptor = new CommonInterceptor();
    ApplicationInterceptor secondInterceptor = new ApplicationInterceptor(delegate, 0);
    UserModeAccessDeniedErrorHandler accessDeniedHandler = (UserModeAccessDeniedErrorHandler) ((Container) base).getCache()
        .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ProviderFunction(owner, 20));
    return AppContainer.createLocaleHttpClient(json, authenticator, tokenProvider, errorSink, firstInterceptor,
        commonInterceptor, secondInterceptor, accessDeniedHandler);
  }

  @Override
  public final Object invoke() {
    // An index outside 0 to 28 does not raise an error; it falls through to default.
    switch (index) {
      case 0: {
        // Cases 0, 1 and 3 wrap only owner.moreModel(); cases 2, 27, 28 and default also pass the
        // ScreenContext from dependencies.
        MoreModel model = this.owner.moreModel();
        return new MoreMenuViewModel(model);
      }
      case 1: {
        MoreModel model = this.owner.moreModel();
        return new MoreSectionViewModel(model);
      }
      case 2: {
        MoreComponent owner = this.owner;
        MoreModel model = owner.moreModel();
        ScreenContext context = owner.dependencies.getScreenContext();
        return new MoreDetailViewModel(model, context);
      }
      case 3: {
        MoreModel model = this.owner.moreModel();
        return new MoreSummaryViewModel(model);
      }
      case 4: {
        // Builds the more-model from the more repository in core's cache (index 6), the common
        // user repository in the app-level cache (index 11), the feature manager and
        // owner.flowScope().
        MoreComponent owner = this.owner;
        FeatureComponent dependencies = owner.dependencies;
        MoreDataRepository moreRepository = (MoreDataRepository) dependencies.getCache()
            .getOrCreate("com.garmetor.jaldalia.feature.more.`data`.MoreDataRepository", new ProviderFunction(owner, 6));
        UserRepository userRepository = (UserRepository) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new ProviderFunction(owner, 11));
        FeatureManager features = dependencies.module.component.getFeatureManager();
        CoroutineScope scope = owner.flowScope();
        return new MoreModel(moreRepository, userRepository, features, scope);
      }
      case 5: {
        // Builds the feedback trigger model from its repository in core's cache (index 7) and the
        // user repository (index 11). Its scope comes from dependencies.getFlowScope(), not from
        // owner.flowScope() as in case 4.
        MoreComponent owner = this.owner;
        FeatureComponent dependencies = owner.dependencies;
        FeedbackDataRepository feedbackRepository = (FeedbackDataRepository) dependencies.getCache()
            .getOrCreate("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository", new ProviderFunction(owner, 7));
        UserRepository userRepository = (UserRepository) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new ProviderFunction(owner, 11));
        BaseModule module = dependencies.module;
        FeatureManager features = module.component.getFeatureManager();
        AppEnvironment environment = AppEnvironment.Cabinet;
        CoroutineScope scope = dependencies.getFlowScope();
        return new FeedbackTriggerViewModel(feedbackRepository, userRepository, features, scope);
      }
      case 6: {
        MoreComponent owner = this.owner;
        DependencyHolder dependencies = owner.dependencies;
        // The more repository is built from the MoreApi fetched through index 9, the preference
        // store, the session repository and a fresh MoreMapper.
        MoreApi api = (MoreApi) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.jaldalia.feature.more.`data`.MoreApi", new ProviderFunction(owner, 9));
        BaseModule module = dependencies.module;
        PreferenceStore preferences = module.component.getPreferenceStore();
        AppContainer container = module.component;
        SessionRepository sessions = container.getSessionRepository();
        NewYearContestMockSettings mockSettings = (NewYearContestMockSettings) ((Container) container).getCache()
            .getOrCreate("com.garmetor.common.debug.newyear.NewYearContestMockSettings", new ProviderFunction(owner, 10));
        MoreMapper mapper = new MoreMapper();
        return new MoreDataRepository(api, preferences, sessions, mapper);
      }
      case 7: {
        DependencyHolder dependencies = this.owner.dependencies;
        // The feedback data repository takes the app container's preference store and its settings
        // field.
        PreferenceStore preferences = dependencies.module.component.getPreferenceStore();
        AppSettings settings = dependencies.module.component.settings;
        AppEnvironment environment = AppEnvironment.Cabinet;
        return new FeedbackDataRepository(preferences, settings);
      }
      case 8: {
        MoreComponent owner = this.owner;
        DependencyHolder dependencies = owner.dependencies;
        // The support view model combines the build environment, the screen context and the
        // more-model.
        BuildEnvironment environment = dependencies.module.component.getBuildEnvironment();
        ScreenContext context = dependencies.getScreenContext();
        MoreModel model = owner.moreModel();
        return new MoreSupportViewModel(environment, context, model);
      }
      case 9: {
        MoreComponent owner = this.owner;
        // Retrofit.create generates the MoreApi implementation from the interface, using whatever
        // Retrofit owner.retrofit() returns.
        Retrofit retrofit = owner.retrofit();
        return (MoreApi) retrofit.create(MoreApi.class);
      }
      case 10: {
        PreferenceStore preferences = this.owner.dependencies.module.component.getPreferenceStore();
        return new NewYearContestMockSettings(preferences);
      }
      case 11: {
        MoreComponent owner = this.owner;
        DependencyHolder dependencies = owner.dependencies;
        // Builds the common user repository from the user API (index 12), the verification API
        // (index 13) and the session repository; cases 4 and 5 reach this case under the same key.
        UserApi userApi = (UserApi) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.common.`data`.UserApi", new ProviderFunction(owner, 12));
        BaseModule module = dependencies.module;
        VerificationApi verificationApi = (VerificationApi) ((Container) module.component).getCache()
            .getOrCreate("com.garmetor.common.`data`.VerificationApi", new ProviderFunction(owner, 13));
        SessionRepository sessions = module.component.getSessionRepository();
        return new UserRepository(userApi, verificationApi, sessions);
      }
      case 12: {
        MoreComponent owner = this.owner;
        Retrofit retrofit = owner.retrofit();
        // Cases 12 and 13 pass owner.retrofit() to the matching AppContainer factory method.
        return AppContainer.createUserApi(retrofit);
      }
      case 13: {
        MoreComponent owner = this.owner;
        Retrofit retrofit = owner.retrofit();
        return AppContainer.createVerificationApi(retrofit);
      }
      case 14: {
        // Builds the authorized Retrofit from json, the authorized OkHttpClient (index 15), the
        // error mapper (index 17) and the base URL resolver (index 16), all taken from the
        // app-level cache; case 24 builds the locale Retrofit the same way, but with the locale
        // client from index 25.
        MoreComponent owner = this.owner;
        DependencyHolder dependencies = owner.dependencies;
        Json json = owner.json();
        OkHttpClient client = (OkHttpClient) ((Container) dependencies.module.component).getCache()
            .getOrCreate("@Authorizedokhttp3.OkHttpClient", new ProviderFunction(owner, 15));
        NetworkErrorMapper errorConverter = (NetworkErrorMapper) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ProviderFunction(owner, 17));
        ApiEndpointResolver baseUrlProvider = (ApiEndpointResolver) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new ProviderFunction(owner, 16));
        return AppContainer.createAuthorizedRetrofit(json, client, errorConverter, baseUrlProvider);
      }
      case 15: {
        // Authorized OkHttpClient: gathers the authenticator (index 21), a fresh token provider,
        // the locale repository (index 18), the interceptors, the build environment, the shared
        // BlockingErrorSink and the access-denied handler (index 20), then passes them all by
        // position to createAuthorizedHttpClient.
        MoreComponent owner = this.owner;
        Json json = owner.json();
        UserAuthenticator authenticator = (UserAuthenticator) ((Container) owner.dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ProviderFunction(owner, 21));
        AccountSessionStore sessionStore = owner.dependencies.module.component.getSessionStore();
        AuthTokenProvider tokenProvider = new AuthTokenProvider(0, sessionStore);
        DependencyHolder dependencies = owner.dependencies;
        LanguageResolver localeRepository = (LanguageResolver) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ProviderFunction(owner, 18));
        CommonInterceptor commonInterceptor = new CommonInterceptor();
        CabinetApplicationDelegate delegate = owner.dependencies.module.component.delegate;
        // This client takes ApplicationInterceptor with 0 here and one with 1 further down; both
        // delegates are read from the same owner.dependencies.module.component expression.
        ApplicationInterceptor firstInterceptor = new ApplicationInterceptor(delegate, 0);
        BuildEnvironment environment = dependencies.module.component.getBuildEnvironment();
        ConcurrentRegistry registry = ((Container) owner.dependencies.module.component).getCache();
        Object cached = ((ConcurrentHashMap) registry.instances)
            .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object _stored;
        if (cached == null) {
          // Same double-checked sequence as in buildLocaleHttpClient, under the same key and the
          // same lock.
          synchronized ((ConcurrentHashMap) registry.instances) {
            Object current = ((ConcurrentHashMap) registry.instances)
                .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
            if (current == null) {
              current = new BlockingErrorSink();
              ((ConcurrentHashMap) registry.instances)
                  .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", current);
            }
            _stored = ConcurrentRegistry.unwrap(current);
          }
        } else {
          _stored = ConcurrentRegistry.unwrap(cached);
        }
        BlockingErrorSink errorSink = (BlockingErrorSink) _stored;
        BaseComponent base = owner.dependencies.module.component;
        CabinetApplicationDelegate baseDelegate = base.delegate;
        ApplicationInterceptor secondInterceptor = new ApplicationInterceptor(baseDelegate, 1);
        UserModeAccessDeniedErrorHandler accessDeniedHandler = (UserModeAccessDeniedErrorHandler) ((Container) base).getCache()
            .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ProviderFunction(owner, 20));
        return AppContainer.createAuthorizedHttpClient(json, authenticator, tokenProvider, localeRepository,
            commonInterceptor, firstInterceptor, environment, errorSink, secondInterceptor, accessDeniedHandler);
      }
      case 16: {
        MoreComponent owner = this.owner;
        DependencyHolder dependencies = owner.dependencies;
        AppContainer container = dependencies.module.component;
        BuildEnvironment environment = container.getBuildEnvironment();
        // The base URL resolver combines the build environment with the base URL repository cached
        // through index 23; cases 14 and 24 reach it under one key.
        BaseUrlDataRepository baseUrlRepository = (BaseUrlDataRepository) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ProviderFunction(owner, 23));
        return new ApiEndpointResolver(environment, baseUrlRepository);
      }
      case 17: {
        return new NetworkErrorMapper();
      }
      case 18: {
        MoreComponent owner = this.owner;
        DependencyHolder dependencies = owner.dependencies;
        // Locale repository: wraps the LocaleApi from index 22 in a LocaleApiWrapper and adds the
        // preference store; case 15 passes the result into the authorized client.
        LocaleApi localeApi = (LocaleApi) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ProviderFunction(owner, 22));
        LocaleApiWrapper localeApiWrapper = new LocaleApiWrapper(localeApi);
        PreferenceStore preferences = dependencies.module.component.getPreferenceStore();
        return new LanguageResolver(localeApiWrapper, preferences);
      }
      case 19: {
        DependencyHolder dependencies = this.owner.dependencies;
        ScreenContext context = dependencies.getScreenContext();
        AppEnvironment environment = AppEnvironment.Cabinet;
        return new MoreInfoViewModel(context);
      }
      case 20: {
        SessionRepository sessions = this.owner.dependencies.module.component.getSessionRepository();
        return new UserModeAccessDeniedErrorHandler(sessions);
      }
      case 21: {
        MoreComponent owner = this.owner;
        return new UserAuthenticator(owner.dependencies.module.component.getSessionStore());
      }
      case 22: {
        MoreComponent owner = this.owner;
        // The LocaleApi is built on the locale-qualified Retrofit (index 24), not on
        // owner.retrofit(), so the chain 15, 18, 22, 24, 25 never comes back to case 15 for the
        // authorized client.
        Retrofit retrofit = (Retrofit) ((Container) owner.dependencies.module.component).getCache()
            .getOrCreate("@Localeretrofit2.Retrofit", new ProviderFunction(owner, 24));
        return AppContainer.createLocaleApi(retrofit);
      }
      case 23: {
        MoreComponent owner = this.owner;
        return new BaseUrlDataRepository(owner.dependencies.module.component.delegate);
      }
      case 24: {
        MoreComponent owner = this.owner;
        DependencyHolder dependencies = owner.dependencies;
        Json json = owner.json();
        OkHttpClient client = (OkHttpClient) ((Container) dependencies.module.component).getCache()
            .getOrCreate("@Localeokhttp3.OkHttpClient", new ProviderFunction(owner, 25));
        NetworkErrorMapper errorConverter = (NetworkErrorMapper) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ProviderFunction(owner, 17));
        ApiEndpointResolver baseUrlProvider = (ApiEndpointResolver) ((Container) dependencies.module.component).getCache()
            .getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new ProviderFunction(owner, 16));
        return AppContainer.createLocaleRetrofit(json, client, errorConverter, baseUrlProvider);
      }
      case 25:
        // Delegates to buildLocaleHttpClient so that the locale client's construction stays in its
        // own method.
        return buildLocaleHttpClient();
      case 26: {
        MoreComponent owner = this.owner;
        // The feedback view model also takes the FeedbackTriggerViewModel from core's cache
        // through index 5, the screen router and the module's account state.
        MoreModel model = owner.moreModel();
        FeatureComponent dependencies = owner.dependencies;
        ScreenRouter router = dependencies.getScreenRouter();
        FeedbackTriggerViewModel feedbackModel = (FeedbackTriggerViewModel) dependencies.getCache()
            .getOrCreate("com.garmetor.common.feature.feedback.domain.FeedbackModel", new ProviderFunction(owner, 5));
        BaseModule module = dependencies.module;
        FeatureManager features = module.component.getFeatureManager();
        AccountState accountState = module.getAccountState();
        return new MoreFeedbackViewModel(model, router, feedbackModel, features, accountState);
      }
      case 27: {
        MoreComponent owner = this.owner;
        ScreenContext context = owner.dependencies.getScreenContext();
        MoreModel model = owner.moreModel();
        return new MoreProfileViewModel(model, context);
      }
      case 28: {
        MoreComponent owner = this.owner;
        MoreModel model = owner.moreModel();
        ScreenContext context = owner.dependencies.getScreenContext();
        return new SocialsViewModel(model, context);
      }
      default: {
        // Every index not matched above, including negative ones, builds the contest view model
        // from the more-model and the screen context.
        MoreComponent owner = this.owner;
        MoreModel model = owner.moreModel();
        ScreenContext context = owner.dependencies.getScreenContext();
        return new MoreContestViewModel(model, context);
      }
    }
  }
}
