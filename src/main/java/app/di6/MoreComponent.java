/*
 * Wires the objects of one "more" flow scope on top of an AppScopeComponent parent, creating each
 * shared object lazily and caching it under a string key. Objects owned by this scope (the
 * coordinator factory, the flow coroutine scope and MoreModel) live in this component's own
 * registry. Json and the authorized retrofit go into the application-level registry reached
 * through the parent, so every component shares them. coordinatorFactory depends on flowScope, and
 * getProviders returns the parent's providers combined with this scope's screen and view-model
 * providers. The constructor must set cache before any accessor runs, since each accessor reads
 * it.
 */
package app.di6;

import adapters.FactoryAdapter;

import appdi.AppScopeComponent;

import appdi.JsonProvider;

import cd0.u0_2;

import app.actions2.ChallengesFeature;

import chart.ChartScreen;

import com.ixrevan.sns.internal.features.presentation.prooface.i_2;

import contest.ContestViewModel;

import app.contest.screen.ContestDependencies;

import app.contest2.ContestDetailsModel;

import contestlist.ContestListViewModel;

import coordinator.ScopedCoordinatorFactory;

import app.actions.DashboardScreen;

import background.Container;

import domain.MoreModel;

import f80.k0_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlinx.serialization.json.Json;

import modulefactories.ModuleFactory;

import moremenu.MoreMenuViewModel;

import app.navigation2.NavigationPlugin;

import account2.ParticipationViewModel;

import app.privacy.ui.PrivacyPresenter;

import history.RankingViewModel;

import registry.ConcurrentRegistry;

import routing.CoordinatorFactory;

import routing.FlowComponent;

import s70.v0_2;

import app.ui.screen2.ScreenViewModel;

import sharedfactories.SharedFactory;

import socials.SocialsViewModel;

import viewmodels.Provider;

import webfactories.WebFactory;

import app.viewstate.WebViewViewModel;

public final class MoreComponent implements Container, FlowComponent {

    /**
     * Source of the inherited provider set and the route to the application registry through
     * parent.scope.application.
     */
    public final AppScopeComponent parent;

    public final ConcurrentRegistry cache;

    public MoreComponent(AppScopeComponent parent) {
        this.parent = parent;
        // The registry is created once per component, so the objects cached in it last as long as
        // this component and are not shared with other MoreComponent instances.
        cache = new ConcurrentRegistry(11);
    }

    @Override
    public final CoordinatorFactory coordinatorFactory() {
        ConcurrentRegistry cache = this.cache;
        Object cached = ((ConcurrentHashMap) cache.instances)
                .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.more.routing.MoreFlowState, com.garmetor.jaldalia.feature.more.routing.MoreFlowResult>");
        Object result;
        if (cached == null) {
            // Double-checked: look up again under the lock before creating the factory
            synchronized ((ConcurrentHashMap) cache.instances) {
                Object instance = ((ConcurrentHashMap) cache.instances)
                        .get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.more.routing.MoreFlowState, com.garmetor.jaldalia.feature.more.routing.MoreFlowResult>");
                if (instance == null) {
                    // flowScope is itself cached in the same registry, so the coordinator factory
                    // and later flowScope callers get the same scope object; Java monitors are
                    // reentrant, so a nested lock on this map by the same thread would not block.
                    gb0.b0_2 scope = flowScope();
                    ScopedCoordinatorFactory factory = new ScopedCoordinatorFactory(scope, 2);
                    ((ConcurrentHashMap) cache.instances)
                            .put("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.more.routing.MoreFlowState, com.garmetor.jaldalia.feature.more.routing.MoreFlowResult>",
                            factory);
                    // Assigning the new factory here lets the single unwrap call below serve both
                    // the freshly created and the already stored case.
                    instance = factory;
                }
                result = ConcurrentRegistry.unwrap(instance);
            }
        } else {
            // The fast path applies the same unwrap as the locked path, so callers get the same
            // form whichever branch ran.
            result = ConcurrentRegistry.unwrap(cached);
        }
        // Only this method writes this key, so the stored value is the ScopedCoordinatorFactory
        // created above.
        return (CoordinatorFactory) result;
    }

    @Override
    public final gb0.b0_2 flowScope() {
        // A new MoreScopeProvider is built on every call and passed to the registry with the
        // qualified CoroutineScope key, which is the same key coordinatorFactory relies on
        // indirectly.
        MoreScopeProvider provider = new MoreScopeProvider(2, this);
        return (gb0.b0_2) cache.getOrCreate("@FlowCoroutineScope(scope=MoreScope)kotlinx.coroutines.CoroutineScope", provider);
    }

    @Override
    public final ConcurrentRegistry getCache() {
        // Exposes this component's registry through Container, the same interface json() and
        // retrofit() use to reach the application registry.
        return cache;
    }

    @Override
    public final Set getProviders() {
        // The set is rebuilt on every call and not cached; the parent's providers are combined
        // with fifteen providers declared here through v0_2.f.
        Set parentProviders = parent.getProviders();
        // Providers are keyed by the qualified class name, or "" when it has none
        MoreFactory privacyFactory = new MoreFactory(this, 8);
        String empty = "";
        // reflectionFactory is first assigned inside the privacy provider's expression and then
        // reused by every later lookup, so that provider must stay first or the assignment must
        // move up.
        k0_2 reflectionFactory;
        String privacyName;
        // Example: if p() returns null for PrivacyPresenter, the provider's key becomes "" instead
        // of null.
        Provider privacyProvider = new Provider((privacyName = (reflectionFactory = f80.j0_2.a).b(PrivacyPresenter.class).p()) == null ? "" : privacyName,
                new i_2(16, privacyFactory));
        MoreFactory challengesFactory = new MoreFactory(this, 29);
        String challengesName;
        Provider challengesProvider = new Provider((challengesName = reflectionFactory.b(ChallengesFeature.class).p()) == null ? "" : challengesName,
                new i_2(15, challengesFactory));
        MoreScreenFactory rankingFactory = new MoreScreenFactory(this, 1);
        String rankingName;
        Provider rankingProvider = new Provider((rankingName = reflectionFactory.b(RankingViewModel.class).p()) == null ? "" : rankingName,
                new i_2(17, rankingFactory));
        // Unlike the MoreFactory and MoreScreenFactory instances, this factory gets no reference
        // to the component, so anything it builds cannot reach this scope's cache.
        SharedFactory menuFactory = new SharedFactory(23);
        String menuName;
        Provider menuProvider = new Provider((menuName = reflectionFactory.b(MoreMenuViewModel.class).p()) == null ? "" : menuName,
                new FactoryAdapter(3, menuFactory));
        MoreScreenFactory chartFactory = new MoreScreenFactory(this, 0);
        String chartName;
        Provider chartProvider = new Provider((chartName = reflectionFactory.b(ChartScreen.class).p()) == null ? "" : chartName,
                new i_2(12, chartFactory));
        MoreFactory contestDetailsFactory = new MoreFactory(this, 0);
        String contestDetailsName;
        Provider contestDetailsProvider = new Provider((contestDetailsName = reflectionFactory.b(ContestDetailsModel.class).p()) == null ? "" : contestDetailsName,
                new i_2(14, contestDetailsFactory));
        ModuleFactory participationFactory = new ModuleFactory(20, this);
        String participationName;
        Provider participationProvider = new Provider((participationName = reflectionFactory.b(ParticipationViewModel.class).p()) == null ? "" : participationName,
                new i_2(10, participationFactory));
        MoreFactory contestFactory = new MoreFactory(this, 1);
        String contestName;
        Provider contestProvider = new Provider((contestName = reflectionFactory.b(ContestViewModel.class).p()) == null ? "" : contestName,
                new i_2(8, contestFactory));
        MoreFactory contestListFactory = new MoreFactory(this, 2);
        String contestListName;
        Provider contestListProvider = new Provider((contestListName = reflectionFactory.b(ContestListViewModel.class).p()) == null ? "" : contestListName,
                new i_2(9, contestListFactory));
        MoreFactory screenFactory = new MoreFactory(this, 3);
        String screenName;
        Provider screenProvider = new Provider((screenName = reflectionFactory.b(ScreenViewModel.class).p()) == null ? "" : screenName,
                new i_2(7, screenFactory));
        MoreFactory contestDependenciesFactory = new MoreFactory(this, 19);
        String contestDependenciesName;
        Provider contestDependenciesProvider = new Provider((contestDependenciesName = reflectionFactory.b(ContestDependencies.class).p()) == null ? "" : contestDependenciesName,
                new i_2(11, contestDependenciesFactory));
        MoreFactory dashboardFactory = new MoreFactory(this, 26);
        String dashboardName;
        Provider dashboardProvider = new Provider((dashboardName = reflectionFactory.b(DashboardScreen.class).p()) == null ? "" : dashboardName,
                new i_2(6, dashboardFactory));
        MoreFactory navigationFactory = new MoreFactory(this, 27);
        String navigationName;
        Provider navigationProvider = new Provider((navigationName = reflectionFactory.b(NavigationPlugin.class).p()) == null ? "" : navigationName,
                new i_2(13, navigationFactory));
        MoreFactory socialsFactory = new MoreFactory(this, 28);
        String socialsName;
        Provider socialsProvider = new Provider((socialsName = reflectionFactory.b(SocialsViewModel.class).p()) == null ? "" : socialsName,
                new i_2(5, socialsFactory));
        // Like menuFactory, this factory is created without the component and is wrapped in a
        // FactoryAdapter rather than i_2.
        WebFactory webViewFactory = new WebFactory(18);
        String webViewName;
        // The web view provider is built inline as the last array element and uses empty, which
        // holds the same "" fallback the other providers write literally.
        return v0_2.f(parentProviders,
                (Iterable) s70.s_2.C(new Provider[]{privacyProvider, challengesProvider, rankingProvider, menuProvider, chartProvider,
                contestDetailsProvider, participationProvider, contestProvider, contestListProvider, screenProvider,
                contestDependenciesProvider, dashboardProvider, navigationProvider, socialsProvider,
                new Provider((webViewName = reflectionFactory.b(WebViewViewModel.class).p()) != null ? webViewName : empty,
                        new FactoryAdapter(4, webViewFactory))}));
    }

    public final Json json() {
        // Json is stored in the application registry rather than this component's, so every
        // component built on the same application shares one instance.
        ConcurrentRegistry appCache = ((Container) parent.scope.application).getCache();
        Object cached = ((ConcurrentHashMap) appCache.instances).get("kotlinx.serialization.json.Json");
        Object result;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) appCache.instances) {
                Object instance = ((ConcurrentHashMap) appCache.instances).get("kotlinx.serialization.json.Json");
                if (instance == null) {
                    // createJson runs only on a miss seen under the lock, so concurrent first
                    // calls through this method create a single Json.
                    instance = JsonProvider.createJson();
                    ((ConcurrentHashMap) appCache.instances).put("kotlinx.serialization.json.Json", instance);
                }
                result = ConcurrentRegistry.unwrap(instance);
            }
        } else {
            result = ConcurrentRegistry.unwrap(cached);
        }
        return (Json) result;
    }

    public final MoreModel moreModel() {
        // Cached in this component's registry, so each MoreComponent gets its own MoreModel while
        // repeated calls on one component return the same model.
        MoreFactory factory = new MoreFactory(this, 4);
        return (MoreModel) cache.getOrCreate("com.garmetor.jaldalia.feature.more.domain.MoreModel", factory);
    }

    public final u0_2 retrofit() {
        // Stored in the application registry under the "@Authorized" qualified key, so one
        // instance is shared across components even though the factory offered here holds this
        // component.
        return (u0_2) ((Container) parent.scope.application).getCache().getOrCreate("@Authorizedretrofit2.Retrofit", new MoreFactory(this, 14));
    }
}
