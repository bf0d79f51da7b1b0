/*
 * Acts as a deferred creator for FinancesComponent: each instance carries a case number, and
 * invoke builds the one object that number selects. Instances are passed to
 * ConcurrentRegistry.getOrCreate as the creator for a key. Many cases make further
 * FinancesProvider or CaseProvider instances for their own inputs, so resolving the locale
 * Retrofit can run case 11, then case 14, which in turn may run cases 5 and 7. Most API cases call
 * Retrofit.create on the authorized Retrofit of case 17. Cases 11 and 17 share the error mapper
 * and base-URL entries but wrap different OkHttpClient entries and call different AppContainer
 * builders.
 */
package app.di6;

import app.feedback.FeedbackTriggerViewModel;

import app.auth.remote.UserAuthenticator;

import app.auth.remote.AccountSessionStore;

import retrofit2.Retrofit;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import kotlinx.coroutines.CoroutineScope;

import app.finance.history.WithdrawalRepository;

import financesdata.WalletsApi;

import financesdata.TransferApi;

import app.finance.history.TransactionHistoryApi;

import app.finance.history.AffiliateApi;

import app.finance.history.InternalTransferApi;

import app.finance.history.WithdrawalApi;

import app.actions3.AddWalletViewModel;

import app.trade.ui.ItemMapper;

import app.factories.ScopedViewModelFactory;

import app.ui8.ComposeLambdaSwitch;

import app.network.error.NetworkErrorMapper;

import app.di7.AppContainer;

import app.di7.BaseModule;

import app.di7.BaseComponent;

import appcontext.ApplicationProvider;

import apperror.UserModeAccessDeniedErrorHandler;

import authtoken.AuthTokenProvider;

import app.environment2.ApiEndpointResolver;

import app.common.ScreenSpec;

import financesrepository.DepositRepository;

import app.coroutines.UserRepository;

import environment.AppEnvironment;

import withdrawal.WithdrawalModel;

import interceptor.BlockingErrorSink;

import interceptor.HeaderInterceptor;

import interceptor.RequestInterceptor;

import registry.ConcurrentRegistry;

import okhttp3.OkHttpClient;

import background.Container;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

/**
 * Implements Function0 so that it can be passed wherever a no-argument creator is expected.
 */
public final class FinancesProvider implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 17 have their own cases; any other value falls to
     * the default branch, which returns a WithdrawalApi (case 13 uses 18 for this).
     */
    public final int caseId;
    /**
     * Supplies every dependency through its accessors and registries; the provider keeps no other
     * state.
     */
    public final FinancesComponent component;

    public FinancesProvider(FinancesComponent financesComponent, int i) {
        this.caseId = i;
        this.component = financesComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // These locals are declared once above the switch and reused by several branches. For
        // example, authorizedRetrofit serves both case 12 and the default branch.
        WithdrawalRepository walletsRepository;
        Retrofit authorizedRetrofit;
        CoroutineScope coroutineScope;
        Retrofit authorizedRetrofit2;
        Retrofit authorizedRetrofit3;
        Json json;
        Retrofit authorizedRetrofit4;
        Retrofit authorizedRetrofit5;
        Json json2;
        switch (this.caseId) {
            // Combines a fresh WithdrawalRepository from walletsRepository() with the component's
            // coroutine scope.
            case 0:
                FinancesComponent financesComponent = this.component;
                walletsRepository = financesComponent.walletsRepository();
                coroutineScope = financesComponent.getCoroutineScope();
                return new AddWalletViewModel(walletsRepository, coroutineScope);
            case 1:
                this.component.appComponent.root.module.getClass();
                // Cases 11 and 17 store this under the NonApiErrorConverter key, so both Retrofits
                // receive the same mapper entry.
                return new NetworkErrorMapper();
            case 2:
                FinancesComponent financesComponent2 = this.component;
                CoroutineScope coroutineScope2 = financesComponent2.getCoroutineScope();
                FinancesProvider financesProvider = new FinancesProvider(financesComponent2, 16);
                // Looks up the same type name with a trailing '?', a different key from the one
                // getMapper resolves through this case. Case 16 creates that entry, and only a
                // null result selects the fallback factory with code 13.
                Object orCreate = financesComponent2.cache.getOrCreate("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.finances.routing.FinancesFlowState, com.garmetor.common.feature.finances.routing.FinancesFlowResult>?", financesProvider);
                return orCreate == null ? new ScopedViewModelFactory(coroutineScope2, 13) : (ItemMapper) orCreate;
            case 3:
                FinancesComponent financesComponent3 = this.component;
                BaseModule baseModule2 = financesComponent3.appComponent;
                AppContainer appContainer = baseModule2.root.module;
                // Cases 3, 4, 6, 9, 12 and the default differ only in the interface passed to
                // Retrofit.create on the shared authorized Retrofit.
                authorizedRetrofit5 = financesComponent3.getAuthorizedRetrofit();
                appContainer.getClass();
                return (WalletsApi) authorizedRetrofit5.create(WalletsApi.class);
            case 4:
                FinancesComponent financesComponent4 = this.component;
                BaseModule baseModule3 = financesComponent4.appComponent;
                AppContainer appContainer2 = baseModule3.root.module;
                authorizedRetrofit4 = financesComponent4.getAuthorizedRetrofit();
                appContainer2.getClass();
                return (InternalTransferApi) authorizedRetrofit4.create(InternalTransferApi.class);
            case 5:
                FinancesComponent financesComponent5 = this.component;
                BaseComponent baseComponent = financesComponent5.appComponent.root.module;
                // Wraps the root module's auth session repository. Case 14 stores the result under
                // the UserAuthenticator key.
                return new UserAuthenticator(baseComponent.getAuthSessionDataRepository());
            case 6:
                FinancesComponent financesComponent6 = this.component;
                BaseModule baseModule4 = financesComponent6.appComponent;
                AppContainer appContainer4 = baseModule4.root.module;
                authorizedRetrofit3 = financesComponent6.getAuthorizedRetrofit();
                appContainer4.getClass();
                return (TransactionHistoryApi) authorizedRetrofit3.create(TransactionHistoryApi.class);
            case 7:
                BaseComponent baseModule5 = this.component.appComponent.root.module;
                // Built from the account session store. Case 14 stores the result under the
                // access-denied handler key.
                return new UserModeAccessDeniedErrorHandler(baseModule5.getAccountManagerSessionStore());
            case 8:
                // Wraps the application object held by the root module.
                return new ApplicationProvider(this.component.appComponent.root.module.application);
            case 9:
                FinancesComponent financesComponent7 = this.component;
                BaseModule baseModule6 = financesComponent7.appComponent;
                AppContainer appContainer5 = baseModule6.root.module;
                authorizedRetrofit2 = financesComponent7.getAuthorizedRetrofit();
                appContainer5.getClass();
                return (TransferApi) authorizedRetrofit2.create(TransferApi.class);
            case 10:
                FinancesComponent financesComponent8 = this.component;
                BaseModule baseModule7 = financesComponent8.appComponent;
                AppContainer appContainer6 = baseModule7.root.module;
                FinancesProvider financesProvider2 = new FinancesProvider(financesComponent8, 11);
                // Builds its API from the locale Retrofit, which case 11 creates when this key is
                // first looked up.
                Object orCreate2 = ((Container) appContainer6).getRegistry().getOrCreate("@Localeretrofit2.Retrofit", financesProvider2);
                appContainer6.getClass();
                return AppContainer.getApi((Retrofit) orCreate2);
            case 11:
                FinancesComponent financesComponent9 = this.component;
                BaseModule baseModule8 = financesComponent9.appComponent;
                AppContainer appContainer7 = baseModule8.root.module;
                // Creates the locale Retrofit from the shared Json, the locale OkHttpClient of
                // case 14, the error mapper of case 1 and the base-URL entry from CaseProvider
                // case 29. createBaseRetrofit then assembles them.
                Json json3 = financesComponent9.json();
                FinancesProvider financesProvider3 = new FinancesProvider(financesComponent9, 14);
                Object orCreate3 = ((Container) baseModule8.root.module).getRegistry().getOrCreate("@Localeokhttp3.OkHttpClient", financesProvider3);
                FinancesProvider financesProvider4 = new FinancesProvider(financesComponent9, 1);
                Object orCreate4 = ((Container) baseModule8.root.module).getRegistry().getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", financesProvider4);
                CaseProvider caseProvider = new CaseProvider(financesComponent9, 29);
                Object orCreate5 = ((Container) baseModule8.root.module).getRegistry().getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", caseProvider);
                appContainer7.getClass();
                return AppContainer.createBaseRetrofit(json3, (OkHttpClient) orCreate3, (NetworkErrorMapper) orCreate4, (ApiEndpointResolver) orCreate5);
            case 12:
                FinancesComponent financesComponent10 = this.component;
                BaseModule baseModule9 = financesComponent10.appComponent;
                AppContainer appContainer8 = baseModule9.root.module;
                authorizedRetrofit = financesComponent10.getAuthorizedRetrofit();
                appContainer8.getClass();
                return (AffiliateApi) authorizedRetrofit.create(AffiliateApi.class);
            case 13:
                FinancesComponent financesComponent11 = this.component;
                BaseModule baseModule10 = financesComponent11.appComponent;
                // The WithdrawalApi comes through the default branch (id 18) and is wrapped in a
                // ScreenSpec. The model then takes common data, a new deposit repository, the
                // feedback model and the scope, in that order.
                ScreenSpec screenSpec = new ScreenSpec((WithdrawalApi) ((Container) baseModule10.root.module).getRegistry().getOrCreate("com.garmetor.common.feature.finances.`data`.WithdrawalApi", new FinancesProvider(financesComponent11, 18)));
                UserRepository commonDataRepository = financesComponent11.commonDataRepository();
                DepositRepository depositRepository = financesComponent11.depositRepository();
                baseModule10.root.module.getClass();
                AppEnvironment environment = AppEnvironment.Cabinet;
                FeedbackTriggerViewModel feedbackModel = financesComponent11.feedbackModel();
                CoroutineScope coroutineScope3 = financesComponent11.getCoroutineScope();
                return new WithdrawalModel(screenSpec, commonDataRepository, depositRepository, feedbackModel, coroutineScope3);
            case 14:
                FinancesComponent financesComponent12 = this.component;
                BaseModule baseModule11 = financesComponent12.appComponent;
                AppContainer appContainer10 = baseModule11.root.module;
                // Builds the plain HTTP client behind the locale Retrofit from the shared Json,
                // the case 5 authenticator, a new token provider over the session repository, the
                // shared error sink, three interceptors and the case 7 access-denied handler.
                json2 = financesComponent12.json();
                AppContainer appContainer11 = baseModule11.root.module;
                FinancesProvider financesProvider5 = new FinancesProvider(financesComponent12, 5);
                Object orCreate6 = ((Container) appContainer11).getRegistry().getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", financesProvider5);
                appContainer11.getClass();
                AccountSessionStore accountSessionStore = baseModule11.root.module.getAuthSessionDataRepository();
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, accountSessionStore);
                // double-checked lookup of the shared BlockingErrorSink
                ConcurrentRegistry registry = ((Container) baseModule11.root.module).getRegistry();
                // Reads the map directly, as the dispatcher lookups in FinancesComponent do. The
                // recheck under the lock keeps a second thread from storing another sink.
                Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                Object value;
                if (cached == null) {
                    synchronized ((ConcurrentHashMap) registry.map) {
                        Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                        if (created == null) {
                            created = new BlockingErrorSink();
                            ((ConcurrentHashMap) registry.map).put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                        }
                        value = ConcurrentRegistry.unwrap(created);
                    }
                } else {
                    value = ConcurrentRegistry.unwrap(cached);
                }
                BlockingErrorSink blockingErrorSink = (BlockingErrorSink) value;
                BaseComponent baseModule12 = baseModule11.root.module;
                CabinetApplicationDelegate application = baseModule12.application;
                // The interceptors are passed to createPlainHttpClient in this order, with the
                // RequestInterceptor placed between the two HeaderInterceptor instances, which
                // differ only in their second argument.
                HeaderInterceptor headerInterceptor = new HeaderInterceptor(application, 1);
                RequestInterceptor requestInterceptor = new RequestInterceptor();
                HeaderInterceptor headerInterceptor2 = new HeaderInterceptor(application, 0);
                FinancesProvider financesProvider6 = new FinancesProvider(financesComponent12, 7);
                Object orCreate8 = ((Container) baseModule12).getRegistry().getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", financesProvider6);
                appContainer10.getClass();
                return AppContainer.createPlainHttpClient(json2, (UserAuthenticator) orCreate6, authTokenProvider, blockingErrorSink, headerInterceptor, requestInterceptor, headerInterceptor2, (UserModeAccessDeniedErrorHandler) orCreate8);
            case 15:
                FinancesComponent financesComponent13 = this.component;
                BaseModule baseModule13 = financesComponent13.appComponent;
                // Calls withdrawalModel(), which may build and cache the model through case 13
                // before its origin is read.
                return baseModule13.root.createCoordinator(financesComponent13.withdrawalModel().origin);
            case 16:
                // Builds the factory with code 14 that getMapper reaches through the nullable key
                // looked up in case 2.
                CoroutineScope coroutineScope4 = this.component.getCoroutineScope();
                ComposeLambdaSwitch composeLambdaSwitch = new ComposeLambdaSwitch(22);
                return new ScopedViewModelFactory(composeLambdaSwitch, coroutineScope4, 14);
            case 17:
                FinancesComponent financesComponent14 = this.component;
                BaseModule baseModule14 = financesComponent14.appComponent;
                AppContainer appContainer12 = baseModule14.root.module;
                // Mirrors case 11, but takes the authorized OkHttpClient from CaseProvider case 0
                // and assembles the result with createRetrofit.
                json = financesComponent14.json();
                CaseProvider caseProvider2 = new CaseProvider(financesComponent14, 0);
                Object orCreate9 = ((Container) baseModule14.root.module).getRegistry().getOrCreate("@Authorizedokhttp3.OkHttpClient", caseProvider2);
                FinancesProvider financesProvider7 = new FinancesProvider(financesComponent14, 1);
                Object orCreate10 = ((Container) baseModule14.root.module).getRegistry().getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", financesProvider7);
                CaseProvider caseProvider3 = new CaseProvider(financesComponent14, 29);
                Object orCreate11 = ((Container) baseModule14.root.module).getRegistry().getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", caseProvider3);
                appContainer12.getClass();
                return AppContainer.createRetrofit(json, (OkHttpClient) orCreate9, (NetworkErrorMapper) orCreate10, (ApiEndpointResolver) orCreate11);
            default:
                // Reached by id 18 from case 13 and by any id outside 0 to 17.
                FinancesComponent financesComponent15 = this.component;
                BaseModule baseModule15 = financesComponent15.appComponent;
                AppContainer appContainer13 = baseModule15.root.module;
                authorizedRetrofit = financesComponent15.getAuthorizedRetrofit();
                appContainer13.getClass();
                return (WithdrawalApi) authorizedRetrofit.create(WithdrawalApi.class);
        }
    }
}
