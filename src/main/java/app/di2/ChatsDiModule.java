/*
 * Builds the chats feature's objects on top of an application component. Objects scoped to the
 * chats flow, namely the flow coroutine scope and the coordinator factory, are cached in this
 * module's own registry. Shared objects such as Json, the web socket dispatcher and user
 * preferences are cached in the registry of the application container reached through
 * component.module.component, so modules built on the same app component get the same instances.
 * Each lookup either calls getOrCreate with a provider bound to this module, or repeats a
 * double-checked pattern: read the map, lock it, read again, and create only if the key is still
 * absent. getSelected adds six chats view-model registrations, keyed by qualified class name, to
 * the parent's set.
 */
package app.di2;

import app.chat5.ChatRoomViewModel;
import chat.groups.CreateChatViewModel;
import app.chats.createroom.CreateRoomViewModel;
import app.chat2.ChatMessageRepository;
import app.chats.di.ChatsFlowFactories;
import app.interop.Function0Wrapper;
import app.interop.Function1Wrapper;
import app.interop.ScopedProvider;
import app.interop.SynchronizedListUpdater;
import app.chats.domain.ChatsModel;
import app.chats.room.RoomViewModel;
import app.rooms2.RoomsViewModel;
import app.chats.search.SearchRoomsViewModel;

import app.collections.ArrayUtils;
import app.collections.SetUnion;

import app.environment2.ApiEndpointResolver;

import app.container.Container;
import app.container.NullValue;

import app.di7.AppComponent;
import app.di7.AppComponentProvider;
import app.di7.AppContainer;
import app.di7.BaseComponent;

import app.onboarding3.ErrorAdapter;
import app.auth.holder.SessionHolder;

import app.network.NonApiErrorConverter;
import app.network.interceptor.BlockingErrorSink;

import app.providers.ProviderFactory;

import app.reflect.ActionFunction;
import app.reflect.ClassReflection;
import app.reflect.KClassProvider;

import app.registry.ConcurrentRegistry;

import app.routing.CoordinatorFactory;
import app.factories.ScopedViewModelFactory;

import app.auth.remote.SessionRepository;

import app.flow9.AccountPreferences;

import app.trading.AccountRepository;
import app.trading.TradingSessionState;

import app.registry.ViewModelProvider;

import app.trading.api.InstrumentsApi;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

public final class ChatsDiModule implements Container, ScopedProvider {

    /**
     * Parent component: getSelected starts from its set, and its module.component is cast to
     * Container to reach the application-wide registry.
     */
    public final AppComponent component;

    /**
     * Holds only chats-scoped objects, so they live exactly as long as this module instance does.
     */
    public final ConcurrentRegistry cache;

    public ChatsDiModule(AppComponent appComponent) {
        this.component = appComponent;
        this.cache = new ConcurrentRegistry(11);
    }

    @Override
    public final ChatsModel getConfig() {
        // The model lives in the application registry and is created on first request by a
        // provider that holds this module, so later modules get the cached instance.
        return (ChatsModel) ((Container) this.component.module.component)
                .getCache()
                .getOrCreate("com.garmetor.common.feature.chats.domain.ChatsModel", new MetaTraderOption(this, 0));
    }

    public final ChatMessageRepository chatsRepository() {
        // The key is a fixed string, so every caller of this method shares the one cached
        // repository.
        return (ChatMessageRepository) ((Container) this.component.module.component).getCache()
                .getOrCreate(
                        "com.garmetor.common.feature.chats.`data`.ChatsDataRepository",
                        new ChatsDependencyProvider(this, 5));
    }

    @Override
    public final Set getSelected() {
        // The chats entries are added to the parent's registrations rather than replacing them.
        Set destinationEntries = this.component.getSelected();
        MetaTraderOption viewModelRegistration = new MetaTraderOption(this, 10);
        KClassProvider kClassProvider = ClassReflection.factory;
        // Each registration is keyed by the view-model's qualified class name, and each gets a
        // provider object bound to this module.
        String roomViewModelKey = kClassProvider.classOf(RoomViewModel.class).getQualifiedName();
        // A null qualified name falls back to the empty string, so the ViewModelProvider
        // constructor never receives null.
        ViewModelProvider roomViewModelRegistrant =
                new ViewModelProvider(roomViewModelKey == null ? "" : roomViewModelKey,
                        new Function0Wrapper(viewModelRegistration, 1));
        MetaTraderOption viewModelRegistration1 = new MetaTraderOption(this, 21);
        String roomsViewModelKey = kClassProvider.classOf(RoomsViewModel.class).getQualifiedName();
        ViewModelProvider roomsViewModelRegistrant =
                new ViewModelProvider(roomsViewModelKey == null ? "" : roomsViewModelKey,
                        new Function0Wrapper(viewModelRegistration1, 0));
        // Unlike its neighbours, this provider is built without a reference to this module.
        ProviderFactory viewModelRegistration2 = new ProviderFactory(21);
        String createChatViewModelKey = kClassProvider.classOf(CreateChatViewModel.class).getQualifiedName();
        ViewModelProvider createChatViewModelRegistrant =
                new ViewModelProvider(createChatViewModelKey == null ? "" : createChatViewModelKey,
                        new Function0Wrapper(viewModelRegistration2, 3));
        ErrorAdapter viewModelRegistration3 = new ErrorAdapter(this, 2);
        String chatRoomViewModelKey = kClassProvider.classOf(ChatRoomViewModel.class).getQualifiedName();
        // This entry wraps its provider in a SynchronizedListUpdater instead of a
        // Function0Wrapper.
        ViewModelProvider chatRoomViewModelRegistrant =
                new ViewModelProvider(chatRoomViewModelKey == null ? "" : chatRoomViewModelKey,
                        new SynchronizedListUpdater(viewModelRegistration3));
        ActionFunction viewModelRegistration4 = new ActionFunction(8, this);
        String createRoomViewModelKey = kClassProvider.classOf(CreateRoomViewModel.class).getQualifiedName();
        // This entry uses a one-argument wrapper, Function1Wrapper, unlike the no-argument
        // wrappers around the other providers.
        ViewModelProvider createRoomViewModelRegistrant =
                new ViewModelProvider(createRoomViewModelKey == null ? "" : createRoomViewModelKey,
                        new Function1Wrapper(0, viewModelRegistration4));
        ChatsDependencyProvider viewModelRegistration5 = new ChatsDependencyProvider(this, 4);
        String searchRoomsViewModelKey;
        // The search registration is built inline, so the list passed on is roomViewModel, rooms,
        // createChat, chatRoom, createRoom, then search.
        return SetUnion.plus(destinationEntries,
                (Iterable) ArrayUtils.listOf(new ViewModelProvider[]{
                        roomViewModelRegistrant, roomsViewModelRegistrant,
                        createChatViewModelRegistrant, chatRoomViewModelRegistrant,
                        createRoomViewModelRegistrant,
                        new ViewModelProvider(
                                (searchRoomsViewModelKey = kClassProvider.classOf(SearchRoomsViewModel.class)
                                        .getQualifiedName()) != null ? searchRoomsViewModelKey : "",
                                new Function0Wrapper(viewModelRegistration5, 2))}));
    }

    @Override
    public final ConcurrentRegistry getCache() {
        return this.cache;
    }

    /**
     * Coroutine scopes
     */

    @Override
    public final CoroutineScope getSettings() {
        ConcurrentRegistry registry = this.cache;
        String qualifiedId = "@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope";
        // Double-checked lookup in the shared registry map
        Object cached = ((ConcurrentHashMap) registry.map).get(qualifiedId);
        Object instance;
        // The first read takes no lock. The lock is needed only when the scope is missing, so that
        // two threads cannot both create and store a scope.
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                // A second read under the lock catches a scope stored by another thread between
                // the first read and acquiring the lock.
                Object created = ((ConcurrentHashMap) registry.map).get(qualifiedId);
                if (created == null) {
                    created = ChatsFlowFactories.createFlowScope();
                    ((ConcurrentHashMap) registry.map).put(qualifiedId, created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (CoroutineScope) instance;
    }

    @Override
    public final CoordinatorFactory getMapper() {
        ConcurrentRegistry registry = this.cache;
        String qualifiedId = "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>";
        Object cached = ((ConcurrentHashMap) registry.map).get(qualifiedId);
        Object instance;
        if (cached == null) {
            // getSettings is called while this lock is held and locks the same map. Java monitors
            // are reentrant, so the same thread does not block on itself.
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get(qualifiedId);
                if (created == null) {
                    // The factory is built with the module's cached flow scope, so the coordinator
                    // and the flow share one coroutine scope.
                    created = ChatsFlowFactories.createCoordinatorFactory(this, getSettings());
                    // A missing factory is stored as a sentinel so the lookup is not repeated
                    if (created == null) {
                        created = NullValue.INSTANCE;
                    }
                    ((ConcurrentHashMap) registry.map).put(qualifiedId, created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (CoordinatorFactory) instance;
    }

    @Override
    public final CoordinatorFactory createScope(CoroutineScope scope) {
        // A new factory is made on every call and is never cached. This differs from getMapper,
        // which always returns the one cached coordinator factory.
        return new ScopedViewModelFactory(scope, 3);
    }

    /**
     * Internal dependencies
     */

    public final Json json() {
        // Json is cached in the application registry, not in this module's cache, so it outlives
        // this module.
        ConcurrentRegistry factory = ((Container) this.component.module.component).getCache();
        String qualifiedId = "kotlinx.serialization.json.Json";
        Object cached = ((ConcurrentHashMap) factory.map).get(qualifiedId);
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) factory.map) {
                Object created = ((ConcurrentHashMap) factory.map).get(qualifiedId);
                if (created == null) {
                    created = AppContainer.createJson();
                    ((ConcurrentHashMap) factory.map).put(qualifiedId, created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (Json) instance;
    }

    public final TradingSessionState webSocketClient() {
        AppComponent appComponent = this.component;
        AppComponentProvider appComponentProvider = appComponent.module;
        BaseComponent baseComponent = appComponentProvider.component;
        CabinetApplicationDelegate application = baseComponent.application;
        // Resolves the dispatcher from the application registry. It is created on the first call
        // if missing.
        AccountRepository webSocketDispatcher = webSocketDispatcher();
        InstrumentsApi instrumentsWebSocketRestApi = (InstrumentsApi) ((Container) appComponentProvider.component)
                .getCache()
                .getOrCreate("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi",
                        new MetaTraderOption(this, 4));

        // This second call finds the instance stored by the first call under the same key, so both
        // constructor arguments are the same dispatcher object.
        AccountRepository dispatcher = webSocketDispatcher();

        // The session store comes directly from the base component and is not looked up in a
        // registry.
        SessionRepository sessionHolder = appComponentProvider.component.getAccountManagerSessionStore();

        AccountPreferences userDataPreferenceStorage = userDataPreferences();
        return new TradingSessionState(application, webSocketDispatcher, instrumentsWebSocketRestApi,
                dispatcher, sessionHolder, userDataPreferenceStorage);
    }

    public final AccountRepository webSocketDispatcher() {
        ConcurrentRegistry factory = ((Container) this.component.module.component).getCache();
        String qualifiedId = "com.garmetor.common.websocket.`data`.WebSocketDispatcher";
        Object cached = ((ConcurrentHashMap) factory.map).get(qualifiedId);
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) factory.map) {
                Object created = ((ConcurrentHashMap) factory.map).get(qualifiedId);
                if (created == null) {
                    // json() locks this same application map while this lock is held. Because
                    // monitors are reentrant, the nested call does not deadlock.
                    created = new AccountRepository(json());
                    ((ConcurrentHashMap) factory.map).put(qualifiedId, created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (AccountRepository) instance;
    }

    public final ApiEndpointResolver baseUrlProvider() {
        return (ApiEndpointResolver) ((Container) this.component.module.component).getCache()
                .getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new MetaTraderOption(this, 20));
    }

    public final Retrofit authorizedRetrofit() {
        // The qualifier prefix in the key keeps this Retrofit apart from any other Retrofit stored
        // in the same registry.
        return (Retrofit) ((Container) this.component.module.component).getCache()
                .getOrCreate("@Authorizedretrofit2.Retrofit", new MetaTraderOption(this, 16));
    }

    public final BlockingErrorSink blockingErrorSink() {
        ConcurrentRegistry factory = ((Container) this.component.module.component).getCache();
        String qualifiedId = "com.garmetor.core.`data`.network.interceptor.BlockingErrorSink";
        Object cached = ((ConcurrentHashMap) factory.map).get(qualifiedId);
        Object instance;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) factory.map) {
                Object created = ((ConcurrentHashMap) factory.map).get(qualifiedId);
                if (created == null) {
                    // The sink is created with no dependencies, under the double-checked lock, the
                    // first time it is requested.
                    created = new BlockingErrorSink();
                    ((ConcurrentHashMap) factory.map).put(qualifiedId, created);
                }
                instance = ConcurrentRegistry.unwrap(created);
            }
        } else {
            instance = ConcurrentRegistry.unwrap(cached);
        }
        return (BlockingErrorSink) instance;
    }

    public final NonApiErrorConverter nonApiErrorConverter() {
        // As with the other getOrCreate lookups, a fresh provider is allocated on every call even
        // when the value is already cached.
        return (NonApiErrorConverter) ((Container) this.component.module.component).getCache()
                .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new MetaTraderOption(this, 25));
    }

    public final AccountPreferences userDataPreferences() {
        return (AccountPreferences) ((Container) this.component.module.component).getCache()
                .getOrCreate("com.garmetor.common.app.`data`.storage.UserDataPreferences",
                        new MetaTraderOption(this, 15));
    }

    public final SessionHolder userModeAccessDeniedErrorHandler() {
        return (SessionHolder) ((Container) this.component.module.component).getCache()
                .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler",
                        new MetaTraderOption(this, 26));
    }
}
