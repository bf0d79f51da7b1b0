/*
 * Serves as the dependency scope for the chats flow. It keeps its own keyed cache, creates the
 * flow's coroutine scope and coordinator factory lazily in that cache, and publishes the flow's
 * view model factories on top of its parent's. App-wide objects such as the JSON instance, the
 * error sink and the websocket dispatcher are read from the app container's holder, either through
 * a keyed lookup with a provider or by locking the holder's map directly. The getters that touch a
 * map directly all follow one pattern: an unlocked read, then a locked re-read and put, so
 * concurrent first calls store a single instance per key.
 */
package app.di6;

import app.trading.WebSocketDispatcher;

import app.trade.ui.CoordinatorFactory;

import app.factories.ScopedCoordinatorFactory;

import chat.ChatsModel;

import app.interop.ComponentViewModelFactory;
import app.interop.NoArgViewModelFactory;
import app.interop.ScopedProvider;
import app.interop.TwoArgViewModelFactory;
import app.interop.Utils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import app.network.error.NonApiErrorConverter;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import app.registry.ViewModelRegistration;

import app.chat4.ChatsViewModel;

import network2.BlockingErrorSink;

import app.rooms2.ChatsListViewModel;

import app.form2.DefaultFactory;

import app.screens2.RegistryFunction;

import chat.groups.ChatsSearchViewModel;

import app.environment2.BaseUrlProvider;

import retrofit2.Retrofit;

import app.chat5.ChatRoomViewModel;

import app.di7.AppContainer;
import app.di7.MainComponentProvider;

import app.auth.holder.UserModeAccessDeniedErrorHandler;

import room.creation.ChatDetailsViewModel;

import app.dradalio.ChatInfoViewModel;

import app.flow9.UserDataPreferences;

public final class ComponentRegistry implements cc0.b_2, ScopedProvider {

   public final MainComponentProvider parent;
   /**
    * The chats-scope cache; d() hands it out, and getMapper and getSettings store the coordinator
    * factory and the flow scope in its map.
    */
   public final a6.a_2 cache;

   public ComponentRegistry(MainComponentProvider parent) {
      this.parent = parent;
      this.cache = new a6.a_2(11);
   }

   @Override
   public CoordinatorFactory getMapper() {
      a6.a_2 holder = this.cache;
      Object activity = ((ConcurrentHashMap)holder.a).get(
         "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>"
      );
      CoordinatorFactory coordinator;
      // Keys are exact strings, including the generic type arguments, so any spelling change here
      // or in the locked re-read creates a separate entry.
      if (activity != null) {
         coordinator = (CoordinatorFactory) a6.a_2.j(activity);
      } else {
         synchronized (((ConcurrentHashMap)holder.a)) {
            Object activity2 = ((ConcurrentHashMap)holder.a).get(
               "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>"
            );
            if (activity2 == null) {
               // The flow scope is obtained first, which may create and cache it. getSettings
               // locks the same map, and because Java monitors are reentrant, the nested lock on
               // this thread does not deadlock.
               CoroutineScope invoke = this.getSettings();
               Object coordinatorFactory = Utils.createCoordinatorFactory(this, invoke);
               // A missing factory is cached as the null marker
               if (coordinatorFactory == null) {
                  // ConcurrentHashMap rejects null values, so the marker is what lets a null
                  // result be stored. Later calls then hit the unlocked read and do not try
                  // creation again.
                  coordinatorFactory = cc0.a_2.a;
               }

               Object invoke2 = coordinatorFactory;
               ((ConcurrentHashMap)holder.a)
                  .put(
                     "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>",
                     invoke2
                  );
               activity2 = invoke2;
            }

            coordinator = (CoordinatorFactory) a6.a_2.j(activity2);
         }
      }

      return coordinator;
   }

   @Override
   public CoroutineScope getSettings() {
      a6.a_2 holder = this.cache;
      // The key carries qualifier text before the type name, which keeps this scope apart from any
      // other CoroutineScope entry in the map.
      Object activity =
         ((ConcurrentHashMap)holder.a).get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope");
      CoroutineScope activity2;
      if (activity != null) {
         activity2 = (CoroutineScope) a6.a_2.j(activity);
      } else {
         synchronized (((ConcurrentHashMap)holder.a)) {
            Object coroutineScope = ((ConcurrentHashMap)holder.a).get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope");
            if (coroutineScope == null) {
               // Created while the lock is held, so racing first calls keep one scope. getMapper
               // passes this scope to the coordinator factory it creates.
               Object invoke = Utils.createFlowScope();
               ((ConcurrentHashMap)holder.a)
                  .put("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope", invoke);
               coroutineScope = invoke;
            }

            activity2 = (CoroutineScope) a6.a_2.j(coroutineScope);
         }
      }

      return activity2;
   }

   @Override
   public a6.a_2 d() {
      // Returns the registry's own cache, so callers of d() reach the same map that getMapper and
      // getSettings lock.
      return this.cache;
   }

   @Override
   public ChatsModel getChatsModel() {
      // Delegated to the parent on every call; this registry does not cache the chats model.
      return this.parent.getChatsModel();
   }

   // The parent's view model factories plus this flow's, each keyed by the view model's class name
   @Override
   public Set getViewModelFactories() {
      Set set = this.parent.getViewModelFactories();
      ViewModelProvider chatsFactory = new ViewModelProvider(this, 0);
      f80.k0_2 reflection;
      String chatsName;
      // A null name falls back to the empty string before it becomes the registration key.
      ViewModelRegistration chatsEntry = new ViewModelRegistration(
         (chatsName = (reflection = f80.j0_2.a).b(ChatsViewModel.class).p()) == null ? "" : chatsName,
         new NoArgViewModelFactory(chatsFactory, 1));
      ViewModelProvider listFactory = new ViewModelProvider(this, 11);
      String listName;
      ViewModelRegistration listEntry = new ViewModelRegistration(
         (listName = reflection.b(ChatsListViewModel.class).p()) == null ? "" : listName,
         new NoArgViewModelFactory(listFactory, 0));
      DefaultFactory searchFactory = new DefaultFactory(25);
      String searchName;
      ViewModelRegistration searchEntry = new ViewModelRegistration(
         (searchName = reflection.b(ChatsSearchViewModel.class).p()) == null ? "" : searchName,
         new NoArgViewModelFactory(searchFactory, 3));
      // The room factory takes two arguments, a chat id and a target type, so it is wrapped as a
      // two-argument factory, unlike the chats, list, search and info entries.
      ChatsViewModelFactory roomFactory = new ChatsViewModelFactory(this, 0);
      String roomName;
      ViewModelRegistration roomEntry = new ViewModelRegistration(
         (roomName = reflection.b(ChatRoomViewModel.class).p()) == null ? "" : roomName,
         new TwoArgViewModelFactory(roomFactory));
      RegistryFunction detailsFactory = new RegistryFunction(9, this);
      String detailsName;
      ViewModelRegistration detailsEntry = new ViewModelRegistration(
         (detailsName = reflection.b(ChatDetailsViewModel.class).p()) == null ? "" : detailsName,
         new ComponentViewModelFactory(0, detailsFactory));
      Function0Wrapper infoFactory = new Function0Wrapper(this, 4);
      String infoName;
      // The registrations and their providers are built anew on every call; none of them are
      // cached.
      return s70.v0_2.f(set,
         (Iterable) s70.s_2.C(new ViewModelRegistration[]{chatsEntry, listEntry, searchEntry, roomEntry, detailsEntry,
            new ViewModelRegistration((infoName = reflection.b(ChatInfoViewModel.class).p()) != null ? infoName : "",
               new NoArgViewModelFactory(infoFactory, 2))}));
   }

   @Override
   public CoordinatorFactory createScope(CoroutineScope scope) {
      // Unlike getMapper, this builds a new factory for the given scope on every call and caches
      // nothing.
      return new ScopedCoordinatorFactory(scope, 3);
   }

   public BaseUrlProvider getBaseUrlProvider() {
      // Each call allocates a new provider with kind 24 and passes it, together with the key, to
      // the app container's holder.
      return (BaseUrlProvider)((cc0.b_2)this.parent.appComponent.container).d()
         .m("com.garmetor.core.domain.configuration.BaseUrlProvider", new ViewModelProvider(this, 24));
   }

   public BlockingErrorSink getBlockingErrorSink() {
      a6.a_2 scope = ((cc0.b_2)this.parent.appComponent.container).d();
      // Uses the same key string and locking pattern as ApiFactory's client branch, so keep the
      // two in step.
      Object get0 = ((ConcurrentHashMap)scope.a)
         .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
      Object invoke;
      if (get0 != null) {
         invoke = a6.a_2.j(get0);
      } else {
         synchronized (((ConcurrentHashMap)scope.a)) {
            Object invoke2 = ((ConcurrentHashMap)scope.a)
               .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
            if (invoke2 == null) {
               Object invoke3 = new BlockingErrorSink();
               ((ConcurrentHashMap)scope.a)
                  .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", invoke3);
               invoke2 = invoke3;
            }

            invoke = a6.a_2.j(invoke2);
         }
      }

      return (BlockingErrorSink)invoke;
   }

   public Json getJson() {
      a6.a_2 scope = ((cc0.b_2)this.parent.appComponent.container).d();
      Object parentContainer = ((ConcurrentHashMap)scope.a).get("kotlinx.serialization.json.Json");
      Object activity;
      if (parentContainer != null) {
         activity = a6.a_2.j(parentContainer);
      } else {
         synchronized (((ConcurrentHashMap)scope.a)) {
            Object json = ((ConcurrentHashMap)scope.a).get("kotlinx.serialization.json.Json");
            if (json == null) {
               // The Json instance is created while the map is locked, so racing first calls keep
               // one instance.
               Object invoke = AppContainer.createJson();
               ((ConcurrentHashMap)scope.a).put("kotlinx.serialization.json.Json", invoke);
               json = invoke;
            }

            activity = a6.a_2.j(json);
         }
      }

      return (Json)activity;
   }

   public NonApiErrorConverter getNonApiErrorConverter() {
      return (NonApiErrorConverter)((cc0.b_2)this.parent.appComponent.container)
         .d()
         .m(
            "com.garmetor.core.`data`.network.NonApiErrorConverter", new ViewModelProvider(this, 20)
         );
   }

   public Retrofit getRetrofit() {
      return (Retrofit)((cc0.b_2)this.parent.appComponent.container)
         .d()
         .m("@Authorizedretrofit2.Retrofit", new ViewModelProvider(this, 17));
   }

   public UserModeAccessDeniedErrorHandler getUserModeErrorHandler() {
      return (UserModeAccessDeniedErrorHandler)((cc0.b_2)this.parent.appComponent.container)
         .d()
         .m(
            "com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler",
            new ViewModelProvider(this, 29)
         );
   }

   public UserDataPreferences getUserDataPreferences() {
      return (UserDataPreferences)((cc0.b_2)this.parent.appComponent.container)
         .d()
         .m(
            "com.garmetor.common.app.`data`.storage.UserDataPreferences", new ViewModelProvider(this, 12)
         );
   }

   public WebSocketDispatcher getWebSocketDispatcher() {
      a6.a_2 scope = ((cc0.b_2)this.parent.appComponent.container).d();
      Object optionalHandler = ((ConcurrentHashMap)scope.a)
         .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
      Object invoke;
      if (optionalHandler != null) {
         invoke = a6.a_2.j(optionalHandler);
      } else {
         synchronized (((ConcurrentHashMap)scope.a)) {
            Object httpClient = ((ConcurrentHashMap)scope.a)
               .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
            if (httpClient == null) {
               // getJson runs inside this lock and may lock the holder's map again. When d()
               // returns the same holder, that inner lock is reentrant for this thread.
               Json json = this.getJson();
               Object invoke2 = new WebSocketDispatcher(json);
               ((ConcurrentHashMap)scope.a)
                  .put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", invoke2);
               httpClient = invoke2;
            }

            invoke = a6.a_2.j(httpClient);
         }
      }

      return (WebSocketDispatcher)invoke;
   }
}
