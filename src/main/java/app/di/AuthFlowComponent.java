/*
 * Wires the objects the authentication flow needs. It keeps its own ConcurrentRegistry for objects
 * that live only as long as this component, and reaches through ProfileComponent's parent and root
 * links for objects that span the app. getEntries extends the parent's entries with ten
 * ViewModelProvider records keyed by Kotlin class names; each wraps a ServiceFactory or
 * MapperFactory bound to this component, so nothing is built until a provider is invoked. The
 * single-instance getters either call a registry's getOrCreate with a string key and a numbered
 * ServiceFactory, or repeat the same double-checked lookup by hand on the registry's instances
 * map.
 */
package app.di;

import retrofit2.Retrofit;

import app.auth.remote.UserAuthenticator;

import kotlinx.coroutines.CoroutineScope;

import app.auth4.AuthViewModel;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlinx.serialization.json.Json;

import app.otp2.LoginViewModel;

import app.di6.ProfileComponent;

import app.core.AppContainer;

import app.pinreset.PinResetViewModel;

import app.login.PinComponent;

import app.pin.PinPresenter;

import app.form.ToolbarModule;

import app.form4.NavigateBackFlow;

import app.form5.NavigationViewModel;

import navigation.back.NavigationFeatureViewModel;

import app.phone.CountryCodeFormatter;

import app.authstep.AuthStepViewModel;

import app.registry.ViewModelProvider;

import app.interop.Function0Wrapper;

import app.interop.Function1Wrapper;

import app.interop.ScopedProvider;

import app.locale4.LanguageResolver;

import app.environment2.ApiEndpointResolver;

import app.network.error.NetworkErrorMapper;

import app.auth.holder.SessionHolder;

import network2.StateHolder;

import app.flow9.AccountPreferences;

import app.dispatch.DispatcherProvider;

import app.cache.ConcurrentRegistry;

import app.container.Container;

import app.mapping2.Services;

import app.trade.ui.ItemMapper;

import app.di4.OtpModule;

import app.coroutines.FlowScopes;

public final class AuthFlowComponent implements Container, Services {
    /**
     * Parent component; the app-wide getters below reach the root container and its registry
     * through its parent and parent.root links.
     */
    public final ProfileComponent appComponent;

    /**
     * Registry for objects tied to this component's lifetime: getScope, getStore and getMapper
     * cache here, while the remaining getters store into the root container's registry.
     */
    public final ConcurrentRegistry cache;

    public AuthFlowComponent(ProfileComponent profilecomponent) {
        appComponent = profilecomponent;
        // Each AuthFlowComponent gets its own new registry, so objects scoped to the flow are
        // rebuilt for every new instance.
        cache = new ConcurrentRegistry(11);
    }

    @Override
    public final ConcurrentRegistry getRegistry() {
        return cache;
    }

    @Override
    public final Set getEntries() {
        // Starts from the parent's set so the outer components' providers stay available next to
        // this flow's own.
        Set entries = appComponent.getEntries();
        // A missing qualified name is registered under an empty key.
        String loginKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class).p();
        String navigationFeatureKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigationFeatureViewModel.class).p();
        String navigateBackKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigateBackFlow.class).p();
        String navigationKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigationViewModel.class).p();
        String countryCodeKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CountryCodeFormatter.class).p();
        String pinResetKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PinResetViewModel.class).p();
        String pinComponentKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PinComponent.class).p();
        String pinPresenterKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PinPresenter.class).p();
        String authStepKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthStepViewModel.class).p();
        String toolbarKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ToolbarModule.class).p();
        // The parent entries and the ten new providers are passed together to s70.v0_2.f, and its
        // result is returned; eight providers wrap a ServiceFactory in Function0Wrapper, and two
        // wrap a MapperFactory in Function1Wrapper.
        return s70.v0_2.f(
               entries,
               (Iterable<? extends ViewModelProvider>)s70.s_2.C(
                     (ViewModelProvider[])(ViewModelProvider[])new ViewModelProvider[]
                              {
                                 new ViewModelProvider(
                                       loginKey == null ? "" : loginKey,
                                       new Function0Wrapper(new ServiceFactory(this,3), 4)),
                                 new ViewModelProvider(
                                       navigationFeatureKey == null ? "" : navigationFeatureKey,
                                       new Function1Wrapper(1, new MapperFactory(this,0))),
                                 new ViewModelProvider(
                                       navigateBackKey == null ? "" : navigateBackKey,
                                       new Function0Wrapper(new ServiceFactory(this,4), 9)),
                                 new ViewModelProvider(
                                       navigationKey == null ? "" : navigationKey,
                                       new Function0Wrapper(new ServiceFactory(this,5), 8)),
                                 new ViewModelProvider(
                                       countryCodeKey == null ? "" : countryCodeKey,
                                       new Function0Wrapper(new ServiceFactory(this,6), 5)),
                                 new ViewModelProvider(
                                       pinResetKey == null ? "" : pinResetKey,
                                       new Function0Wrapper(new ServiceFactory(this,7), 10)),
                                 new ViewModelProvider(
                                       pinComponentKey == null ? "" : pinComponentKey,
                                       new Function0Wrapper(new ServiceFactory(this,8), 7)),
                                 new ViewModelProvider(
                                       pinPresenterKey == null ? "" : pinPresenterKey,
                                       new Function0Wrapper(new ServiceFactory(this,9), 11)),
                                 new ViewModelProvider(
                                       authStepKey == null ? "" : authStepKey,
                                       new Function1Wrapper(2, new MapperFactory(this,1))),
                                 new ViewModelProvider(
                                       toolbarKey == null ? "" : toolbarKey,
                                       new Function0Wrapper(new ServiceFactory(this,11), 6))
                              }
                         )
                   );
    }

    @Override
    public final ScopedProvider getAnalytics() {
        // Taken from the parent's scoped provider on each call; nothing is cached in this
        // component.
        return (appComponent.parent).getScopedProvider();
    }

    @Override
    public final CoroutineScope getScope() {
        ConcurrentRegistry cache = this.cache;
        // Fast path: a lock-free map read that returns at once when the auth scope already exists.
        Object existing = ((ConcurrentHashMap) cache.instances)
                .get("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope");
        Object scope;
        if (existing == null) {
            // Checked again under the lock so the scope is created only once.
            synchronized ((ConcurrentHashMap) cache.instances) {
                Object created = ((ConcurrentHashMap) cache.instances)
                        .get("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope");
                if (created == null) {
                    // FlowScopes.create runs only on the first request; later calls get the cached
                    // scope for as long as this component's registry lives.
                    created = FlowScopes.create();
                    ((ConcurrentHashMap) cache.instances)
                            .put("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope", created);
                }
                // Both the freshly stored value and the cached one go through
                // ConcurrentRegistry.unwrap before the cast, so the two return paths treat the
                // stored object the same way.
                scope = ConcurrentRegistry.unwrap(created);
            }
        } else {
            scope = ConcurrentRegistry.unwrap(existing);
        }
        return (CoroutineScope) scope;
    }

    @Override
    public final OtpModule getStore() {
        // Cached in this component's own registry, so each auth flow instance has its own
        // OtpModule; ServiceFactory(this,10) builds it on first use.
        return (OtpModule)
                 cache.getOrCreate(
                 "@AuthOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent",
                 new ServiceFactory(this,10)
           );
    }

    @Override
    public final ItemMapper getMapper() {
        // The key names the coordinator factory type with its state and result type arguments; it
        // is held in this component's registry, not the root one.
        return (ItemMapper)
                 cache.getOrCreate(
                 "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>",
                 new ServiceFactory(this,0)
           );
    }

    public final SessionHolder getUserModeAccessDeniedErrorHandler() {
        // From here down, most getters store into the root container's registry instead of
        // this.cache, so their instances outlive this flow and are shared by key with every other
        // user of that registry.
        return (SessionHolder) ((Container)(appComponent.parent.root.container)).getRegistry().getOrCreate(
               "com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler",
               new ServiceFactory(this,23)
         );
    }

    public final AccountPreferences getUserDataPreferences() {
        // The container is cast to AppContainer before being viewed as a Container; a container of
        // any other type fails here with ClassCastException.
        AppContainer appcontainer = (AppContainer) appComponent.parent.root.container;
        return (AccountPreferences) ((Container)appcontainer).getRegistry().getOrCreate(
               "com.garmetor.common.app.`data`.storage.UserDataPreferences",
               new ServiceFactory(this,16)
         );
    }

    public final AuthViewModel getLoginModel() {
        // Unlike its neighbours, this getter goes through root.getRegistry() rather than
        // root.container's registry, so LoginModel is cached wherever that registry keeps it.
        return (AuthViewModel) appComponent.parent.root.getRegistry().getOrCreate(
               "com.garmetor.common.feature.auth.domain.LoginModel",
               new ServiceFactory(this,20)
         );
    }

    public final LanguageResolver getAppLocaleRepository() {
        AppContainer appcontainer = (AppContainer) appComponent.parent.root.container;
        return (LanguageResolver) ((Container)appcontainer).getRegistry().getOrCreate(
               "com.garmetor.common.app.`data`.locale.AppLocaleDataRepository",
               new ServiceFactory(this,25)
         );
    }

    public final Retrofit getAuthorizedRetrofit() {
        // The key carries an Authorized qualifier, which keeps this Retrofit apart from any
        // unqualified Retrofit stored in the same registry.
        return (Retrofit) ((Container)(appComponent.parent.root.container)).getRegistry().getOrCreate(
               "@Authorizedretrofit2.Retrofit",
               new ServiceFactory(this,17)
         );
    }

    public final UserAuthenticator getUserAuthenticator() {
        AppContainer appcontainer = (AppContainer) appComponent.parent.root.container;
        return (UserAuthenticator) ((Container)appcontainer).getRegistry().getOrCreate(
               "com.garmetor.common.feature.auth.`data`.UserAuthenticator",
               new ServiceFactory(this,26)
         );
    }

    public final ApiEndpointResolver getBaseUrlProvider() {
        return (ApiEndpointResolver) ((Container)(appComponent.parent.root.container)).getRegistry().getOrCreate(
               "com.garmetor.core.domain.configuration.BaseUrlProvider",
               new ServiceFactory(this,27)
         );
    }

    @Override
    public final DispatcherProvider getNetwork() {
        // Read from the root container on every call, not cached in either registry.
        return (appComponent.parent.root.container).getDispatcher();
    }

    public final Json getJson() {
        return (Json) ((Container)(appComponent.parent.root.container)).getRegistry().getOrCreate(
               "kotlinx.serialization.json.Json",
               new ServiceFactory(this,24)
         );
    }

    public final NetworkErrorMapper getNonApiErrorConverter() {
        return (NetworkErrorMapper) ((Container)(appComponent.parent.root.container)).getRegistry().getOrCreate(
               "com.garmetor.core.`data`.network.NonApiErrorConverter",
               new ServiceFactory(this,28)
         );
    }

    public final StateHolder getBlockingErrorSink() {
        // Same double-checked pattern as getScope, but run against the root registry, so one
        // BlockingErrorSink is shared app-wide rather than created per flow.
        ConcurrentRegistry concurrentregistry = (ConcurrentRegistry) ((Container)(appComponent.parent.root.container)).getRegistry();
        Object existing = ((ConcurrentHashMap) concurrentregistry.instances)
                .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object sink;
        if (existing == null) {
            // Checked again under the lock so the sink is created only once.
            synchronized ((ConcurrentHashMap) concurrentregistry.instances) {
                Object created = ((ConcurrentHashMap) concurrentregistry.instances)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    // Created inline with no arguments instead of through a ServiceFactory, and
                    // stored under the lock so concurrent callers see a single instance.
                    created = new StateHolder();
                    ((ConcurrentHashMap) concurrentregistry.instances)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                sink = ConcurrentRegistry.unwrap(created);
            }
        } else {
            sink = ConcurrentRegistry.unwrap(existing);
        }
        return (StateHolder) sink;
    }
}
