/*
 * Holds the registration scope. Objects that live as long as this component, such as the
 * RegistrationViewModel, its repository, the coroutine scope and the mapper, go into a scoped
 * registry, while network and storage pieces are read from the parent container's app-wide
 * registry. Getters pass AccountRowLambda creators with fixed selectors, so a first request builds
 * the object and its dependencies through that class. getSelected adds this scope's eight screen
 * providers to the parent's set, each keyed by qualified class name.
 */
package app.di2;

import app.auth.holder.SessionHolder;
import app.collection.ArrayUtils;
import app.collection.SetUnion;
import app.container.Container;
import app.di7.AppComponent;
import app.di7.AppContainer;
import app.environment2.ApiEndpointResolver;
import app.form6.RegistrationFeature;
import app.instance.ConcurrentRegistry;
import app.kyc.KycPresenter;
import app.navigation6.NavigationViewModel;
import app.network.error.NetworkErrorMapper;
import app.proceed.ProceedViewModel;
import app.recording.DeletedTradeNetworkModelCompanion;
import app.reflect.KClassProvider;
import app.reflect.ReflectionAccess;
import app.registration.RegistrationViewModel;
import app.registry.ViewModelProvider;
import app.serialization2.ProvidedValueFactory;
import app.trade.ui.ItemMapper;
import app.trade.ui.TradeScreen;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import network2.StateHolder;

/**
 * Acts both as a Container that exposes the scoped registry and as a TradeScreen that supplies the
 * mapper and coroutine scope.
 */
public final class RegistrationComponent implements Container, TradeScreen {
    /**
     * parent.module.component is the AppContainer whose registry holds the shared clients and
     * stores; parent.module also supplies the activity.
     */
    public final AppComponent parent;
    /**
     * Scoped registry: the shown code stores the view model, its repository, both mapper entries
     * and the coroutine scope here, and everything else goes to the parent's registry.
     */
    public final ConcurrentRegistry instances;

    public RegistrationComponent(AppComponent parent) {
        this.parent = parent;
        this.instances = new ConcurrentRegistry(11);
    }

    /**
     * Stored under the key without '?'. Case 21 fills it by reading the '?' key, so a non-null
     * mapper found there is used instead of the ScopedViewModelFactory fallback.
     */
    @Override
    public final ItemMapper getMapper() {
        AccountRowLambda creator = new AccountRowLambda(this, 21);
        return (ItemMapper) instances.getOrCreate(
                "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.registration.routing.RegistrationFlowState, com.garmetor.common.feature.registration.routing.RegistrationFlowResult>",
                creator);
    }

    /**
     * Kept in the scoped registry under the RegistrationScope key, so the view model and the
     * mapper built here receive the same coroutine scope.
     */
    @Override
    public final CoroutineScope getSettings() {
        ProvidedValueFactory factory = new ProvidedValueFactory(23, this);
        return (CoroutineScope) instances.getOrCreate(
                "@FlowCoroutineScope(scope=RegistrationScope)kotlinx.coroutines.CoroutineScope", factory);
    }

    /**
     * Returns the scoped registry, not the parent's, so code that reaches this component as a
     * Container sees the registration entries.
     */
    @Override
    public final ConcurrentRegistry getRegistry() {
        return instances;
    }

    /**
     * Adds eight providers to the parent's set. Each is keyed by the qualified name of the class
     * it builds, with a null name becoming the empty string. Its creator, AccountRowLambda 28, 0,
     * 1, 2, 3 or 4, or ModelProvider 1 or 0, is wrapped with its own number in
     * DeletedTradeNetworkModelCompanion.
     */
    @Override
    public final Set getSelected() {
        Set set = parent.getSelected();
        // Selector 28 has no case of its own, so it falls to default and builds
        // app.navigation6.NavigationViewModel.
        AccountRowLambda lambda0 = new AccountRowLambda(this, 28);
        KClassProvider kClassProvider = ReflectionAccess.factory;
        String key;
        ViewModelProvider provider0 = new ViewModelProvider(
                (key = kClassProvider.getKClass(NavigationViewModel.class).getQualifiedName()) == null ? "" : key,
                new DeletedTradeNetworkModelCompanion(11, lambda0));

        ModelProvider modelProvider1 = new ModelProvider(this, 1);
        String key1;
        ViewModelProvider provider1 = new ViewModelProvider(
                (key1 = kClassProvider.getKClass(settings.navigation.NavigationViewModel.class).getQualifiedName()) == null ? "" : key1,
                new DeletedTradeNetworkModelCompanion(7, modelProvider1));

        ModelProvider modelProvider2 = new ModelProvider(this, 0);
        String key2;
        ViewModelProvider provider2 = new ViewModelProvider(
                (key2 = kClassProvider.getKClass(app.screens3.RegistrationFeature.class).getQualifiedName()) == null ? "" : key2,
                new DeletedTradeNetworkModelCompanion(8, modelProvider2));

        AccountRowLambda lambda3 = new AccountRowLambda(this, 0);
        String key3;
        ViewModelProvider provider3 = new ViewModelProvider(
                (key3 = kClassProvider.getKClass(RegistrationFeature.class).getQualifiedName()) == null ? "" : key3,
                new DeletedTradeNetworkModelCompanion(10, lambda3));

        AccountRowLambda lambda4 = new AccountRowLambda(this, 1);
        String key4;
        ViewModelProvider provider4 = new ViewModelProvider(
                (key4 = kClassProvider.getKClass(app.registration3.RegistrationViewModel.class).getQualifiedName()) == null ? "" : key4,
                new DeletedTradeNetworkModelCompanion(12, lambda4));

        AccountRowLambda lambda5 = new AccountRowLambda(this, 2);
        String key5;
        ViewModelProvider provider5 = new ViewModelProvider(
                (key5 = kClassProvider.getKClass(payment.ui.RegistrationFeature.class).getQualifiedName()) == null ? "" : key5,
                new DeletedTradeNetworkModelCompanion(13, lambda5));

        AccountRowLambda lambda6 = new AccountRowLambda(this, 3);
        String key6;
        ViewModelProvider provider6 = new ViewModelProvider(
                (key6 = kClassProvider.getKClass(ProceedViewModel.class).getQualifiedName()) == null ? "" : key6,
                new DeletedTradeNetworkModelCompanion(14, lambda6));

        AccountRowLambda lambda7 = new AccountRowLambda(this, 4);
        String key7;
        // The parent's providers and these eight are merged into one set, so screens from both
        // scopes can be created.
        return SetUnion.union(set, (Iterable) ArrayUtils.asIterable(new ViewModelProvider[]{
                provider0,
                provider1,
                provider2,
                provider3,
                provider4,
                provider5,
                provider6,
                new ViewModelProvider(
                        (key7 = kClassProvider.getKClass(KycPresenter.class).getQualifiedName()) != null ? key7 : "",
                        new DeletedTradeNetworkModelCompanion(9, lambda7))
        }));
    }

    /**
     * Shared base URL resolver from the parent's registry; case 18 builds it from the build
     * configuration and the stored API config.
     */
    public final ApiEndpointResolver getBaseUrlProvider() {
        return (ApiEndpointResolver) ((Container) parent.module.component).getRegistry().getOrCreate(
                "com.garmetor.core.domain.configuration.BaseUrlProvider",
                new AccountRowLambda(this, 18));
    }

    /**
     * Reads the map directly instead of calling getOrCreate. The unlocked get serves the usual
     * hit, and the second get under the lock stops two racing threads from each storing a new
     * StateHolder. Trace: first call misses, locks, still misses, creates and puts; later calls
     * return through the else branch.
     */
    public final StateHolder getBlockingErrorSink() {
        // Double-checked lookup in the app-wide registry, creating the instance once.
        ConcurrentRegistry registry = ((Container) parent.module.component).getRegistry();
        Object existing = ((ConcurrentHashMap) registry.map).get(
                "com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object result;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get(
                        "com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new StateHolder();
                    ((ConcurrentHashMap) registry.map).put(
                            "com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                // A newly created value and an existing one both go through unwrap, so the result
                // is treated the same whichever path found it.
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(existing);
        }
        return (StateHolder) result;
    }

    /**
     * Same locked double check as getBlockingErrorSink, under the Json key; createJson runs only
     * on the locked miss path.
     */
    public final Json getJson() {
        // Double-checked lookup in the app-wide registry, creating the instance once.
        ConcurrentRegistry registry = ((Container) parent.module.component).getRegistry();
        Object existing = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
        Object result;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("kotlinx.serialization.json.Json");
                if (created == null) {
                    // Only the null check on the container; createJson is static.
                    parent.module.component.getClass();
                    created = AppContainer.createJson();
                    ((ConcurrentHashMap) registry.map).put("kotlinx.serialization.json.Json", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(existing);
        }
        return (Json) result;
    }

    /**
     * Shared error mapper from the parent's registry, built by case 16 and used by all three
     * Retrofit cases.
     */
    public final NetworkErrorMapper getNonApiErrorConverter() {
        return (NetworkErrorMapper) ((Container) parent.module.component).getRegistry().getOrCreate(
                "com.garmetor.core.`data`.network.NonApiErrorConverter",
                new AccountRowLambda(this, 16));
    }

    /**
     * Shared access-denied handler from the parent's registry, built by case 14 and passed to
     * every HTTP client.
     */
    public final SessionHolder getUserModeAccessDeniedErrorHandler() {
        return (SessionHolder) ((Container) parent.module.component).getRegistry().getOrCreate(
                "com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler",
                new AccountRowLambda(this, 14));
    }

    /**
     * Scoped view model built by case 26 on first lookup. Every screen creator in AccountRowLambda
     * and ModelProvider calls this, so they all wrap the entry found under this key.
     */
    public final RegistrationViewModel getRegistrationModel() {
        AccountRowLambda creator = new AccountRowLambda(this, 26);
        return (RegistrationViewModel) instances.getOrCreate(
                "com.garmetor.common.feature.registration.domain.RegistrationModel",
                creator);
    }
}
