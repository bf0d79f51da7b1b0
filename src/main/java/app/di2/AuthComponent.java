/*
 * Serves as the dependency container for the authentication feature: each getter returns an object
 * created on first request and cached under a fixed string key. Some objects live in this
 * component's own registry; others live in the application-level container reached through
 * appComponent, or in the module's component cache. Creation is handed to small Function0
 * factories (AboutModelCompanion, AuthComponentFactory, CardStatus) that receive this component
 * and an id, and those factories call back into these getters for their own dependencies.
 * getSelected joins ten view-model providers for the auth screens with the set supplied by the
 * parent AppComponent.
 */
package app.di2;

import app.auth.holder.SessionHolder;
import app.auth.pincode.PinViewModel;
import app.auth4.AuthViewModel;
import app.auth7.ScreenModel;
import app.component.Container;
import app.di4.OtpModule;
import app.di7.AppComponent;
import app.di7.AppContainer;
import app.dispatch.DispatcherProvider;
import app.environment2.ApiEndpointResolver;
import app.form.ToolbarModule;
import app.form4.NavigateBackFlow;
import app.form5.NavigationViewModel;
import app.interop.Function0Wrapper;
import app.interop.Function1Wrapper;
import app.interop.ScopedProvider;
import app.login.PinComponent;
import app.mapping2.Services;
import app.network.error.NetworkErrorMapper;
import app.otp2.LoginViewModel;
import app.pin.PinPresenter;
import app.pinreset.PinResetViewModel;
import app.registry.ViewModelProvider;
import app.store.ConcurrentRegistry;
import app.trade.ui.ItemMapper;
import navigation.back.NavigationFeatureViewModel;

import f80.j0_2;
import f80.k0_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import network2.StateHolder;

import retrofit2.Retrofit;

import s70.s_2;
import s70.v0_2;

public final class AuthComponent implements Container, Services {
    /**
     * Parent component; every lookup that is not auth-scoped goes through appComponent.module,
     * either to its component container or to its component cache.
     */
    public final AppComponent appComponent;
    /**
     * Registry for auth-scoped objects, created with the argument 11 in the constructor, so each
     * AuthComponent instance starts with its own entries, separate from the app-wide container.
     */
    public final ConcurrentRegistry container;

    public AuthComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.container = new ConcurrentRegistry(11);
    }

    @Override
    public final ItemMapper getMapper() {
        // AboutModelCompanion id 20 builds the value only when the key is absent from this
        // component's registry.
        Function0 function0 = new AboutModelCompanion(this, 20);
        return (ItemMapper) this.container.getOrCreate("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>", function0);
    }

    @Override
    public final CoroutineScope getSettings() {
        // Reads the map directly instead of calling getOrCreate: the first lock-free get is the
        // fast path, and the second get inside the synchronized block means two threads that both
        // saw null still end up storing and returning a single scope.
        ConcurrentRegistry concurrentRegistry = this.container;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope");
        Object obj;
        if (existing == null) {
            // Double-checked lazy creation of the auth-scoped coroutine scope
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope");
                if (created == null) {
                    // Runs only while holding the map's lock and only when the key is still
                    // absent, so j90.e_2.p() is called at most once per registry.
                    created = j90.e_2.p();
                    ((ConcurrentHashMap) concurrentRegistry.map).put("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope", created);
                }
                // Both branches pass the map value through ConcurrentRegistry.unwrap before the
                // cast, so the locked and lock-free paths return the value in the same form.
                obj = ConcurrentRegistry.unwrap(created);
            }
        } else {
            obj = ConcurrentRegistry.unwrap(existing);
        }
        return (CoroutineScope) obj;
    }

    @Override
    public final OtpModule getStore() {
        // Auth-scoped like getMapper; AboutModelCompanion id 9 builds it on first use.
        Function0 function0 = new AboutModelCompanion(this, 9);
        return (OtpModule) this.container.getOrCreate("@AuthOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent", function0);
    }

    @Override
    public final ConcurrentRegistry getContainer() {
        // Exposes the same registry the getters use, so code that reaches it through the Container
        // interface sees the same entries.
        return this.container;
    }

    @Override
    public final Set getSelected() {
        // The parent's set is fetched before any provider is built, and it is later joined with
        // the ten entries below.
        Set selected = this.appComponent.getSelected();
        ViewModelProvider[] viewModelProviderArr = new ViewModelProvider[10];
        k0_2 reflectionFactory = j0_2.a;
        String qualifiedName = reflectionFactory.b(LoginViewModel.class).p();
        // A null name is replaced with an empty string, so every ViewModelProvider here gets a
        // non-null name.
        if (qualifiedName == null) {
            qualifiedName = "";
        }
        // AuthComponentFactory id 5 builds a LoginViewModel, which in turn takes the AuthViewModel
        // cached by getLoginModel.
        Function0 function0 = new AuthComponentFactory(this, 5);
        viewModelProviderArr[0] = new ViewModelProvider(qualifiedName, new Function0Wrapper(function0, 4));
        String qualifiedName2 = reflectionFactory.b(NavigationFeatureViewModel.class).p();
        if (qualifiedName2 == null) {
            qualifiedName2 = "";
        }
        // Entries 1 and 8 use a CardStatus wrapped in Function1Wrapper, while the other eight use
        // a Function0 wrapped in Function0Wrapper.
        CardStatus cardStatus = new CardStatus(this, 1);
        viewModelProviderArr[1] = new ViewModelProvider(qualifiedName2, new Function1Wrapper(1, cardStatus));
        String qualifiedName3 = reflectionFactory.b(NavigateBackFlow.class).p();
        if (qualifiedName3 == null) {
            qualifiedName3 = "";
        }
        // Ids 6 and 7 each build a view model around the same getLoginModel result; id 7 has no
        // case of its own and falls to the default branch of AuthComponentFactory.invoke.
        Function0 function02 = new AuthComponentFactory(this, 6);
        viewModelProviderArr[2] = new ViewModelProvider(qualifiedName3, new Function0Wrapper(function02, 9));
        String qualifiedName4 = reflectionFactory.b(NavigationViewModel.class).p();
        if (qualifiedName4 == null) {
            qualifiedName4 = "";
        }
        Function0 function03 = new AuthComponentFactory(this, 7);
        viewModelProviderArr[3] = new ViewModelProvider(qualifiedName4, new Function0Wrapper(function03, 8));
        String qualifiedName5 = reflectionFactory.b(PinViewModel.class).p();
        if (qualifiedName5 == null) {
            qualifiedName5 = "";
        }
        Function0 function04 = new AboutModelCompanion(this, 0);
        viewModelProviderArr[4] = new ViewModelProvider(qualifiedName5, new Function0Wrapper(function04, 5));
        String qualifiedName6 = reflectionFactory.b(PinResetViewModel.class).p();
        if (qualifiedName6 == null) {
            qualifiedName6 = "";
        }
        Function0 function05 = new AboutModelCompanion(this, 1);
        viewModelProviderArr[5] = new ViewModelProvider(qualifiedName6, new Function0Wrapper(function05, 10));
        String qualifiedName7 = reflectionFactory.b(PinComponent.class).p();
        if (qualifiedName7 == null) {
            qualifiedName7 = "";
        }
        Function0 function06 = new AboutModelCompanion(this, 2);
        viewModelProviderArr[6] = new ViewModelProvider(qualifiedName7, new Function0Wrapper(function06, 7));
        String qualifiedName8 = reflectionFactory.b(PinPresenter.class).p();
        if (qualifiedName8 == null) {
            qualifiedName8 = "";
        }
        Function0 function07 = new AboutModelCompanion(this, 3);
        viewModelProviderArr[7] = new ViewModelProvider(qualifiedName8, new Function0Wrapper(function07, 11));
        String qualifiedName9 = reflectionFactory.b(ScreenModel.class).p();
        if (qualifiedName9 == null) {
            qualifiedName9 = "";
        }
        CardStatus cardStatus2 = new CardStatus(this, 0);
        viewModelProviderArr[8] = new ViewModelProvider(qualifiedName9, new Function1Wrapper(2, cardStatus2));
        String qualifiedName10 = reflectionFactory.b(ToolbarModule.class).p();
        if (qualifiedName10 == null) {
            qualifiedName10 = "";
        }
        Function0 function08 = new AboutModelCompanion(this, 4);
        viewModelProviderArr[9] = new ViewModelProvider(qualifiedName10, new Function0Wrapper(function08, 6));
        // The array is passed through s_2.C and then, together with the parent set, to v0_2.f,
        // whose result is returned.
        return v0_2.f(selected, (Iterable) s_2.C(viewModelProviderArr));
    }

    @Override
    public final DispatcherProvider getNetwork() {
        // Delegates straight to the application container, so nothing is cached in this
        // component's registry.
        return this.appComponent.module.component.getAnalyticsEngine();
    }

    @Override
    public final ScopedProvider getAnalytics() {
        // Asks appComponent on every call; nothing is stored here.
        return this.appComponent.tradeSubcomponent();
    }

    public final ApiEndpointResolver getBaseUrlProvider() {
        Function0 function0 = new AboutModelCompanion(this, 28);
        // Stored in the application container, not in this registry, so every reader of this key
        // shares one instance; AboutModelCompanion id 28 builds it.
        return (ApiEndpointResolver) ((Container) this.appComponent.module.component).getContainer().getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", function0);
    }

    public final StateHolder getBlockingErrorSink() {
        // Same double-checked pattern as getSettings, but on the application container's map and
        // creating a plain StateHolder, so the HTTP client built by AuthComponentFactory id 3 and
        // any other reader of this key get one sink.
        ConcurrentRegistry container = ((Container) this.appComponent.module.component).getContainer();
        Object existing = ((ConcurrentHashMap) container.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object obj;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) container.map) {
                Object created = ((ConcurrentHashMap) container.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new StateHolder();
                    ((ConcurrentHashMap) container.map).put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                obj = ConcurrentRegistry.unwrap(created);
            }
        } else {
            obj = ConcurrentRegistry.unwrap(existing);
        }
        return (StateHolder) obj;
    }

    public final Json getJson() {
        // Created by AppContainer.createJson and cached app-wide; AuthComponentFactory ids 2 and 3
        // both read it, so the Retrofit instance and the HTTP client use the same Json.
        ConcurrentRegistry container = ((Container) this.appComponent.module.component).getContainer();
        Object existing = ((ConcurrentHashMap) container.map).get("kotlinx.serialization.json.Json");
        Object obj;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) container.map) {
                Object created = ((ConcurrentHashMap) container.map).get("kotlinx.serialization.json.Json");
                if (created == null) {
                    created = AppContainer.createJson();
                    ((ConcurrentHashMap) container.map).put("kotlinx.serialization.json.Json", created);
                }
                obj = ConcurrentRegistry.unwrap(created);
            }
        } else {
            obj = ConcurrentRegistry.unwrap(existing);
        }
        return (Json) obj;
    }

    public final AuthViewModel getLoginModel() {
        // Cached in the module's component cache, a third store beside this registry and the app
        // container; AuthComponentFactory id 4 builds it, and ids 5, 6 and the default branch all
        // call this getter, so LoginViewModel, NavigateBackFlow and NavigationViewModel wrap the
        // same AuthViewModel.
        Function0 function0 = new AuthComponentFactory(this, 4);
        return (AuthViewModel) this.appComponent.module.getComponentCache().getOrCreate("com.garmetor.common.feature.auth.domain.LoginModel", function0);
    }

    public final NetworkErrorMapper getNonApiErrorConverter() {
        // App-wide; AuthComponentFactory id 2 passes it to createRetrofit.
        Function0 function0 = new AboutModelCompanion(this, 24);
        return (NetworkErrorMapper) ((Container) this.appComponent.module.component).getContainer().getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", function0);
    }

    public final Retrofit getAuthorizedRetrofit() {
        Function0 function0 = new AboutModelCompanion(this, 21);
        // App-wide under its own key; AboutModelCompanion id 21 builds it on first use.
        return (Retrofit) ((Container) this.appComponent.module.component).getContainer().getOrCreate("@Authorizedretrofit2.Retrofit", function0);
    }

    public final SessionHolder getUserModeAccessDeniedErrorHandler() {
        // App-wide; AuthComponentFactory id 3 hands it to createPlainHttpClient together with the
        // blocking error sink.
        Function0 function0 = new AboutModelCompanion(this, 26);
        return (SessionHolder) ((Container) this.appComponent.module.component).getContainer().getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", function0);
    }
}
