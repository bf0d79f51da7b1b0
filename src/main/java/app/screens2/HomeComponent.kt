/*
 * Drives a home screen with bottom-bar sections. At construction it derives the starting section
 * from the optional navigationConfig and builds a child page store. On attach it launches an
 * initial coroutine, starts the websocket model and launches many mediator, model and error flows
 * into handlers in its own scope. Outward events go through onEvent, and back navigation runs
 * through EventHandler instances it dispatches on itself. onAttach registers lifecycleCallback and
 * onDetach unregisters that same instance.
 */
package app.screens2

import account.repository.IndexedFlowCollector
import app.auth.AuthProvider
import app.auth.screen.StateTransforms
import app.cabinet.application.ActionDispatcher
import app.calendar.SuspendBlock
import app.component.ComponentInfo
import app.compose4.ActionRouter
import app.core.VisibilityState
import app.coroutine.state.ContinuationBlock
import app.coroutines2.SuspendLambdaDispatch
import app.deposit.ProfitLossMapper
import app.di7.AppComponent2
import app.di7.ServiceFactory
import app.filters.ui.LifecycleHandler
import app.flow5.FlowLauncher
import app.flow5.SelectorFlowMapper
import app.flowutil.asSharedFlow
import app.navigation9.LifecycleOwnerWrapper
import app.onboarding3.BoundFunction
import app.pages.PageStore
import app.pin.ParamMapper
import app.profile.settings.FlowOperator
import app.profile2.DeferredAction
import app.screen.FunctionReferenceAdapter
import app.session.ExitAction
import app.state.CabinetBottomBarSection
import app.trading.MappedFlow
import app.trading.MappedFlow2
import app.trading2.StateMarker
import app.trading2.TradingSetup
import app.transfer.ui.ContentLambda
import app.ui2.ActionSender
import app.util3.ResultSink
import app.work.WorkHandler
import bindings.AuthorizedModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import payment.ui.PaymentScreenContent

/**
 * When navigationConfig is null, the screen starts on section index 0, shows Dashboard on the
 * bottom bar and adds no second child page.
 */
internal class HomeComponent(
    private val navigationConfig: StateMarker?,
    componentContext: LifecycleOwnerWrapper,
    private val deps: AppComponent2,
    val onEvent: (Any?) -> Unit
) : ComponentInfo(componentContext) {
    /**
     * Every collection started in onAttach is launched in this scope taken from deps, so its
     * lifetime follows that scope.
     */
    override val scope: CoroutineScope = deps.scope()

    /**
     * Is passed to ResultSink.create as the pages store, and is also observed by EventHandler
     * kinds 1 to 4.
     */
    val pageStore: PageStore =
        PageStore(13)

    private val sectionCallback: RootLambda = RootLambda(this, 2)

    /**
     * Is null whenever navigationConfig is null.
     */
    private val activeSection: OverviewItem? = navigationConfig?.let(::mapToTag)

    /**
     * Maps the section to an index: Dashboard 0, Portfolio 1, Market 2, Traders 3, Chats 4, and
     * null 0. Any other OverviewItem throws during construction. For example, MarketItem yields 2,
     * so sectionIds becomes {2}.
     */
    private val sectionIndex: Int =
        if (activeSection != DashboardItem) {
            if (activeSection == PortfolioItem) 1 else {
                if (activeSection == MarketItem) 2 else {
                    if (activeSection != TradersItem) {
                        if (activeSection == ChatsItem) 4
                        else if (activeSection != null) throw NoWhenBranchMatchedException()
                        else 0
                    } else {
                        3
                    }
                }
            }
        } else {
            0
        }

    private val sectionIds: Set<Int> = setOf(sectionIndex)

    /**
     * Built once at construction under the key "DefaultChildPages". The same pageHandler instance
     * (RootLambda kind 3) is shared by DeferredAction, ContentLambda and BoundFunction, while
     * pageFactory (kind 4) is passed last.
     */
    private val childPageStore =
        run {
            val pagesDispatcher = ActionDispatcher(18, this)
            val pageHandler = RootLambda(this, 3)
            val pageFactory = RootLambda(this, 4)
            val firstMapper = ParamMapper(19)
            val secondMapper = ParamMapper(20)
            ResultSink.create(
                componentContext,
                pageStore,
                "DefaultChildPages",
                DeferredAction(
                    8,
                    pagesDispatcher,
                    pageHandler
                ),
                ActionRouter(
                    13,
                    firstMapper
                ),
                ContentLambda(
                    2,
                    secondMapper,
                    pageHandler
                ),
                BoundFunction(pageHandler, 4),
                StateTransforms(19),
                PaymentScreenContent(25),
                ParamMapper(18),
                pageFactory
            )
        }

    override val pageListener: Function2<Any?, Any?, Any?> =
        RootLambda(this, 5)

    /**
     * Always starts with RatesResponseCompanion. A second entry is added only when
     * navigationConfig is non-null and createHandler returns non-null, and the result is copied
     * into a read-only List.
     */
    override val childPageList: List<Marker> =
        mutableListOf<Marker>().apply {
            add(RatesResponseCompanion)
            if (navigationConfig != null) {
                createHandler(navigationConfig)?.let { add(it) }
            }
        }.toList()

    /**
     * Held as a field because the same instance must reach register in onAttach and unregister in
     * onDetach.
     */
    private val lifecycleCallback: LifecycleHandler = LifecycleHandler(2, this)

    override fun onAttach() {
        super.onAttach()
        // Launches the initial RootCoroutine before the websocket model starts and before any flow
        // below is subscribed.
        val initialTask = RootCoroutine(this, null, 2)
        scope.launch(block = initialTask)
        deps.webSocketModel().start()
        ActionSender.send(deps.accountsModel().flow, null, 3)
        deps.accountsNavigationMediator().register(lifecycleCallback)

        val selectedSection = deps.bottomBarController().selectedSection
        val sectionFlow = SelectorFlowMapper(selectedSection, 14)
        // The section is pushed before the selector flow's first value. Null maps to Dashboard,
        // matching sectionIndex 0, and an unknown OverviewItem throws inside the flow rather than
        // at construction.
        val sectionUpdates = sectionFlow.onStart {
            // Sync the bottom bar with the section this screen was opened on
            val section = when (activeSection) {
                DashboardItem -> CabinetBottomBarSection.Dashboard
                PortfolioItem -> CabinetBottomBarSection.Portfolio
                MarketItem -> CabinetBottomBarSection.Market
                TradersItem -> CabinetBottomBarSection.Traders
                ChatsItem -> CabinetBottomBarSection.Chats
                null -> CabinetBottomBarSection.Dashboard
                else -> throw NoWhenBranchMatchedException()
            }
            deps.bottomBarController().select(section)
        }
        // Carries changeSection's name and JVM signature as plain strings that the compiler does
        // not check, so renaming the method or its parameter type must update them too.
        val changeSectionReference = FunctionReferenceAdapter(
            2,
            this,
            HomeComponent::class.java,
            "changeSection",
            "changeSection(Lcom/garmetor/common/feature/bottombar/CabinetBottomBarSection;)V",
            4,
            21
        )
        // Each bottom-bar selection is routed into changeSection, which calls select on the
        // controller again after its blocking step.
        FlowOperator(15, sectionUpdates, changeSectionReference).launchIn(scope)

        // Looks up AuthorizedModel in deps.cache by a fully qualified name string and casts it; a
        // cached object of another type throws ClassCastException.
        val authorizedState = (deps.cache.resolve(
            "com.garmetor.jaldalia.feature.authorized.domain.AuthorizedModel",
            ServiceFactory(deps, 6)
        ) as AuthorizedModel).data
        val authorizedHandler = WorkHandler(this, null, 5)
        FlowOperator(15, authorizedState, authorizedHandler).launchIn(scope)

        val stateFlow = deps.flows().stateFlow
        val indexedState = IndexedFlowCollector(stateFlow, 3)
        val stateHandler = SuspendBlock(this, null, 9)
        // transformLatest cancels the running handler whenever the indexed state flow emits a
        // newer value, so only the latest state finishes processing.
        indexedState.transformLatest(SuspendLambdaDispatch(stateHandler, null)).launchIn(scope)

        val reminderState = deps.googleAuthReminderMediator().state
        val reminderVisibility = SelectorFlowMapper(reminderState, 13)
        // Every value from the reminder visibility mapper triggers a Google login attempt, and the
        // VisibilityState itself is ignored.
        val authenticateWithGoogle: suspend (VisibilityState) -> Unit = {
            deps.promotionModel().login(AuthProvider.GoogleAuthentication)
        }
        FlowOperator(15, reminderVisibility, authenticateWithGoogle).launchIn(scope)

        val reminderEvents = deps.googleAuthReminderMediator().events
        val reminderEventHandler = EffectHandler(this, null, 5)
        FlowOperator(15, reminderEvents, reminderEventHandler).launchIn(scope)

        val accountFlow = deps.baseModule.accountFlows().flow
        val accountHandler = EffectHandler(this, null, 6)
        FlowOperator(15, accountFlow, accountHandler).launchIn(scope)

        val errors = deps.baseModule.errorFlows().errors
        val errorHandler = EffectHandler(this, null, 4)
        FlowOperator(15, errors, errorHandler).launchIn(scope)

        val selectedAccount = deps.accountsModel().selected.asSharedFlow()
        val accountChanges = MappedFlow2(selectedAccount, 7)
        // Each emission of the mapped selected-account flow stops the websocket model that
        // onAttach started.
        val stopWebSocket: suspend (Pair<*, *>) -> Unit = {
            deps.webSocketModel().stop()
        }
        FlowOperator(15, accountChanges, stopWebSocket).launchIn(scope)

        // Chats are enabled only for a TradingSetup config; nothing in this method disables them
        // for other configs.
        if (navigationConfig is TradingSetup) {
            deps.chatsModel().setEnabled(true)
        }

        val switched = deps.baseModule.module.navigationFlows().switched
        val switchHandler = EffectHandler(this, null, 2)
        FlowOperator(15, switched, switchHandler).launchIn(scope)

        val flagFlow = ProfitLossMapper(18, false)
            .transformLatest(SuspendLambdaDispatch(null, this, 5))
        val flagHandler = EffectHandler(this, null, 3)
        FlowOperator(15, flagFlow, flagHandler).launchIn(scope)

        val blockingErrors = deps.blockingErrorSink().errors
        val blockingErrorHandler = EffectHandler(this, null, 0)
        FlowOperator(15, blockingErrors, blockingErrorHandler).launchIn(scope)

        val settingsFlow = MappedFlow(
            deps.accountsModel().settings.repository.observe(false),
            11
        )
        val settingsLauncher = FlowLauncher(ProfitLossMapper(21, settingsFlow), 1)
        val settingsHandler = EffectHandler(this, null, 1)
        FlowOperator(15, settingsLauncher, settingsHandler).launchIn(scope)

        val accountErrors = deps.baseModule.module.accountFlows().errorFlow
        val accountErrorHandler = RootCoroutine(this, null, 0)
        FlowOperator(15, accountErrors, accountErrorHandler).launchIn(scope)
    }

    /**
     * Undoes only the registration made in onAttach; it does not itself cancel the flows launched
     * there.
     */
    override fun onDetach() {
        deps.accountsNavigationMediator().unregister(lifecycleCallback)
    }

    /**
     * Reports the same ExitAction.Dismissed event that EventHandler kind 0 sends on NavBack.
     */
    override fun onDismiss() {
        onEvent(ExitAction.Dismissed)
    }

    /**
     * Dispatches EventHandler kind 5 instead of popping directly. EventHandler kinds 6 to 10, the
     * final else branch and some ordinal cases call this method.
     */
    override fun navigateBack() {
        dispatch(EventHandler(this, 5))
    }

    /**
     * runBlocking on Main.immediate holds the calling thread until the ContinuationBlock finishes,
     * and only then selects the section. It runs for each emission of the section flow.
     */
    fun changeSection(section: CabinetBottomBarSection) {
        runBlocking(Dispatchers.Main.immediate, ContinuationBlock(section, this, null, 25))
        deps.bottomBarController().select(section)
    }
}
