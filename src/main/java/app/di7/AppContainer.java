/*
 * Builds and hands out the application's shared objects. Static builders put together HTTP clients
 * with timeouts, retry and header interceptors, wrap them in Retrofit instances with a JSON
 * converter and an error call adapter, and create API interfaces and a database-backed sync client
 * from them. Most instance getters return one object per string key from the shared cache
 * registry, either through an inline double-checked lookup on its map or through getOrCreate with
 * a small provider object. Several getters build their object from other getters, so one call can
 * set off a chain of lookups, some while the map's monitor is already held. The static methods
 * keep no state; callers supply every dependency they use.
 */
package app.di7;

import android.content.Context;

import appsflyer.AppsFlyerEngine;

import com.garmetor.common.feature.auth.data.AccountManagerSessionStore;
import com.garmetor.common.feature.auth.data.AuthSessionDataRepository;
import app.auth.remote.UserAuthenticator;

import authtoken.AuthTokenProvider;

import app.store2.TimedBlock;

import app.common.CacheStore;

import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import common.CommonApi;
import com.garmetor.common.data.CommonDataRepository;
import common.CommonServiceApi;

import component.ComponentConfig;

import com.garmetor.common.app.data.configuration.SystemConfigurationDataRepository;

import com.garmetor.common.app.domain.configuration.SystemConfigurationModel;

import com.garmetor.core.domain.configuration.BaseUrlProvider;
import com.garmetor.core.domain.configuration.BuildConfiguration;

import container.Container;
import container.DefaultBuildConfiguration;

import converter.ConverterFactory;

import database.DatabaseConfig;

import com.garmetor.common.app.domain.deeplink.DeeplinkModel;

import ru.evlarex.analytics.Analytics;

import text.input.DisposableRef;

import driver.ExtensionSet;
import driver.SqlDriver;

import app.duration.TimeUnit2;

import environment.AppEnvironment;

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler;

import extensions.Extension;

import factories.StandaloneFactory;

import app.flow4.FlagSource;

import form.ActionInvoker;

import app.ui.widgets.WidgetFlowCache;
import app.ui.widgets.WidgetRefresher;

import okhttp3.OkHttpClient;
import http.HttpClientBuilder;
import http.MediaType;

import httputil.HttpClientKt;

import app.cabinet3.CabinetConfigFactory;

import app.trading.api.InstrumentsApi;

import j$.time.Duration;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import jsonfactory.JsonFactory;

import jsonsetup.JsonSetup;

import kotlinx.serialization.json.Json;

import app.locale4.LanguageResolver;

import ru.evlarex.lib.applifecycle.AppLifecycle;

import com.garmetor.common.app.domain.locale.AppLocaleModel;

import app.locale5.LocaleApi;

import app.media.JsonMedia;

import app.belvara.BelvaRaConfigReader;
import app.belvara.SourceHolder;

import com.garmetor.lib.multilanguage.LocaleSynchronizer;

import network.AccessDeniedErrorHandler;
import network2.ApiErrorInterceptor;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;

import app.network.error.NetworkErrorMapper;

import app.openpositions.OpenPositionsSyncer;
import openpositions.WidgetOpenPositionsSource;

import app.pendingorders.PendingOrdersSyncer;
import app.pendingorders.PendingOrdersWidgetComponent;
import app.pendingorders.PendingOrdersWidgetFactory;

import app.widget.profitloss.ProfitLossRepository;

import com.garmetor.common.data.push.PushMessageDataRepository;

import registry.ConcurrentRegistry;

import rest.ErrorCallAdapterFactory;
import retrofit2.Retrofit;

import retry.RetryInterceptor;

import runtime.ObjectRef;
import runtime.Reflection;

import com.garmetor.common.feature.settings.domain.SettingsModel;

import snapshot.WidgetSnapshotStore;

import socket.TradingSocketLease;

import com.garmetor.common.app.data.storage.GeneralPreferences;

import sync.SyncClient;

import app.timeouts.TimeoutProvider;

import com.garmetor.common.feature.toggle.FeatureManager;

import ru.evlarex.analytics.AnalyticsEngine;

import app.coroutines.UserApi;

import com.garmetor.common.websocket.data.WebSocketDispatcher;

import app.store.StorageRegistry;
import app.store.StringSetStore;

import widgetdeps.AuthDependencies;
import widgetdeps.ConfigurationDependencies;
import widgetdeps.ContextDependencies;
import widgetdeps.CoreDependencies;
import widgetdeps.LifecycleDependencies;
import widgetdeps.ProfitLossDependencies;
import widgetdeps.SerializationDependencies;
import widgetdeps.SocketDependencies;

import widgetentry.WidgetEntryPoint;

import widgets.WidgetRegistry;

/**
 * Implements the widget dependency interfaces by returning cached instances. The fields
 * application and featureSource, which several getters read, are not declared in this class and
 * are inherited.
 */
public final class AppContainer extends BaseComponent implements Container, CoreDependencies, ProfitLossDependencies, WidgetRegistry, SocketDependencies, AuthDependencies, LifecycleDependencies, ContextDependencies, ConfigurationDependencies, SerializationDependencies, WidgetEntryPoint {

    /**
     * Single registry behind the cached getters and the one getRegistry returns. Keys are
     * type-name strings, so two lookups that use the same key share one instance, and their casts
     * must agree on its type.
     */
    public final ConcurrentRegistry cache = new ConcurrentRegistry(11);

    /**
     * Passes every argument straight to the superclass. The cache field is set by its own
     * declaration, so no getter depends on anything this constructor does beyond super.
     */
    public AppContainer(CabinetApplicationDelegate cabinetApplicationDelegate, FlagSource flagSource, DisposableRef disposableRef, ComponentConfig componentConfig, CacheStore cacheStore) {
        super(cabinetApplicationDelegate, flagSource, disposableRef, componentConfig, cacheStore);
        AppEnvironment appEnvironment = AppEnvironment.Cabinet;
    }

    /**
     * Builds the client for authenticated calls with timeouts, retry and the full header chain.
     * One timeout from TimeoutProvider for the given build configuration is converted to
     * milliseconds and used for call, read and write. Interceptor order is fixed by the order of
     * the add calls: the retry interceptor first, ApiErrorInterceptor last, and token and header
     * interceptors in between.
     */
    public static OkHttpClient createAuthorizedHttpClient(Json json, UserAuthenticator userAuthenticator, AuthTokenProvider authTokenProvider, LanguageResolver languageResolver, SourceHeaderInterceptor sourceHeaderInterceptor, DeviceHeaderInterceptor deviceHeaderInterceptor, BuildConfiguration buildEnvironment, AccessDeniedErrorHandler accessDeniedErrorHandler, DeviceHeaderInterceptor deviceInfoHeaderInterceptor, UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler) {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.setRetries(2L);
        // One value feeds all three timeouts, so a different build configuration moves call, read
        // and write timeouts together.
        long timeout = TimeoutProvider.timeoutFor(buildEnvironment);
        kotlin.time.a_2.a_3 durationCompanion = kotlin.time.a_2.b;
        TimeUnit2 seconds = TimeUnit2.SECONDS;
        // The same conversion expression is evaluated again for the read and write timeouts below,
        // so all three get the same millisecond count.
        long toMillis = Duration.ofSeconds(kotlin.time.a_2.m(timeout, seconds), kotlin.time.a_2.g(timeout)).toMillis();
        TimeUnit millis = TimeUnit.MILLISECONDS;
        // Call and read timeouts pass through requireTimeoutInShortRange before they are stored;
        // the write timeout below goes to setWriteTimeout without that helper.
        builder.callTimeoutMillis = HttpClientKt.requireTimeoutInShortRange("timeout", toMillis, millis);
        builder.readTimeoutMillis = HttpClientKt.requireTimeoutInShortRange("timeout", Duration.ofSeconds(kotlin.time.a_2.m(timeout, seconds), kotlin.time.a_2.g(timeout)).toMillis(),
                millis);
        builder.setWriteTimeout(Duration.ofSeconds(kotlin.time.a_2.m(timeout, seconds), kotlin.time.a_2.g(timeout)).toMillis(), millis);
        // Only this builder and createBasicAuthorizedHttpClient set an authenticator; the public
        // client gets none.
        builder.authenticator = userAuthenticator;
        // Added straight to the interceptors list before any addInterceptor call, so it sits ahead
        // of every later interceptor in list order. maxAttempts is assigned on this instance after
        // construction.
        RetryInterceptor retryInterceptor = new RetryInterceptor(new TimedBlock(15));
        retryInterceptor.maxAttempts = 4;
        builder.interceptors.add(retryInterceptor);
        // Two token-related interceptors are added, the caller's AuthTokenProvider here and a
        // second one built from languageResolver further down, as are two DeviceHeaderInterceptor
        // parameters. Each runs at its own position in the list.
        builder.addInterceptor(authTokenProvider);
        builder.addInterceptor(sourceHeaderInterceptor);
        builder.addInterceptor(deviceHeaderInterceptor);
        builder.addInterceptor(new AuthTokenProvider(3, languageResolver));
        builder.addInterceptor(deviceInfoHeaderInterceptor);
        // Added last and built fresh on each call from json and both access-denied handlers, so it
        // follows every header interceptor in list order.
        builder.addInterceptor(new ApiErrorInterceptor(json, accessDeniedErrorHandler, userModeAccessDeniedErrorHandler));
        return new OkHttpClient(builder);
    }

    /**
     * Turns an OkHttpClient into a Retrofit instance. A ConverterFactory for the JSON media type
     * and an ErrorCallAdapterFactory using networkErrorMapper go into two lists on the builder,
     * then the client and the base URL are set before build. The basic and public variants repeat
     * these steps exactly; only the client passed in differs.
     */
    public static Retrofit createAuthorizedRestClient(Json json, OkHttpClient httpClient, NetworkErrorMapper networkErrorMapper, BaseUrlProvider apiEndpointResolver) {
        ErrorCallAdapterFactory errorCallAdapterFactory = new ErrorCallAdapterFactory(1, networkErrorMapper);
        com.google.firebase.messaging.t_2 builder = new com.google.firebase.messaging.t_2(3);
        MediaType mediaType = JsonMedia.jsonMediaType;
        // json is wrapped in a new ConcurrentRegistry made just for this converter; it is separate
        // from the container's cache.
        ConverterFactory converterFactory = new ConverterFactory(mediaType, new ConcurrentRegistry(json), 0);
        ((ArrayList) builder.c).add(converterFactory);
        ((ArrayList) builder.d).add(errorCallAdapterFactory);
        builder.f(httpClient);
        // get is called once here, and its result, not the provider itself, is what the builder
        // receives.
        builder.a(apiEndpointResolver.get());
        return builder.b();
    }

    /**
     * Builds a new serializer on every call. getJson stores one result under the Json key so the
     * container shares a single instance.
     */
    public static kotlinx.serialization.json.n_2 createJson() {
        return JsonFactory.create(new JsonSetup(19));
    }

    /**
     * Creates the LocaleApi interface from whichever Retrofit is passed in, so the caller's choice
     * of client decides its headers and timeouts. Nothing is cached here.
     */
    public static LocaleApi getLocaleApi(Retrofit restClient) {
        return (LocaleApi) restClient.create(LocaleApi.class);
    }

    /**
     * Like the authorized client, but it sets no timeouts and adds no retry interceptor; only
     * setRetries(2L) and the authenticator are configured besides the interceptors.
     */
    public static OkHttpClient createBasicAuthorizedHttpClient(Json json, UserAuthenticator userAuthenticator, AuthTokenProvider authTokenProvider, AccessDeniedErrorHandler accessDeniedErrorHandler, DeviceHeaderInterceptor languageHeaderInterceptor, SourceHeaderInterceptor sourceHeaderInterceptor, DeviceHeaderInterceptor deviceInfoHeaderInterceptor, UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler) {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.setRetries(2L);
        builder.authenticator = userAuthenticator;
        builder.addInterceptor(authTokenProvider);
        // Order here is caller token provider, language header, source header, device info, then
        // the error interceptor. The authorized builder puts the source header ahead of its device
        // header, and the public builder leads with the languageResolver-based AuthTokenProvider.
        builder.addInterceptor(languageHeaderInterceptor);
        builder.addInterceptor(sourceHeaderInterceptor);
        builder.addInterceptor(deviceInfoHeaderInterceptor);
        builder.addInterceptor(new ApiErrorInterceptor(json, accessDeniedErrorHandler, userModeAccessDeniedErrorHandler));
        return new OkHttpClient(builder);
    }

    /**
     * Same steps as createAuthorizedRestClient; each call yields a separate Retrofit around
     * whichever client is passed in.
     */
    public static Retrofit createBasicAuthorizedRestClient(Json json, OkHttpClient httpClient, NetworkErrorMapper networkErrorMapper, BaseUrlProvider apiEndpointResolver) {
        ErrorCallAdapterFactory errorCallAdapterFactory = new ErrorCallAdapterFactory(1, networkErrorMapper);
        com.google.firebase.messaging.t_2 builder = new com.google.firebase.messaging.t_2(3);
        MediaType mediaType = JsonMedia.jsonMediaType;
        ConverterFactory converterFactory = new ConverterFactory(mediaType, new ConcurrentRegistry(json), 0);
        ((ArrayList) builder.c).add(converterFactory);
        ((ArrayList) builder.d).add(errorCallAdapterFactory);
        builder.f(httpClient);
        // As in the other REST builders, the base URL is read once at build time and not per
        // request.
        builder.a(apiEndpointResolver.get());
        return builder.b();
    }

    /**
     * Builds a new SyncClient on each call, over an SQL driver for a database named trade. Nothing
     * is cached, so repeated calls create separate drivers and clients.
     */
    public static SyncClient getTradingApi(Context context) {
        // SyncClient is registered with Reflection before the driver is built and resolved through
        // Reflection.factory afterwards, in that order.
        Reflection.register(SyncClient.class);
        // An empty Extension array gives an ExtensionSet with no extensions for the database
        // config.
        Extension[] extensions = new Extension[0];
        ExtensionSet extensionSet = new ExtensionSet(extensions);
        DatabaseConfig databaseConfig = new DatabaseConfig(context, "trade", extensionSet, false, false);
        SqlDriver sqlDriver = new SqlDriver(databaseConfig, null, 20);
        Reflection.factory.resolve(SyncClient.class);
        return new SyncClient(sqlDriver);
    }

    /**
     * Public client: the same timeouts and retry setup as the authorized client, but with no
     * authenticator and no caller-supplied token provider. Only the AuthTokenProvider built from
     * languageResolver is added.
     */
    public static OkHttpClient createPublicHttpClient(Json json, LanguageResolver languageResolver, BuildConfiguration buildEnvironment, SourceHeaderInterceptor sourceHeaderInterceptor, DeviceHeaderInterceptor languageHeaderInterceptor, AccessDeniedErrorHandler accessDeniedErrorHandler, DeviceHeaderInterceptor deviceInfoHeaderInterceptor, UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler) {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.setRetries(2L);
        // Same timeout source and conversion as createAuthorizedHttpClient, so both clients share
        // call, read and write limits for a given build configuration.
        long timeout = TimeoutProvider.timeoutFor(buildEnvironment);
        kotlin.time.a_2.a_3 durationCompanion = kotlin.time.a_2.b;
        TimeUnit2 seconds = TimeUnit2.SECONDS;
        long toMillis = Duration.ofSeconds(kotlin.time.a_2.m(timeout, seconds), kotlin.time.a_2.g(timeout)).toMillis();
        TimeUnit millis = TimeUnit.MILLISECONDS;
        builder.callTimeoutMillis = HttpClientKt.requireTimeoutInShortRange("timeout", toMillis, millis);
        builder.readTimeoutMillis = HttpClientKt.requireTimeoutInShortRange("timeout", Duration.ofSeconds(kotlin.time.a_2.m(timeout, seconds), kotlin.time.a_2.g(timeout)).toMillis(),
                millis);
        builder.setWriteTimeout(Duration.ofSeconds(kotlin.time.a_2.m(timeout, seconds), kotlin.time.a_2.g(timeout)).toMillis(), millis);
        // Same retry setup as the authorized client, and likewise placed first in the interceptor
        // list.
        RetryInterceptor retryInterceptor = new RetryInterceptor(new TimedBlock(15));
        retryInterceptor.maxAttempts = 4;
        builder.interceptors.add(retryInterceptor);
        builder.addInterceptor(new AuthTokenProvider(3, languageResolver));
        builder.addInterceptor(sourceHeaderInterceptor);
        builder.addInterceptor(languageHeaderInterceptor);
        builder.addInterceptor(deviceInfoHeaderInterceptor);
        // The error interceptor again comes last, after all header interceptors.
        builder.addInterceptor(new ApiErrorInterceptor(json, accessDeniedErrorHandler, userModeAccessDeniedErrorHandler));
        return new OkHttpClient(builder);
    }

    /**
     * Identical steps to the other two REST builders; the public OkHttpClient passed in is what
     * makes this Retrofit send unauthenticated requests.
     */
    public static Retrofit createPublicRestClient(Json json, OkHttpClient httpClient, NetworkErrorMapper networkErrorMapper, BaseUrlProvider apiEndpointResolver) {
        ErrorCallAdapterFactory errorCallAdapterFactory = new ErrorCallAdapterFactory(1, networkErrorMapper);
        com.google.firebase.messaging.t_2 builder = new com.google.firebase.messaging.t_2(3);
        MediaType mediaType = JsonMedia.jsonMediaType;
        ConverterFactory converterFactory = new ConverterFactory(mediaType, new ConcurrentRegistry(json), 0);
        ((ArrayList) builder.c).add(converterFactory);
        ((ArrayList) builder.d).add(errorCallAdapterFactory);
        builder.f(httpClient);
        builder.a(apiEndpointResolver.get());
        return builder.b();
    }

    /**
     * Each call asks the given Retrofit for an InstrumentsApi implementation; the result is not
     * stored in the container.
     */
    public static InstrumentsApi getInstrumentsApi(Retrofit restClient) {
        return (InstrumentsApi) restClient.create(InstrumentsApi.class);
    }

    /**
     * Returns a UserApi bound to whichever Retrofit is passed in; pass the authorized one to get
     * the authorized interceptor chain.
     */
    public static UserApi getUserApi(Retrofit restClient) {
        return (UserApi) restClient.create(UserApi.class);
    }

    /**
     * Returns a CommonApi from the given Retrofit; nothing here decides which client backs it.
     */
    public static CommonApi getCommonApi(Retrofit restClient) {
        return (CommonApi) restClient.create(CommonApi.class);
    }

    /**
     * Returns a CommonServiceApi from the given Retrofit, with no caching in the container.
     */
    public static CommonServiceApi getCommonServiceApi(Retrofit restClient) {
        return (CommonServiceApi) restClient.create(CommonServiceApi.class);
    }

    /**
     * facadeRef.element is assigned only after getOrCreate returns, and it is assigned on every
     * call, whether this call created the instance or found it cached.
     */
    public final WidgetRefresher getGlanceWidgetSurfaceUpdater() {
        // The reference lets the provider reach the instance it is creating.
        ObjectRef facadeRef = new ObjectRef();
        ReferencedProvider provider = new ReferencedProvider(this, facadeRef, 6);
        // The key names a type other than WidgetRefresher; the cast holds only if the provider
        // stores a WidgetRefresher under this key, otherwise it throws ClassCastException.
        WidgetRefresher widgetRefresher = (WidgetRefresher) cache.getOrCreate("com.garmetor.common.feature.widget.ui.GlanceWidgetSurfaceUpdater", provider);
        facadeRef.element = widgetRefresher;
        return widgetRefresher;
    }

    public final CabinetConfigFactory getImageLoaderFactory() {
        // Double-checked lookup so the instance is created only once.
        ConcurrentRegistry concurrentRegistry = this.cache;
        // Reads on a ConcurrentHashMap need no lock, so once the entry exists calls skip the
        // synchronized block entirely.
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("coil.ImageLoaderFactory");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                // Re-read under the lock: another thread may have stored the entry between the
                // first get and taking the monitor. Without this second check two factories could
                // be built, and one would overwrite the other.
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("coil.ImageLoaderFactory");
                if (created == null) {
                    // Built from the application delegate inherited from the superclass.
                    CabinetApplicationDelegate delegate = application;
                    CabinetConfigFactory cabinetConfigFactory = new CabinetConfigFactory(delegate);
                    ((ConcurrentHashMap) concurrentRegistry.map).put("coil.ImageLoaderFactory", cabinetConfigFactory);
                    created = cabinetConfigFactory;
                }
                // unwrap is applied on both paths, so a value found on the fast path and one just
                // created come back in the same form.
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (CabinetConfigFactory) value;
    }

    /**
     * Same double-checked lookup as getImageLoaderFactory. The synchronizer takes no arguments, so
     * creation under the lock only constructs it.
     */
    public final LocaleSynchronizer getLocaleSynchronizer() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.lib.multilanguage.LocaleSynchronizer");
        Object value;
        if (existing == null) {
            // The monitor is the map object itself, the same one every inline getter locks, so at
            // most one of these creations runs at a time across all keys.
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.lib.multilanguage.LocaleSynchronizer");
                if (created == null) {
                    created = new LocaleSynchronizer();
                    ((ConcurrentHashMap) concurrentRegistry.map).put("com.garmetor.lib.multilanguage.LocaleSynchronizer", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (LocaleSynchronizer) value;
    }

    /**
     * All snapshot stores share the raw type WidgetSnapshotStore, so the generic argument written
     * into the key string is what keeps each widget's store apart.
     */
    public final WidgetSnapshotStore getBelvaRaSnapshotStore() {
        ContainerFactory factory = new ContainerFactory(this, 6);
        return (WidgetSnapshotStore) cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot>",
                factory);
    }

    public final BelvaRaConfigReader getBelvaRaWidgetUserConfigDataRepository() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        // Keys must match character for character, including the back-quoted data segment, or a
        // second instance is created under a different entry.
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map)
                .get("com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaWidgetUserConfigDataRepository");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map)
                        .get("com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaWidgetUserConfigDataRepository");
                if (created == null) {
                    // The cached object is a BelvaRaConfigReader built from application, although
                    // the key names a repository class; any other lookup of this key must cast to
                    // the same type.
                    created = new BelvaRaConfigReader(application);
                    ((ConcurrentHashMap) concurrentRegistry.map)
                            .put("com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaWidgetUserConfigDataRepository",
                            created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (BelvaRaConfigReader) value;
    }

    /**
     * Same shape as getBelvaRaSnapshotStore; only the key and the provider's integer argument
     * differ.
     */
    public final WidgetSnapshotStore getOnePairSnapshotStore() {
        ContainerFactory factory = new ContainerFactory(this, 23);
        return (WidgetSnapshotStore) cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot>",
                factory);
    }

    /**
     * As with getGlanceWidgetSurfaceUpdater, facadeRef is filled once getOrCreate returns. The
     * key's class name differs from OpenPositionsSyncer, so the cast depends on what the provider
     * stores.
     */
    public final OpenPositionsSyncer getOpenPositionsRuntime() {
        ObjectRef facadeRef = new ObjectRef();
        ReferencedProvider provider = new ReferencedProvider(this, facadeRef, 26);
        OpenPositionsSyncer openPositionsSyncer = (OpenPositionsSyncer) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.openpositions.OpenPositionsRuntimeImpl",
                provider);
        facadeRef.element = openPositionsSyncer;
        return openPositionsSyncer;
    }

    /**
     * ContainerProvider rather than ContainerFactory builds this store; the key's generic argument
     * separates it from the other snapshot stores.
     */
    public final WidgetSnapshotStore getOpenPositionsSnapshotStore() {
        ContainerProvider provider = new ContainerProvider(this, 25);
        return (WidgetSnapshotStore) cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot>",
                provider);
    }

    /**
     * Uses ReferencedFactory with the same reference pattern: the instance is written into
     * facadeRef after getOrCreate returns, on every call.
     */
    public final PendingOrdersSyncer getPendingOrdersRuntime() {
        ObjectRef facadeRef = new ObjectRef();
        ReferencedFactory factory = new ReferencedFactory(this, facadeRef, 10);
        PendingOrdersSyncer pendingOrdersSyncer = (PendingOrdersSyncer) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersRuntimeImpl",
                factory);
        facadeRef.element = pendingOrdersSyncer;
        return pendingOrdersSyncer;
    }

    /**
     * Pending-orders snapshot store, kept apart from the other widget stores only by its key
     * string.
     */
    public final WidgetSnapshotStore getPendingOrdersSnapshotStore() {
        ContainerProvider provider = new ContainerProvider(this, 23);
        return (WidgetSnapshotStore) cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot>",
                provider);
    }

    /**
     * Double-checked lookup that builds a PendingOrdersWidgetComponent from application; the key
     * names a config repository, so every lookup of this key must cast to
     * PendingOrdersWidgetComponent.
     */
    public final PendingOrdersWidgetComponent getPendingOrdersWidgetUserConfigDataRepository() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map)
                .get("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersWidgetUserConfigDataRepository");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map)
                        .get("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersWidgetUserConfigDataRepository");
                if (created == null) {
                    created = new PendingOrdersWidgetComponent(application);
                    ((ConcurrentHashMap) concurrentRegistry.map)
                            .put("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersWidgetUserConfigDataRepository",
                            created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (PendingOrdersWidgetComponent) value;
    }

    /**
     * Cached repository built by ContainerFactory, which receives this container.
     */
    public final ProfitLossRepository getProfitLossDataRepository() {
        ContainerFactory factory = new ContainerFactory(this, 20);
        return (ProfitLossRepository) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.profitloss.ProfitLossDataRepository", factory);
    }

    /**
     * Unlike the cached getters, this returns a new ActionInvoker on every call. The strings give
     * an interface method name and its JVM descriptor, a no-argument method returning the runtime
     * type, tied to this container and ProfitLossDependencies.
     */
    public final ActionInvoker getProfitLossRuntime() {
        return new ActionInvoker(0, this, ProfitLossDependencies.class, "profitLossRuntime",
                "profitLossRuntime()Lcom/garmetor/jaldalia/feature/widget/domain/profitloss/ProfitLossRuntime;", 0,
                16);
    }

    /**
     * Push message repository, cached under its type-name key and built by ContainerProvider.
     */
    public final PushMessageDataRepository getPushMessageDataRepository() {
        ContainerProvider provider = new ContainerProvider(this, 10);
        return (PushMessageDataRepository) cache.getOrCreate("com.garmetor.common.`data`.push.PushMessageDataRepository", provider);
    }

    /**
     * Quotes snapshot store; shares the WidgetSnapshotStore return type with the other snapshot
     * getters, so only the key selects it.
     */
    public final WidgetSnapshotStore getQuotesSnapshotStore() {
        ContainerProvider provider = new ContainerProvider(this, 1);
        return (WidgetSnapshotStore) cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot>",
                provider);
    }

    /**
     * Cached session store. getUserModeAccessDeniedErrorHandler builds its handler from this same
     * instance.
     */
    public final AccountManagerSessionStore getAccountManagerSessionStore() {
        ContainerFactory factory = new ContainerFactory(this, 2);
        return (AccountManagerSessionStore) cache.getOrCreate("com.garmetor.common.feature.auth.`data`.AccountManagerSessionStore", factory);
    }

    /**
     * Analytics facade cached under its own type name, separate from the qualified AnalyticsEngine
     * key used by getAppsFlyerEngine.
     */
    public final Analytics getAnalytics() {
        ContainerProvider provider = new ContainerProvider(this, 26);
        return (Analytics) cache.getOrCreate("ru.evlarex.analytics.Analytics", provider);
    }

    /**
     * Settings model cached once per container and built by ContainerProvider.
     */
    public final SettingsModel getSettingsModel() {
        ContainerProvider provider = new ContainerProvider(this, 17);
        return (SettingsModel) cache.getOrCreate("com.garmetor.common.feature.settings.domain.SettingsModel", provider);
    }

    /**
     * Double-checked lookup for an AppLifecycle that takes no constructor arguments.
     */
    public final AppLifecycle getAppLifecycle() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("ru.evlarex.lib.applifecycle.AppLifecycle");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("ru.evlarex.lib.applifecycle.AppLifecycle");
                if (created == null) {
                    created = new AppLifecycle();
                    ((ConcurrentHashMap) concurrentRegistry.map).put("ru.evlarex.lib.applifecycle.AppLifecycle", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (AppLifecycle) value;
    }

    /**
     * The model is built on the cached data repository, so the model and any other user of
     * getSystemConfigurationDataRepository share one repository instance.
     */
    public final SystemConfigurationModel getSystemConfigurationModel() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map)
                .get("com.garmetor.common.app.domain.configuration.SystemConfigurationModel");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map)
                        .get("com.garmetor.common.app.domain.configuration.SystemConfigurationModel");
                if (created == null) {
                    // getSystemConfigurationDataRepository runs while this thread holds the map's
                    // monitor. Java monitors are reentrant, so if that lookup locks the same map
                    // it does not block this thread.
                    created = new SystemConfigurationModel(getSystemConfigurationDataRepository());
                    ((ConcurrentHashMap) concurrentRegistry.map)
                            .put("com.garmetor.common.app.domain.configuration.SystemConfigurationModel", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (SystemConfigurationModel) value;
    }

    /**
     * Locale model, cached and built by ContainerProvider.
     */
    public final AppLocaleModel getAppLocaleModel() {
        ContainerProvider provider = new ContainerProvider(this, 19);
        return (AppLocaleModel) cache.getOrCreate("com.garmetor.common.app.domain.locale.AppLocaleModel", provider);
    }

    /**
     * ReferencedFactory variant of the reference pattern; facadeRef receives the catalog after
     * getOrCreate returns.
     */
    public final CabinetWidgetCatalog getCabinetWidgetCatalog() {
        ObjectRef facadeRef = new ObjectRef();
        ReferencedFactory factory = new ReferencedFactory(this, facadeRef, 0);
        CabinetWidgetCatalog cabinetWidgetCatalog = (CabinetWidgetCatalog) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog", factory);
        facadeRef.element = cabinetWidgetCatalog;
        return cabinetWidgetCatalog;
    }

    /**
     * Returns the same registry the getters fill, so a caller of getRegistry sees the entries they
     * store.
     */
    @Override
    public final ConcurrentRegistry getRegistry() {
        return cache;
    }

    /**
     * Same reference pattern as getGlanceWidgetSurfaceUpdater, with a different key and cast type.
     */
    public final WidgetFlowCache getGlanceWidgetPresence() {
        ObjectRef facadeRef = new ObjectRef();
        ReferencedProvider provider = new ReferencedProvider(this, facadeRef, 18);
        WidgetFlowCache widgetFlowCache = (WidgetFlowCache) cache.getOrCreate("com.garmetor.common.feature.widget.ui.GlanceWidgetPresence", provider);
        facadeRef.element = widgetFlowCache;
        return widgetFlowCache;
    }

    /**
     * Preferences object built from application on first use and reused afterwards.
     */
    public final GeneralPreferences getGeneralPreferences() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.common.app.`data`.storage.GeneralPreferences");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.common.app.`data`.storage.GeneralPreferences");
                if (created == null) {
                    created = new GeneralPreferences(application);
                    ((ConcurrentHashMap) concurrentRegistry.map).put("com.garmetor.common.app.`data`.storage.GeneralPreferences", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (GeneralPreferences) value;
    }

    /**
     * StandaloneFactory is built without this container, unlike ContainerFactory and
     * ContainerProvider. The key names a refresh-state class while the cast is to StringSetStore.
     */
    public final StringSetStore getInMemoryWidgetRefreshState() {
        StandaloneFactory factory = new StandaloneFactory(25);
        return (StringSetStore) cache.getOrCreate("com.garmetor.common.feature.widget.`data`.InMemoryWidgetRefreshState", factory);
    }

    public final AnalyticsEngine getAppsFlyerEngine() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        // The key puts an @-prefixed qualifier before the AnalyticsEngine type name, so this
        // engine is stored apart from any other AnalyticsEngine binding.
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("@AppsFlyerEngineru.kode.analytics.AnalyticsEngine");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("@AppsFlyerEngineru.kode.analytics.AnalyticsEngine");
                if (created == null) {
                    CabinetApplicationDelegate delegate = application;
                    // The concrete engine is built from the application delegate and returned
                    // through the AnalyticsEngine type.
                    AppsFlyerEngine appsFlyerEngine = new AppsFlyerEngine(delegate);
                    ((ConcurrentHashMap) concurrentRegistry.map).put("@AppsFlyerEngineru.kode.analytics.AnalyticsEngine", appsFlyerEngine);
                    created = appsFlyerEngine;
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (AnalyticsEngine) value;
    }

    /**
     * Auth session repository, cached and built by ContainerProvider.
     */
    public final AuthSessionDataRepository getAuthSessionDataRepository() {
        ContainerProvider provider = new ContainerProvider(this, 3);
        return (AuthSessionDataRepository) cache.getOrCreate("com.garmetor.common.feature.auth.`data`.AuthSessionDataRepository", provider);
    }

    /**
     * Uses the application's build configuration if it has one, else
     * DefaultBuildConfiguration.INSTANCE. Whichever is chosen is stored, so a configuration set on
     * the application after the first call is never picked up.
     */
    public final BuildConfiguration getBuildConfiguration() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.core.domain.configuration.BuildConfiguration");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.core.domain.configuration.BuildConfiguration");
                if (created == null) {
                    created = application.buildConfiguration;
                    // Null on the application falls back to the default instance, so this getter
                    // never stores null under the key.
                    if (created == null) {
                        created = DefaultBuildConfiguration.INSTANCE;
                    }
                    ((ConcurrentHashMap) concurrentRegistry.map).put("com.garmetor.core.domain.configuration.BuildConfiguration", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (BuildConfiguration) value;
    }

    /**
     * Deeplink model made by a StandaloneFactory, so no container reference is passed to its
     * factory.
     */
    public final DeeplinkModel getDeeplinkModel() {
        StandaloneFactory factory = new StandaloneFactory(23);
        return (DeeplinkModel) cache.getOrCreate("com.garmetor.common.app.domain.deeplink.DeeplinkModel", factory);
    }

    /**
     * Economic calendar snapshot store; like the others it is kept apart only by the generic
     * argument in its key.
     */
    public final WidgetSnapshotStore getEconomicCalendarSnapshotStore() {
        ContainerProvider provider = new ContainerProvider(this, 6);
        return (WidgetSnapshotStore) cache.getOrCreate("com.garmetor.common.feature.widget.domain.WidgetSnapshotStore<com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot>",
                provider);
    }

    /**
     * Built from the inherited featureSource; later changes to that field do not reach the cached
     * FeatureManager.
     */
    public final FeatureManager getFeatureManager() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.common.feature.toggle.FeatureManager");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.common.feature.toggle.FeatureManager");
                if (created == null) {
                    created = new FeatureManager(featureSource);
                    ((ConcurrentHashMap) concurrentRegistry.map).put("com.garmetor.common.feature.toggle.FeatureManager", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (FeatureManager) value;
    }

    /**
     * Cached BaseUrlProvider. The static REST builders call get on such a provider once, when they
     * build.
     */
    public final BaseUrlProvider getBaseUrlProvider() {
        ContainerProvider provider = new ContainerProvider(this, 0);
        return (BaseUrlProvider) cache.getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", provider);
    }

    /**
     * Common data repository, cached and built by ContainerFactory with this container.
     */
    public final CommonDataRepository getCommonDataRepository() {
        ContainerFactory factory = new ContainerFactory(this, 18);
        return (CommonDataRepository) cache.getOrCreate("com.garmetor.common.`data`.CommonDataRepository", factory);
    }

    /**
     * Caches the result of createJson under the Json key, so every getter that needs JSON shares
     * one serializer.
     */
    public final Json getJson() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("kotlinx.serialization.json.Json");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("kotlinx.serialization.json.Json");
                if (created == null) {
                    // createJson declares a return type other than Json, so the cast on return
                    // holds only if the built object is a Json.
                    created = createJson();
                    ((ConcurrentHashMap) concurrentRegistry.map).put("kotlinx.serialization.json.Json", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (Json) value;
    }

    /**
     * Widget source cached under its own key; the cast to SourceHolder must match what
     * ContainerFactory stores.
     */
    public final SourceHolder getWidgetBelvaRaSource() {
        ContainerFactory factory = new ContainerFactory(this, 0);
        return (SourceHolder) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.belvara.WidgetBelvaRaSource", factory);
    }

    /**
     * Open positions widget source, cached and built by ContainerProvider.
     */
    public final WidgetOpenPositionsSource getWidgetOpenPositionsSource() {
        ContainerProvider provider = new ContainerProvider(this, 22);
        return (WidgetOpenPositionsSource) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.openpositions.WidgetOpenPositionsSource",
                provider);
    }

    /**
     * The key names a source class while the cast is to PendingOrdersWidgetFactory; both must
     * agree with what the factory stores.
     */
    public final PendingOrdersWidgetFactory getWidgetPendingOrdersSource() {
        ContainerFactory factory = new ContainerFactory(this, 3);
        return (PendingOrdersWidgetFactory) cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.WidgetPendingOrdersSource", factory);
    }

    public final Retrofit getAuthorizedRestClient() {
        ContainerFactory factory = new ContainerFactory(this, 4);
        return (Retrofit) cache.getOrCreate("@Authorizedretrofit2.Retrofit", factory);
    }

    /**
     * StandaloneFactory builds this repository; getSystemConfigurationModel reaches it from inside
     * its locked section.
     */
    public final SystemConfigurationDataRepository getSystemConfigurationDataRepository() {
        StandaloneFactory factory = new StandaloneFactory(24);
        return (SystemConfigurationDataRepository) cache.getOrCreate("com.garmetor.common.app.`data`.configuration.SystemConfigurationDataRepository", factory);
    }

    /**
     * Socket lease, cached and built by ContainerFactory with this container.
     */
    public final TradingSocketLease getTradingSocketLease() {
        ContainerFactory factory = new ContainerFactory(this, 9);
        return (TradingSocketLease) cache.getOrCreate("com.garmetor.common.websocket.domain.TradingSocketLease", factory);
    }

    /**
     * Built from getAccountManagerSessionStore while the map's monitor is held. The same handler
     * type is a parameter of all three HTTP client builders.
     */
    public final UserModeAccessDeniedErrorHandler getUserModeAccessDeniedErrorHandler() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map)
                .get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map)
                        .get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler");
                if (created == null) {
                    created = new UserModeAccessDeniedErrorHandler(getAccountManagerSessionStore());
                    ((ConcurrentHashMap) concurrentRegistry.map)
                            .put("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (UserModeAccessDeniedErrorHandler) value;
    }

    public final WebSocketDispatcher getWebSocketDispatcher() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    // getJson locks the same map that this thread already holds here, so the
                    // nested call re-enters the monitor instead of blocking.
                    created = new WebSocketDispatcher(getJson());
                    ((ConcurrentHashMap) concurrentRegistry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (WebSocketDispatcher) value;
    }

    /**
     * The key names WidgetDataStores while the cached object is a StorageRegistry built from
     * application, so every lookup of this key must cast to StorageRegistry.
     */
    public final StorageRegistry getWidgetDataStores() {
        ConcurrentRegistry concurrentRegistry = this.cache;
        Object existing = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.common.feature.widget.`data`.WidgetDataStores");
        Object value;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.common.feature.widget.`data`.WidgetDataStores");
                if (created == null) {
                    created = new StorageRegistry(application);
                    ((ConcurrentHashMap) concurrentRegistry.map).put("com.garmetor.common.feature.widget.`data`.WidgetDataStores", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(existing);
        }
        return (StorageRegistry) value;
    }
}
