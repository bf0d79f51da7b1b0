/*
 * Runs the authorized part of the app. It keeps a backstack of AuthorizedFlowState entries,
 * changed through updateState with push and pop, and ends the whole flow by emitting a FlowDismiss
 * event carrying an AuthorizedFlowResult. Construction does all the wiring. It connects the
 * trading and chat sockets, starts the accounts fetch, and launches one collector per input
 * stream, such as bottom bar clicks, child flow events, blocking errors, logout and deep links.
 * Much of the handling goes to helper classes that are given the coordinator itself. The two
 * mappers at the top keep the bottom bar's highlighted tab in step with the current flow.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.bottombar.CabinetBottomBarSection
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.market.routing.MarketFlowState
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState
import androidx.compose.runtime.Stable
import app.trading.state.ChatRoomTracker
import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.common.app.domain.deeplink.DeeplinkModel
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.domain.push.PushMessageRepository
import com.garmetor.common.domain.push.entity.SilentPushMessage
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.ui.component.blockingError
import com.garmetor.common.feature.bottombar.BottomBarController
import com.garmetor.common.feature.bottombar.Notification
import com.garmetor.common.feature.chats.ui.navigation.ChatsFlowEvent
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetEvent
import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetMediator
import com.garmetor.common.websocket.domain.WebSocketModel
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.domain.pairwise
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.lib.annotation.FlowCoordinator
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEventHandler
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom
import com.garmetor.jaldalia.feature.authorized.domain.AuthorizedModel
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.authorized.routing.mappers.toAuthorizedFlowState
import com.garmetor.jaldalia.feature.dashboard.ui.navigation.DashboardFlowEvent
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult
import com.garmetor.jaldalia.feature.market.ui.navigation.MarketFlowEvent
import com.garmetor.jaldalia.feature.more.ui.navigation.MoreFlowEvent
import com.garmetor.jaldalia.feature.portfolio.ui.screen.navigation.PortfolioFlowEvent
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent
import com.garmetor.uikit.event.Snackbar
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.evlarex.mvi.event.ViewEventsHostMediator
import ru.evlarex.remo.errors
import ru.evlarex.resources.strRef

/**
 * Picks the tab to highlight for a flow. It is applied to the initial flow at start and to the
 * fresh Dashboard state that back navigation builds, so the bar matches what is shown. For
 * example, Flow.Finances has no branch of its own and highlights Dashboard.
 */
private fun AuthorizedFlowState.Flow.toBottomBarSection(): CabinetBottomBarSection {
    return when (this) {
        is AuthorizedFlowState.Flow.Dashboard -> CabinetBottomBarSection.Dashboard
        is AuthorizedFlowState.Flow.Portfolio -> CabinetBottomBarSection.Portfolio
        is AuthorizedFlowState.Flow.Market -> CabinetBottomBarSection.Market
        is AuthorizedFlowState.Flow.Traders -> CabinetBottomBarSection.Traders
        is AuthorizedFlowState.Flow.Chats -> CabinetBottomBarSection.Chats
        // Остальные flow не имеют своего таба — активным считается Dashboard.
        else -> CabinetBottomBarSection.Dashboard
    }
}

/**
 * Opens each tab at its root screen: Market gives Flow.Market(MarketFlowState.Main) and Portfolio
 * gives its Trades screen. The when has no else, so as an expression it must cover every section,
 * and a new section fails to compile until it gets a branch here. For every section,
 * toBottomBarSection of the result gives the same section back.
 */
internal fun CabinetBottomBarSection.toFlowState(): AuthorizedFlowState.Flow {
    return when (this) {
        CabinetBottomBarSection.Dashboard ->
            AuthorizedFlowState.Flow.Dashboard(DashboardFlowState.Main)
        CabinetBottomBarSection.Portfolio ->
            AuthorizedFlowState.Flow.Portfolio(PortfolioFlowState.Trades)
        CabinetBottomBarSection.Market ->
            AuthorizedFlowState.Flow.Market(MarketFlowState.Main)
        CabinetBottomBarSection.Traders ->
            AuthorizedFlowState.Flow.Traders(TradersFlowState.Default)
        CabinetBottomBarSection.Chats ->
            AuthorizedFlowState.Flow.Chats(ChatsFlowState.Default)
    }
}

/**
 * Scope and initial state are assisted, given by whoever creates the coordinator, and the rest is
 * injected. The internal fields are visible across the module, where the helper classes built by
 * the private delegating methods below also live. Parameters without val are used only inside init
 * and the lambdas launched from it.
 */
@FlowCoordinator(scope = AuthorizedScope::class)
@Stable
class AuthorizedFlowCoordinator @Inject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted private val initialState: AuthorizedFlowState,
    internal val bottomBarController: BottomBarController,
    private val accountsModel: AccountsModel,
    private val webSocketModel: WebSocketModel,
    // The trading socket's lease, which the widgets share: held while this flow runs, so a
    // widget's release is never the last one.
    private val tradingSocketLease: ChatRoomTracker,
    private val blockingErrorSink: BlockingErrorSink,
    private val eventsMediator: ViewEventsHostMediator,
    private val authSessionRepository: AuthSessionRepository,
    private val actionMediator: UiActionsMediator,
    internal val deepLinkModel: DeeplinkModel,
    internal val googleAuthNotificationMediator: GoogleAuthenticationNotificationBottomSheetMediator,
    private val localeModel: AppLocaleModel,
    internal val linearFlowEngineStore: LinearFlowEngineStore,
    private val flowComponent: AuthorizedFlowComponent,
    internal val pushMessageRepository: PushMessageRepository,
    authorizedModel: AuthorizedModel,
    googleAuthenticatorModel: GoogleAuthenticatorModel,
    accountsMediator: AccountsNavigationMediator,
    flowEventSource: FlowEventSource,
) : Coordinator<AuthorizedFlowState, AuthorizedFlowResult>(scope, initialState) {

    /**
     * Kept as one stored instance, so the object passed to addHandler in init is the same one
     * passed to removeHandler when the scope completes.
     */
    private val accountsNavigationEventHandler =
        AccountsNavigationEventHandler { event -> handleAccountsNavigationEvent(event) }

    /**
     * Turns each accounts navigation event into a backstack change and returns true for every
     * event, since no branch declines one. Most branches push on top of the current entry.
     * TradingActivation.QuateVel instead swaps the top entry, and AccountsDismissed follows the
     * back rules of handleNavigateBack rather than always popping.
     */
    private fun handleAccountsNavigationEvent(event: AccountsNavigationEvent): Boolean {
        when (event) {
            is AccountsNavigationEvent.Interaction -> updateState {
                it.push(event.toAuthorizedFlowState())
            }
            is AccountsNavigationEvent.TradingActivation -> when (event) {
                is AccountsNavigationEvent.TradingActivation.ActivateTrading -> updateState {
                    // The activation screen is told through ToActivationNavigateFrom.TraderList
                    // that it was opened from the trader list.
                    it.push(
                        AuthorizedFlowState.Flow.Accounts.TradingActivation(
                            event.account,
                            ToActivationNavigateFrom.TraderList,
                        ),
                    )
                }
                is AccountsNavigationEvent.TradingActivation.QuateVel -> updateState {
                    // Pop then push replaces the top entry. A backstack such as [Dashboard,
                    // TradingActivation] becomes [Dashboard, Traders(MyQuateVel)], so going back
                    // from the traders screen skips the activation screen.
                    it.pop().push(AuthorizedFlowState.Flow.Traders(TradersFlowState.MyQuateVel()))
                }
            }
            is AccountsNavigationEvent.VerifyCard -> updateState {
                // Card verification opens the finances flow at its wallets screen.
                it.push(AuthorizedFlowState.Flow.Finances(FinancesFlowState.Wallets))
            }
            is AccountsNavigationEvent.AccountsRequested -> updateState {
                it.push(AuthorizedFlowState.Flow.Accounts.List)
            }
            is AccountsNavigationEvent.AccountsDismissed -> handleNavigateBack()
            is AccountsNavigationEvent.SearchRequested -> updateState {
                it.push(AuthorizedFlowState.Flow.GlobalSearch)
            }
        }
        return true
    }

    /**
     * Runs once per coordinator. The sockets are connected and the accounts fetch is started
     * before any collector is launched. Every launchIn and launch below uses coroutineScope unless
     * it names a component's own scope, so those collectors stop when this coordinator's scope is
     * cancelled.
     */
    init {
        webSocketModel.connectTrading()
        webSocketModel.connectChat()
        coroutineScope.launch { tradingSocketLease.subscribe() }
        accountsModel.fetchAccounts.start()

        // flow is nullable, and when it is null the bottom bar's active section is left unchanged.
        initialState.flow?.let { flow ->
            bottomBarController.setActiveSection(flow.toBottomBarSection())
        }
        // Only clicks typed as CabinetBottomBarSection reach handleSectionClick; clicks of any
        // other section type from the controller are dropped.
        bottomBarController.sectionClicks()
            .filterIsInstance<CabinetBottomBarSection>()
            .onEach { handleSectionClick(it) }
            .launchIn(coroutineScope)
        // Mirrors the new chat message flag onto the Chats tab: true sets an Alert badge and false
        // removes it, so the badge clears as soon as the flag falls back.
        authorizedModel.hasNewChatMessage
            .onEach { hasNew ->
                if (hasNew) {
                    bottomBarController.setNotification(CabinetBottomBarSection.Chats, Notification.Alert)
                } else {
                    bottomBarController.removeNotification(CabinetBottomBarSection.Chats)
                }
            }.launchIn(coroutineScope)

        accountsMediator.addHandler(accountsNavigationEventHandler)
        // Detach the accounts handler once the coordinator scope completes
        coroutineScope.coroutineContext.job.invokeOnCompletion {
            accountsMediator.removeHandler(accountsNavigationEventHandler)
        }

        // The reminder check runs in its own coroutine. The bottom sheet's events are collected
        // separately and handled with the same model instance.
        coroutineScope.launch { checkGoogleAuthenticator(googleAuthenticatorModel) }
        googleAuthNotificationMediator.events
            .filterIsInstance<GoogleAuthenticationNotificationBottomSheetEvent>()
            .onEach { handleGoogleAuthenticatorEvent(googleAuthenticatorModel, it) }
            .launchIn(coroutineScope)

        // Each launchIn below starts its own collection of flowEventSource.events, filtered to one
        // child flow's event type. The QuateVel request is launched in the traders flow
        // component's scope rather than coroutineScope, so its lifetime follows that component.
        // Any other ChatsFlowEvent is ignored here.
        flowEventSource.events
            .filterIsInstance<ChatsFlowEvent>()
            .onEach { event ->
                if (event is ChatsFlowEvent.QuateVelRequested) {
                    val component = flowComponent.tradersFlowComponent()
                    component
                        .coroutineScope()
                        .launch { openQuateVel(component, event) }
                }
            }
            .launchIn(coroutineScope)
        // Traders requests open another flow: a chat room through the chats flow component and a
        // top up through the finances flow component, each launched in that component's own scope.
        flowEventSource.events
            .filterIsInstance<TradersFlowEvent>()
            .onEach { event ->
                when (event) {
                    is TradersFlowEvent.ChatRoomRequested -> {
                        val component = flowComponent.chatsFlowComponent()
                        component
                            .coroutineScope()
                            .launch { openChatRoom(component, event) }
                    }
                    is TradersFlowEvent.TopUpRequested -> {
                        val component = flowComponent.financesFlowComponent()
                        component
                            .coroutineScope()
                            .launch { openTopUp(component) }
                    }
                }
            }
            .launchIn(coroutineScope)
        flowEventSource.events
            .filterIsInstance<DashboardFlowEvent>()
            .onEach { event -> handleDashboardEvent(event) }
            .launchIn(coroutineScope)
        flowEventSource.events
            .filterIsInstance<PortfolioFlowEvent>()
            .onEach { event -> handlePortfolioEvent(event) }
            .launchIn(coroutineScope)
        // The Market top up uses a different launcher from the Traders one. openMarketTopUp is an
        // extension on CoroutineScope, so the finances component's scope that runs the launch is
        // handed on to it.
        flowEventSource.events
            .filterIsInstance<MarketFlowEvent>()
            .onEach { event ->
                when (event) {
                    is MarketFlowEvent.TopUpRequested -> {
                        val component = flowComponent.financesFlowComponent()
                        component
                            .coroutineScope()
                            .launch { openMarketTopUp(component) }
                    }
                }
            }
            .launchIn(coroutineScope)
        flowEventSource.events
            .filterIsInstance<MoreFlowEvent>()
            .onEach { event -> handleMoreEvent(event) }
            .launchIn(coroutineScope)

        // The remaining subscriptions are set up by these private methods, and each of them
        // launches into coroutineScope.
        handleSocketReconnectionEvents()
        handleUiActions()
        handleAppBlockingErrors()
        handleLoggedOutEvents()
        handleDeepLinks()
        handleSilentPushMessages()
    }

    /**
     * Registers one DismissHandler per child result type, keyed with typeOf. A finished global
     * search is applied by onGlobalSearchFlowDismiss, and a finished finances flow by
     * onFinancesFlowDismiss.
     */
    override val navigationEvents = handlers {
        handlers.add(
            DismissHandler<GlobalSearchFlowResult>(
                typeOf<GlobalSearchFlowResult>(),
                { result -> onGlobalSearchFlowDismiss(result) },
            ),
        )
        handlers.add(
            DismissHandler<FinancesFlowResult>(typeOf<FinancesFlowResult>(), ::onFinancesFlowDismiss),
        )
    }

    /**
     * Blocking errors come from two sources: the network interceptor's sink and failures of the
     * account user mode restriction check, from which only BlockingError values are kept. Each
     * error becomes a view event through blockingError, which receives the actions mediator and
     * logout as its callbacks.
     */
    private fun handleAppBlockingErrors() {
        blockingErrorSink.errors
            .onEach { t ->
                eventsMediator.sendViewEvent(t.blockingError(actionMediator, ::logout))
            }.launchIn(coroutineScope)

        accountsModel.checkUserModeAccountRestrictions.jobFlow
            .errors(false)
            .filterIsInstance<BlockingError>()
            .onEach { t ->
                eventsMediator.sendViewEvent(t.blockingError(actionMediator, ::logout))
            }.launchIn(coroutineScope)
    }

    private fun handleDeepLinks() {
        deepLinkModel.deeplink
            .onEach { handleDeepLink(it) }
            .launchIn(coroutineScope)
    }

    private fun handleLoggedOutEvents() {
        authSessionRepository.logoutEvents
            .onEach {
                // The leases are cleared, which disconnects the sockets, before the flow is
                // dismissed with the Logout result.
                tradingSocketLease.clearAll()
                events.tryEmit(
                    NavigationEvent.FlowDismiss(AuthorizedFlowResult.Logout, typeOf<AuthorizedFlowResult>()),
                )
            }.launchIn(coroutineScope)
    }

    /**
     * Back navigation has three outcomes. With more than one entry, the top is popped, so
     * [Dashboard, Finances] becomes [Dashboard]. With a single Dashboard entry, the whole flow is
     * dismissed with AuthorizedFlowResult.Dismissed. With a single entry of another flow, such as
     * [Market], the state is replaced by a fresh Dashboard(Main) state, so a second back then
     * dismisses.
     */
    private fun handleNavigateBack() {
        if (state.value.backstack.size > 1) {
            updateState { it.pop() }
        } else if (state.value.flow is AuthorizedFlowState.Flow.Dashboard) {
            events.tryEmit(
                NavigationEvent.FlowDismiss(AuthorizedFlowResult.Dismissed, typeOf<AuthorizedFlowResult>()),
            )
        } else {
            // A new state replaces the whole backstack instead of pushing onto it, and the bottom
            // bar is then set to the section of its initial flow, which is Dashboard.
            val newState = AuthorizedFlowState(AuthorizedFlowState.Flow.Dashboard(DashboardFlowState.Main))
            updateState { newState }
            bottomBarController.setActiveSection(newState.initialFlow.toBottomBarSection())
        }
    }

    /**
     * flowOf(false) emits once, so flatMapLatest switches to silentMessages a single time and
     * never cancels it; the false itself is never used. Each OTP message is shown as a snackbar
     * built from its code through strRef.
     */
    private fun handleSilentPushMessages() {
        flowOf(false)
            .flatMapLatest { pushMessageRepository.silentMessages }
            .onEach { message ->
                when (message) {
                    is SilentPushMessage.Otp -> {
                        eventsMediator.sendViewEvent(
                            Snackbar(strRef(message.code)),
                        )
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Reconnects the sockets only when the primary account changes. Each pair from pairwise is
     * destructured as previous and current, and equal pairs are dropped. If it yields (A, A) and
     * then (A, B), only the second pair calls reconnect.
     */
    private fun handleSocketReconnectionEvents() {
        accountsModel.primaryAccount
            .pairwise()
            .filter { (previous, current) -> previous != current }
            .onEach { webSocketModel.reconnect() }
            .launchIn(coroutineScope)
    }

    /**
     * Each UI action type gets its own collection of actionMediator.actions. A Registration action
     * ends the whole flow with ResumeRegistration, while the other action types are handled inside
     * it.
     */
    private fun handleUiActions() {
        actionMediator.actions
            .filterIsInstance<UiMessage.Action.Registration>()
            .onEach {
                events.tryEmit(
                    NavigationEvent.FlowDismiss(
                        AuthorizedFlowResult.ResumeRegistration,
                        typeOf<AuthorizedFlowResult>(),
                    ),
                )
            }.launchIn(coroutineScope)

        actionMediator.actions
            .filterIsInstance<UiMessage.Action.SyncLocale>()
            .onEach { localeModel.syncLocale() }
            .launchIn(coroutineScope)
        actionMediator.actions
            .filterIsInstance<UiMessage.Action.More>()
            .onEach { handleMoreFlowAction(it) }
            .launchIn(coroutineScope)
        actionMediator.actions
            .filterIsInstance<UiMessage.Action.NewYearContest>()
            .onEach { handleNewYearContestAction(it) }
            .launchIn(coroutineScope)
        // Feedback is launched in the flow component's scope rather than coroutineScope, with one
        // launch per action.
        actionMediator.actions
            .filterIsInstance<UiMessage.Action.Feedback>()
            .onEach { action ->
                flowComponent.coroutineScope().launch { showFeedback(action) }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Returns the launched Job. The function is also passed as the callback that the blocking
     * error view events receive.
     */
    internal fun logout() = coroutineScope.launch { authSessionRepository.logout() }

    /**
     * Applies a finished finances flow. Dismissed pops it, and both profile requests replace the
     * top entry with the profile's main screen, so [Dashboard, Finances] becomes [Dashboard,
     * Profile(Main)].
     */
    internal fun onFinancesFlowDismiss(result: FinancesFlowResult) {
        when (result) {
            FinancesFlowResult.Dismissed -> updateState { it.pop() }
            FinancesFlowResult.ProfileRequested -> updateState {
                it.pop().push(AuthorizedFlowState.Flow.Profile(ProfileFlowState.Main))
            }
            FinancesFlowResult.VerifyProfileRequested -> updateState {
                it.pop().push(AuthorizedFlowState.Flow.Profile(ProfileFlowState.Main))
            }
        }
    }

    /**
     * Unlike the finances results, search results push on top without popping. An instrument opens
     * the dashboard's instrument screen for result.symbol, and a trader opens the traders QuateVel
     * screen for result.id.
     */
    internal fun onGlobalSearchFlowDismiss(result: GlobalSearchFlowResult) {
        when (result) {
            is GlobalSearchFlowResult.Instruments -> updateState {
                it.push(AuthorizedFlowState.Flow.Dashboard(DashboardFlowState.Instrument(result.symbol)))
            }
            is GlobalSearchFlowResult.Trader -> updateState {
                it.push(AuthorizedFlowState.Flow.Traders(TradersFlowState.QuateVel(result.id)))
            }
        }
    }

    // The handlers below stand as their own classes in this package.
    private suspend fun handleSectionClick(section: CabinetBottomBarSection) = CabinetSectionHandler(this)(section)
    /**
     * Like the other delegates here, this builds a new helper object with this coordinator on
     * every call, so nothing carries over between calls on the coordinator's side.
     */
    private suspend fun checkGoogleAuthenticator(model: GoogleAuthenticatorModel) = GoogleReminderCollector(model, this).collect()
    private suspend fun handleGoogleAuthenticatorEvent(model: GoogleAuthenticatorModel, event: GoogleAuthenticationNotificationBottomSheetEvent) =
        GoogleAuthenticationEventHandler(this, model).handle(event)
    private suspend fun openQuateVel(component: TradersFlowComponent, event: ChatsFlowEvent) = TradersFlowLauncher(this, component, event).launch()
    private suspend fun openChatRoom(component: ChatsFlowComponent, event: TradersFlowEvent) = ChatsFlowLauncher(this, component, event)()
    private suspend fun openTopUp(component: FinancesFlowComponent) = FinancesFlowLauncher(this, component)()
    /**
     * Inside this extension, this is the launching scope. The coordinator is therefore passed as
     * this@AuthorizedFlowCoordinator, and the scope is passed as the invoke argument.
     */
    private suspend fun CoroutineScope.openMarketTopUp(component: FinancesFlowComponent) = FinancesTopUpLauncher(this@AuthorizedFlowCoordinator, component)(this)
    private suspend fun handleDashboardEvent(event: DashboardFlowEvent) = DashboardEventHandler(this).handle(event)
    private suspend fun handlePortfolioEvent(event: PortfolioFlowEvent) = PortfolioEventHandler(this)(event)
    private suspend fun handleMoreEvent(event: MoreFlowEvent) = MoreFinancesEventHandler(this)(event)
    private suspend fun handleDeepLink(deeplink: Deeplink) = DeepLinkHandler(this)(deeplink)
    private suspend fun handleMoreFlowAction(action: UiMessage.Action.More) = HandleMoreAction(this)(action)
    private suspend fun handleNewYearContestAction(action: UiMessage.Action.NewYearContest) = HandleNewYearContestAction(this)(action)
    /**
     * lastEngine may be null, in which case nothing is executed, the call yields null and no
     * feedback is shown.
     */
    private suspend fun showFeedback(action: UiMessage.Action.Feedback) = linearFlowEngineStore.lastEngine?.execute { FeedbackFlowBlock(action)(this) }

    /** The authorized flow's coordinators on one scope, holding the state alone; the flow component falls back to it when no coordinator is bound. */
    class Factory(private val scope: CoroutineScope) : CoordinatorFactory<AuthorizedFlowState, AuthorizedFlowResult> {
        /**
         * Every coordinator built by one factory shares the factory's scope, and none of them runs
         * the wiring in this class's init.
         */
        override fun create(initialState: AuthorizedFlowState): Coordinator<AuthorizedFlowState, AuthorizedFlowResult> =
            Coordinator(scope, initialState)
    }

    /**
     * Only AuthorizedFlowFinish is acted on, and it goes through handleNavigateBack.
     * AuthorizedFlowEngine.navigateUp sends that event to its sink for any step back, whatever the
     * count. All other events are ignored.
     */
    override suspend fun onEvent(event: FlowEvent) {
        when (event) {
            is AuthorizedFlowFinish -> handleNavigateBack()
            else -> Unit
        }
    }
}
