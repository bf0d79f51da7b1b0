/*
 * Works as a dependency container for a market feature scope and resolves objects from three
 * caches. Its own registry holds the coordinator factory and coroutine scope. The parent feature
 * component's cache holds models and trade repositories. The app-level container, reached through
 * core.module.component, holds networking, JSON and preference objects. A getter either calls the
 * owning cache's getOrCreate with a ProviderThunk whose index picks what to build, or repeats an
 * inline get, lock, re-get, put sequence on the registry's ConcurrentHashMap. getBindings adds
 * this scope's view-model registrations to those from core, and each one is wired to a factory
 * that keeps a reference back to this component.
 */
package app.di6;

import app.account4.AccountViewModel;

import app.analytics2.PrivacyScreenViewModel;

import app.binding.Registration;

import app.container.Container;

import app.coroutines.UserRepository;

import app.di7.AppContainer;

import app.di7.FeatureComponent;

import app.environment2.ApiEndpointResolver;

import app.factories.ScopedViewModelFactory;

import app.feedback.FeedbackTriggerViewModel;

import app.flow9.AccountPreferences;

import app.mappers.InstrumentIconCreator;

import app.providers.BindingProvider;

import app.registry.ConcurrentRegistry;

import app.routing.CoordinatorComponent;

import app.routing.CoordinatorFactory;

import app.routing.impl.ScopedCoordinatorFactory;

import app.sync.work.TradeModel;

import app.trade.data.TradeDataRepository;

import app.trading3.TradeViewModel;

import app.viewmodel2.MarketViewModel;

import app.websocket.WebSocketDispatcher;

import f80.k0_2;

import instrument.InstrumentDetailsViewModel;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

import s70.v0_2;

public final class AppComponent2 implements Container, CoordinatorComponent {
  /**
   * Parent component: its cache and its module's component supply every dependency that this class
   * does not keep in its own registry.
   */
  public final FeatureComponent core;

  /**
   * Within this class, only getCoordinatorFactory and getFlowScope store objects here; every other
   * getter goes to core's cache or to the app-level container's cache.
   */
  public final ConcurrentRegistry cache;

  public AppComponent2(FeatureComponent core) {
    this.core = core;
    this.cache = new ConcurrentRegistry(11);
  }

  /**
   * Keeps one ScopedCoordinatorFactory per component in this component's own registry, under a key
   * that spells out the factory's generic type. The factory is built from the flow scope returned
   * by getFlowScope and the value 6.
   */
  @Override
  public final CoordinatorFactory getCoordinatorFactory() {
    ConcurrentRegistry registry = this.cache;
    Object cached = ((ConcurrentHashMap) registry.instances)
        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.market.routing.MarketFlowState, com.garmetor.jaldalia.feature.market.routing.MarketFlowResult>");
    Object _stored;
    // Fast path: ConcurrentHashMap.get needs no lock, so once the factory is stored, callers
    // return without ever synchronizing.
    if (cached == null) {
      // Double-checked creation under the registry's lock.
      synchronized ((ConcurrentHashMap) registry.instances) {
        // Re-read inside the lock because another thread may have stored a factory between the
        // first get and taking the monitor; without this check, two threads could each build a
        // factory and the second put would overwrite the first.
        Object current = ((ConcurrentHashMap) registry.instances)
            .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.market.routing.MarketFlowState, com.garmetor.jaldalia.feature.market.routing.MarketFlowResult>");
        if (current == null) {
          // getFlowScope goes to this same registry while this thread already holds the map's
          // monitor; Java monitors are reentrant, so a nested lock on the same map by the same
          // thread does not block.
          CoroutineScope scope = getFlowScope();
          ScopedCoordinatorFactory factory = new ScopedCoordinatorFactory(scope, 6);
          ((ConcurrentHashMap) registry.instances)
              .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.market.routing.MarketFlowState, com.garmetor.jaldalia.feature.market.routing.MarketFlowResult>",
              factory);
          current = factory;
        }
        // Both the creating path and the finding path hand the map value to
        // ConcurrentRegistry.unwrap before the cast.
        _stored = ConcurrentRegistry.unwrap(current);
      }
    } else {
      _stored = ConcurrentRegistry.unwrap(cached);
    }
    return (CoordinatorFactory) _stored;
  }

  /**
   * Allocates a new ScopeFactory(1, this) on every call and passes it to this component's registry
   * together with the qualified scope key; getCoordinatorFactory builds its factory on this scope.
   */
  @Override
  public final CoroutineScope getFlowScope() {
    ScopeFactory factory = new ScopeFactory(1, this);
    CoroutineScope _stored = (CoroutineScope)cache.getOrCreate("@FlowCoroutineScope(scope=MarketScope)kotlinx.coroutines.CoroutineScope", factory);
    return _stored;
  }

  /**
   * Container view of this component's own registry, not the registry of core or of the app-level
   * container.
   */
  @Override
  public final ConcurrentRegistry getCache() {
    return cache;
  }

  /**
   * Passes core.getBindings() and four Registrations built here to v0_2.f and returns its result.
   * Each Registration pairs a view-model class name with a BindingProvider that wraps a factory
   * bound to this component. MarketViewModel uses ViewModelFactory 1 inside provider 2,
   * TradeViewModel uses ViewModelFactory 2 inside provider 3, AccountViewModel uses
   * ScopedViewModelFactory 19 inside provider 1, and InstrumentDetailsViewModel uses
   * ViewModelFactory 3 inside provider 4.
   */
  @Override
  public final Set getBindings() {
    Set result = core.getBindings();
    ViewModelFactory marketFactory = new ViewModelFactory(this, 1);
    k0_2 reflection = f80.j0_2.a;
    String marketName = reflection.b(MarketViewModel.class).p();
    // The name from reflection.b(...).p() can be null; it is replaced by an empty string so that a
    // Registration never receives a null name.
    Registration marketRegistration = new Registration(marketName == null ? "" : marketName,
        new BindingProvider(2, marketFactory));
    ViewModelFactory tradeFactory = new ViewModelFactory(this, 2);
    String tradeName = reflection.b(TradeViewModel.class).p();
    Registration tradeRegistration = new Registration(tradeName == null ? "" : tradeName,
        new BindingProvider(3, tradeFactory));
    ScopedViewModelFactory accountFactory = new ScopedViewModelFactory(19, this);
    String accountName = reflection.b(AccountViewModel.class).p();
    Registration accountRegistration = new Registration(accountName == null ? "" : accountName,
        new BindingProvider(1, accountFactory));
    ViewModelFactory instrumentFactory = new ViewModelFactory(this, 3);
    String instrumentName = reflection.b(InstrumentDetailsViewModel.class).p();
    // The instrument Registration is built inline inside the array and uses the same null-to-empty
    // fallback, written with != null.
    return v0_2.f(result,
        (Iterable) s70.s_2.C(new Registration[]{marketRegistration, tradeRegistration, accountRegistration,
        new Registration(instrumentName != null ? instrumentName : "", new BindingProvider(4, instrumentFactory))}));
  }

  /**
   * Resolved from the app-level cache, reached through core.module.component, with ProviderThunk
   * index 15 passed to getOrCreate as the builder.
   */
  public final ApiEndpointResolver getBaseUrlProvider() {
    ApiEndpointResolver _stored = (ApiEndpointResolver)((Container) core.module.component).getCache()
        .getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new ProviderThunk(this, 15));
    return _stored;
  }

  /**
   * Uses the same app-level cache with ProviderThunk index 27 under the common data repository
   * key, and casts the result to UserRepository.
   */
  public final UserRepository getCommonDataRepository() {
    AppContainer containerRef = core.module.component;
    UserRepository _stored = (UserRepository)((Container) containerRef).getCache().getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new ProviderThunk(this, 27));
    return _stored;
  }

  /**
   * Reads core's cache, not the app container's, with ProviderThunk index 8, and casts the stored
   * object to FeedbackTriggerViewModel.
   */
  public final FeedbackTriggerViewModel getFeedbackModel() {
    FeedbackTriggerViewModel _stored = (FeedbackTriggerViewModel)core.getCache().getOrCreate("com.garmetor.common.feature.feedback.domain.FeedbackModel", new ProviderThunk(this, 8));
    return _stored;
  }

  /**
   * Runs the same inline double-checked sequence, but on the app-level registry, so an
   * InstrumentIconCreator is created here only when its key is still absent after the lock is
   * taken.
   */
  public final InstrumentIconCreator getInstrumentIconCreator() {
    ConcurrentRegistry registry = ((Container) core.module.component).getCache();
    Object cached = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
    Object _stored;
    if (cached == null) {
      synchronized ((ConcurrentHashMap) registry.instances) {
        Object current = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
        if (current == null) {
          // getBaseUrlProvider runs while this thread holds the app registry map's monitor;
          // because intrinsic locks are reentrant, a nested lock on that map by the same thread
          // goes through.
          current = new InstrumentIconCreator(getBaseUrlProvider());
          ((ConcurrentHashMap) registry.instances).put("com.garmetor.common.`data`.mappers.InstrumentIconCreator", current);
        }
        _stored = ConcurrentRegistry.unwrap(current);
      }
    } else {
      _stored = ConcurrentRegistry.unwrap(cached);
    }
    return (InstrumentIconCreator) _stored;
  }

  /**
   * Builds the Json with AppContainer.createJson the first time it is missing and keeps it in the
   * app-level registry; getWebSocketDispatcher passes this instance into its dispatcher.
   */
  public final Json getJson() {
    ConcurrentRegistry registry = ((Container) core.module.component).getCache();
    Object cached = ((ConcurrentHashMap) registry.instances).get("kotlinx.serialization.json.Json");
    Object _stored;
    if (cached == null) {
      synchronized ((ConcurrentHashMap) registry.instances) {
        Object current = ((ConcurrentHashMap) registry.instances).get("kotlinx.serialization.json.Json");
        if (current == null) {
          // createJson is called while the app-level registry map is locked, so only one thread at
          // a time can run this creation step for this key.
          current = AppContainer.createJson();
          ((ConcurrentHashMap) registry.instances).put("kotlinx.serialization.json.Json", current);
        }
        _stored = ConcurrentRegistry.unwrap(current);
      }
    } else {
      _stored = ConcurrentRegistry.unwrap(cached);
    }
    return (Json) _stored;
  }

  /**
   * Returns the Retrofit stored under the authorized-qualified key in the app-level cache, with
   * ProviderThunk index 1 passed to getOrCreate.
   */
  public final Retrofit getRetrofit() {
    Retrofit _stored = (Retrofit)((Container) core.module.component).getCache().getOrCreate("@Authorizedretrofit2.Retrofit", new ProviderThunk(this, 1));
    return _stored;
  }

  /**
   * Kept in core's cache and supplied through ProviderThunk index 9.
   */
  public final TradeModel getTradeModel() {
    TradeModel _stored = (TradeModel)core.getCache().getOrCreate("com.garmetor.jaldalia.feature.trade.domain.TradeModel", new ProviderThunk(this, 9));
    return _stored;
  }

  /**
   * Also kept in core's cache, with ProviderThunk index 26.
   */
  public final TradeDataRepository getTradeDataRepository() {
    TradeDataRepository _stored = (TradeDataRepository)core.getCache().getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository", new ProviderThunk(this, 26));
    return _stored;
  }

  /**
   * Uses the app-level cache with ProviderThunk index 7, and casts the result to
   * AccountPreferences.
   */
  public final AccountPreferences getUserDataPreferences() {
    AppContainer containerRef = core.module.component;
    AccountPreferences _stored = (AccountPreferences)((Container) containerRef).getCache().getOrCreate("com.garmetor.common.app.`data`.storage.UserDataPreferences", new ProviderThunk(this, 7));
    return _stored;
  }

  public final WebSocketDispatcher getWebSocketDispatcher() {
    AppContainer containerRef = core.module.component;
    ConcurrentRegistry registry = ((Container) containerRef).getCache();
    Object cached = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
    Object _stored;
    if (cached == null) {
      synchronized ((ConcurrentHashMap) registry.instances) {
        Object current = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        if (current == null) {
          // getJson locks the same app registry map inside this block; the thread already owns
          // that monitor, so the call proceeds, and the Json is stored under its own key before
          // the dispatcher is stored.
          current = new WebSocketDispatcher(getJson());
          ((ConcurrentHashMap) registry.instances).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", current);
        }
        _stored = ConcurrentRegistry.unwrap(current);
      }
    } else {
      _stored = ConcurrentRegistry.unwrap(cached);
    }
    WebSocketDispatcher dispatcher = (WebSocketDispatcher) _stored;
    return dispatcher;
  }

  /**
   * Reads core's cache with ProviderThunk index 0 and casts the stored object to
   * PrivacyScreenViewModel.
   */
  public final PrivacyScreenViewModel getMarketModel() {
    PrivacyScreenViewModel _stored = (PrivacyScreenViewModel)core.getCache().getOrCreate("com.garmetor.jaldalia.feature.market.domain.MarketModel", new ProviderThunk(this, 0));
    return _stored;
  }
}
