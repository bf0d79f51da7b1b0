/*
 * Two-argument factory for dependencies that need runtime inputs besides the values resolved from
 * AppComponent2; the index fixed at construction chooses what invoke builds. ServiceProvider case
 * 6 wraps index 0 in a FunctionMapper, and that branch produces an AuthorizedFlowViewModel from a
 * coroutine scope and a flow state. Any other index produces a SettingsViewModel from an account
 * and a screen. Collaborators come from AppComponent2 accessors, its ApplicationModule and
 * AppContainer, and two registries.
 */
package app.di7;

import app.account.ui2.ListenerRegistry;
import app.account4.AccountViewModel;
import app.account5.Account2;
import app.analytics.AnalyticsTracker;
import app.auth.remote.SessionRepository;
import app.core.VisibilityHolder;
import app.dashboard.state.SettingsViewModel;
import app.flow.FlowRegistry;
import app.flow5.AuthorizedFlowState;
import app.flow5.AuthorizedFlowViewModel;
import app.push.PushMessageStore;
import app.state.ChatListStore;
import app.state5.SelectionStore;
import app.trader2.TraderScreen;
import app.trading.state.ChatRoomTracker;
import app.trading.state.TradingViewModel;
import app.trading2.OrderStore;
import app.viewmodel2.MarketViewModel;

import background.BackgroundComponent;

import bindings.Binding;

import chat.ChatRoomViewModel;

import j$.util.concurrent.ConcurrentHashMap;

import app.flow.transform.u_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import network2.StateHolder;

import registry.ConcurrentRegistry;

import reminder.DashboardViewModel;

public final class BinaryProvider implements Function2 {
    /**
     * Selects the branch in invoke: 0 builds the authorized flow view model, and every other value
     * falls to the default branch.
     */
    public final int index;
    public final AppComponent2 owner;

    public BinaryProvider(AppComponent2 appComponent2, int i) {
        this.index = i;
        this.owner = appComponent2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                AppComponent2 appComponent2 = this.owner;
                CoroutineScope scope = (CoroutineScope) obj;
                AuthorizedFlowState state = (AuthorizedFlowState) obj2;
                // The bottom bar store is looked up in the ApplicationModule registry, not in
                // appComponent2.cache. Once an entry exists under this key, later calls reuse it
                // instead of making a new ChatListStore.
                ConcurrentRegistry cache = appComponent2.module.cache;
                String key = "com.garmetor.common.feature.bottombar.BottomBarController";
                Object cached = ((ConcurrentHashMap) cache.map).get(key);
                Object wrapped;
                if (cached == null) {
                    // Double-checked lookup: the first read skips locking when the entry exists,
                    // and the second read under the map lock stops two threads that both missed
                    // from each creating and storing a ChatListStore.
                    synchronized ((ConcurrentHashMap) cache.map) {
                        Object created = ((ConcurrentHashMap) cache.map).get(key);
                        if (created == null) {
                            created = new ChatListStore();
                            ((ConcurrentHashMap) cache.map).put(key, created);
                        }
                        wrapped = ConcurrentRegistry.wrap(created);
                    }
                } else {
                    wrapped = ConcurrentRegistry.wrap(cached);
                }
                ChatListStore bottomBarController = (ChatListStore) wrapped;
                AccountViewModel accountsViewModel = appComponent2.accountsModel();
                TradingViewModel tradingViewModel = appComponent2.webSocketModel();
                ChatRoomTracker tradingSocketLease = appComponent2.tradingSocketLease();
                StateHolder errorReporter = appComponent2.blockingErrorSink();
                ApplicationModule applicationModule = appComponent2.module;
                u_2 navigator = applicationModule.navigator;
                AppContainer container = applicationModule.container;
                SessionRepository authSessionStore = container.getAuthSessionDataRepository();
                AnalyticsTracker analyticsTracker = applicationModule.analyticsTracker();
                OrderStore pushDeeplinkStore = container.getDeeplinkModel();
                VisibilityHolder googleAuthReminderModel = appComponent2.googleAuthReminderMediator();
                SelectionStore promotionModel = appComponent2.promotionModel();
                BackgroundComponent appLocaleModel = container.getAppLocaleModel();
                FlowRegistry flowFactory = applicationModule.flowRegistry();
                AppComponent2 component = applicationModule.appComponent2();
                PushMessageStore messageStorage = container.getPushMessageDataRepository();
                ChatRoomViewModel chatsViewModel = appComponent2.chatsModel();
                // Resolved through appComponent2's own registry, passing ServiceFactory index 6 to
                // getOrCreate.
                Binding authorizedDomain = (Binding) appComponent2.cache.getOrCreate("com.garmetor.jaldalia.feature.authorized.domain.AuthorizedModel", new ServiceFactory(appComponent2, 6));
                DashboardViewModel googleAuthenticatorModel = appComponent2.googleAuthenticatorModel();
                ListenerRegistry accountsListenerRelay = appComponent2.accountsNavigationMediator();
                MarketViewModel marketViewModel = applicationModule.marketViewModel();
                // Arguments are positional and follow the AuthorizedFlowViewModel constructor
                // order; the scope and state taken by invoke go first, ahead of the twenty
                // resolved collaborators.
                return new AuthorizedFlowViewModel(scope, state, bottomBarController, accountsViewModel, tradingViewModel, tradingSocketLease, errorReporter, navigator, authSessionStore, analyticsTracker, pushDeeplinkStore, googleAuthReminderModel, promotionModel, appLocaleModel, flowFactory, component, messageStorage, chatsViewModel, authorizedDomain, googleAuthenticatorModel, accountsListenerRelay, marketViewModel);
            // Reached for any index other than 0. obj is the Account2 and obj2 the TraderScreen,
            // and both are given to the new SettingsViewModel alongside the accounts model and the
            // navigation mediator.
            default:
                AppComponent2 appComponent22 = this.owner;
                Account2 navigationAccount = (Account2) obj;
                TraderScreen screen = (TraderScreen) obj2;
                AccountViewModel accountsViewModel2 = appComponent22.accountsModel();
                ListenerRegistry accountsListenerRelay2 = appComponent22.accountsNavigationMediator();
                return new SettingsViewModel(accountsViewModel2, accountsListenerRelay2, navigationAccount, screen);
        }
    }
}
