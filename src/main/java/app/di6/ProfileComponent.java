/*
 * Builds and hands out the objects of a profile-level dependency container that sits below a
 * parent AppComponent2. Profile-level objects live in this component's own a_2 cache. Shared
 * objects such as the JSON instance, base URL resolver, APIs and Retrofit client are looked up in
 * the parent component's registry, reached through parent.provider.component. getSelected
 * publishes view model providers on top of the parent's set. getMapper and provideJson guard
 * creation with a check, a lock on the backing ConcurrentHashMap, and a second check.
 */
package app.di6;

import a6.a_2;

import app.accountdeletion.DeleteAccountPresenter;

import app.account.AccountModule;

import app.agreement.ApplicationFeature;

import app.auth.remote.VerificationApi;

import app.banners.ProfileApi;

import app.banners.ProfileRepositoryImpl;

import app.cabinet.application.DocumentsViewModel;

import app.cabinet.ui2.NotificationsViewModel;

import app.compose.lambdas.SignInViewModel;

import app.di7.AppComponent2;

import app.di7.AppContainer;

import app.di7.BaseComponent;

import ql.TaskDispatcher;

import app.environment2.ApiEndpointResolver;

import app.transport.EventLogCleanupTask;

import app.factories.ScopedViewModelFactory;

import app.form.state.SupportViewModel;

import app.formstate.FormStateHolder;

import app.navigation8.NavigationViewModel;

import app.partner2.PartnerViewModel;

import app.portfolio2.UploadDocumentsFeature;

import app.profile.FormViewModel;

import app.profile.biometry.SecurityViewModel;

import app.profile.settings.SettingsViewModel;

import app.questionnaire.QuestionnaireViewModel;

import app.registration.form.FormStepModel;

import app.registry.ViewModelProvider;

import app.sessions.SessionViewModel;

import app.settings.SettingsFeature;

import app.settings2.SettingsComponent;

import app.trade.ui.ItemMapper;

import app.trade.ui.TradeScreen;

import app.verification.VerificationViewModel;

import cc0.b_2;

import cd0.u0_2;

import app.coroutine.state.b0_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Objects;

import java.util.Set;

import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;

import s70.s_2;

import s70.v0_2;

import twofactor.TwoFactorViewModel;

/**
 * Implements b_2 through d(), the same accessor this class calls on the parent component to reach
 * that component's registry.
 */
public final class ProfileComponent implements b_2, TradeScreen {

    @NotNull
    public final AppComponent2 parent;

    @NotNull
    public final a_2 cache;

    public ProfileComponent(@NotNull AppComponent2 parent) {
        this.parent = parent;
        // Each ProfileComponent gets a fresh cache, so objects kept in it are not shared between
        // instances; 11 is passed straight through to a_2.
        this.cache = new a_2(11);
    }

    @NotNull
    @Override
    public final a_2 d() {
        return cache;
    }

    @NotNull
    @Override
    public final Set getSelected() {
        // The parent's set is read first and passed to v0_2.f together with this component's
        // providers, so the result is built on top of whatever the parent already publishes.
        Set parentSet = parent.getSelected();

        // Missing qualified names are registered under an empty key
        Iterable viewModelProviders = (Iterable) s_2.C(new ViewModelProvider[]{
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TwoFactorViewModel.class).p(), ""), new TaskDispatcher(29, new ApiFactory(this, 3))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FormStepModel.class).p(), ""), new TaskDispatcher(18, new MappedDependencyFactory(this, 1))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PartnerViewModel.class).p(), ""), new TaskDispatcher(13, new MappedDependencyFactory(this, 3))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigationViewModel.class).p(), ""), new TaskDispatcher(27, new ServiceFactory(this, 8))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UploadDocumentsFeature.class).p(), ""), new TaskDispatcher(28, new ServiceFactory(this, 9))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SignInViewModel.class).p(), ""), new TaskDispatcher(17, new ComponentFactory(this, 1))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeleteAccountPresenter.class).p(), ""), new TaskDispatcher(25, new ServiceFactory(this, 10))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountModule.class).p(), ""), new TaskDispatcher(14, new ServiceFactory(this, 11))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NotificationsViewModel.class).p(), ""), new TaskDispatcher(16, new ServiceFactory(this, 12))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.form.SettingsViewModel.class).p(), ""), new TaskDispatcher(20, new MappedDependencyFactory(this, 4))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FormStateHolder.class).p(), ""), new TaskDispatcher(10, new ApiFactory(this, 4))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SecurityViewModel.class).p(), ""), new TaskDispatcher(24, new ApiFactory(this, 5))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuestionnaireViewModel.class).p(), ""), new TaskDispatcher(12, new MappedDependencyFactory(this, 5))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ui.state.FormViewModel.class).p(), ""), new TaskDispatcher(21, new ServiceFactory(this, 1))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsComponent.class).p(), ""), new TaskDispatcher(22, new MappedDependencyFactory(this, 0))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VerificationViewModel.class).p(), ""), new TaskDispatcher(15, new ServiceFactory(this, 2))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ApplicationFeature.class).p(), ""), new EventLogCleanupTask(0, new ServiceFactory(this, 3))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(settings.SettingsFeature.class).p(), ""), new TaskDispatcher(11, new ServiceFactory(this, 4))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SupportViewModel.class).p(), ""), new TaskDispatcher(23, new ServiceFactory(this, 5))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionViewModel.class).p(), ""), new TaskDispatcher(19, new ServiceFactory(this, 6))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DocumentsViewModel.class).p(), ""), new TaskDispatcher(26, new ComponentFactory(this, 0))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsViewModel.class).p(), ""), new TaskDispatcher(9, new MappedDependencyFactory(this, 2))),
                new ViewModelProvider(Objects.toString(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFeature.class).p(), ""), new TaskDispatcher(8, new ServiceFactory(this, 7)))
        });

        // A new provider list, with new factory objects, is built on every call; nothing in this
        // method stores it.
        return (Set) v0_2.f(parentSet, viewModelProviders);
    }

    @NotNull
    @Override
    public final ItemMapper getMapper() {
        // This key must be identical for the two reads and the put below, or a stored factory
        // would never be found again.
        String key = "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState, com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult>";
        // Double-checked lookup in the scoped cache; the factory is only built on a miss
        Object cached = ((ConcurrentHashMap) cache.a).get(key);
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) cache.a) {
                // Reading again under the lock means a thread that missed at the same moment as
                // another finds the factory the first one stored, instead of putting a second one.
                Object created = ((ConcurrentHashMap) cache.a).get(key);
                if (created == null) {
                    // getSettings runs only on a miss and inside the lock, so the scope is fetched
                    // once for each factory that gets stored; the factory wraps that scope
                    // together with the argument 15.
                    b0_2 profileFlowScope = this.getSettings();
                    ScopedViewModelFactory factory = new ScopedViewModelFactory(profileFlowScope, 15);
                    ((ConcurrentHashMap) cache.a).put(key, factory);
                    created = factory;
                }
                // Both the hit path and the miss path pass the stored object through a_2.j before
                // the cast, so callers get the same treatment either way.
                value = a_2.j(created);
            }
        } else {
            value = a_2.j(cached);
        }
        return (ItemMapper) value;
    }

    @NotNull
    @Override
    public final b0_2 getSettings() {
        // A new ScopeFactory is built on each call and handed to cache.m along with the key. This
        // lookup goes to this component's own cache, unlike the provide methods below, which use
        // the parent's registry.
        ScopeFactory factory = new ScopeFactory(4, this);
        return (b0_2) cache.m("@FlowCoroutineScope(scope=ProfileScope)kotlinx.coroutines.CoroutineScope", factory);
    }

    @NotNull
    public final ApiEndpointResolver provideBaseUrl() {
        // The resolver is looked up in the parent component's registry under its key, with
        // ServiceFactory case 21 as the supplier, so it is not tied to this component's cache.
        return (ApiEndpointResolver) ((b_2) parent.provider.component).d().m("com.garmetor.core.domain.configuration.BaseUrlProvider", new ServiceFactory(this, 21));
    }

    public final Json provideJson() {
        final a_2 registry = ((b_2) parent.provider.component).d();
        // Same check, lock and check-again pattern as getMapper, but applied to the parent's map.
        // Because the lock is that map, creation here is serialized with any other code that locks
        // the same map.
        Object cached = ((ConcurrentHashMap) registry.a).get("kotlinx.serialization.json.Json");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.a) {
                Object created = ((ConcurrentHashMap) registry.a).get("kotlinx.serialization.json.Json");
                if (created == null) {
                    // BaseComponent.createJson runs only when both reads miss. The result is put
                    // under the same key string that both reads use.
                    created = BaseComponent.createJson();
                    ((ConcurrentHashMap) registry.a).put("kotlinx.serialization.json.Json", created);
                }
                value = a_2.j(created);
            }
        } else {
            value = a_2.j(cached);
        }
        return (Json) value;
    }

    public final ProfileRepositoryImpl provideProfileRepository() {
        AppContainer parentComp = parent.provider.component;
        // A new ProfileRepositoryImpl is built on every call. The two APIs come from the parent's
        // registry under their own keys, and the JSON instance comes from provideJson, which keeps
        // it in that same registry.
        return new ProfileRepositoryImpl(parentComp.context,
                (ProfileApi) ((b_2) parentComp).d().m("com.garmetor.common.feature.profile.`data`.ProfileApi", new ServiceFactory(this, 15)),
                parentComp.getAccountManagerSessionStore(),
                (VerificationApi) ((b_2) parentComp).d().m("com.garmetor.common.feature.auth.`data`.AuthVerificationApi", new ServiceFactory(this, 16)),
                parentComp.getGeneralPreferences(),
                this.provideJson());
    }

    public final u0_2 provideRetrofit() {
        // The key puts a qualifier in front of the type name, so this entry stays separate from
        // any entry stored under the bare Retrofit type name.
        return (u0_2) ((b_2) parent.provider.component).d().m("@Authorizedretrofit2.Retrofit", new ServiceFactory(this, 19));
    }

    @NotNull
    public final FormViewModel provideProfileModel() {
        ServiceFactory factory = new ServiceFactory(this, 14);
        // Kept in this component's cache under its key, with ServiceFactory case 14 as the
        // supplier. Unlike provideProfileRepository, which constructs a new object on every call,
        // this goes through cache.m.
        return (FormViewModel) cache.m("com.garmetor.common.feature.profile.domain.ProfileModel", factory);
    }
}
