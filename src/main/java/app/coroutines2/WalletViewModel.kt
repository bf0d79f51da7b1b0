/*
 * Drives the add-wallet screen for the one payment method named by methodName. createStore
 * registers a series of flow handlers for the Entry state and builds a transition graph from them,
 * starting from a WalletForm in its ActionEntry variant. loadCards stores the IDs of this method's
 * wallets in selectedItems. selectDefaultMethod later reloads without the cache and dispatches the
 * first wallet that is not among those IDs. Both read wallets through filterByMethod, and
 * CardLoadContinuation kinds 0 and 1 run them.
 */
package app.coroutines2

import app.cabinet.copying.TradeStateReducer
import app.ui2.CabinetComposables
import app.ui2.TransitionKt
import androidx.glance.appwidget.protobuf.g1_2
import app.trading.FilteredFlow
import app.chart.flow.ReducerLambda
import app.profile.settings.CoroutineLambda
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import de.MviIntentHolder
import app.auth.remote.FlowCombiner
import app.transitions.FlowHandler
import app.transitions.MachineFlow
import app.menu.Currency2
import app.feature.ConfigQueryContinuation
import app.trading.MappedFlow
import app.finance.history.SharedStateHolder
import app.ralvovo.ActionCoroutine
import app.coroutine.BoundLambda
import app.coroutine.ScopedViewModel
import app.common.StateBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.profile.security.StateUpdateLambda
import app.copier.SimpleFunction
import app.copier.SimpleLambda
import app.chat4.ActionSuspendLambda
import permissions.PermissionManager
import app.share.ShareLauncher
import app.flowutil.FlowUtilsKt
import qh.AnalyticsTracker
import app.form3.Form
import app.details.BaseViewModel
import cache.model.CacheMode
import app.actions3.AddWalletViewModel
import app.finance.model.Id
import app.finance.model.Wallet
import app.util3.WalletMappers
import app.payment3.TransferViewModel
import app.payment3.WalletSourceKind

/**
 * ViewModel managing cards linked to a specific payment method type.
 */
class WalletViewModel(
    val methodName: String,
    val config: AddWalletViewModel,
    val remoteSource: TransferViewModel,
    val eventSink: PermissionManager,
    val syncer: ShareLauncher,
    val store: SharedStateHolder,
    val dataSource: AnalyticsTracker,
    val app: CabinetApplicationDelegate,
) : BaseViewModel(config.stateHolder) {

    /**
     * Shared holder: getFormHolder returns it, emitState resets it, and AddWalletScreen passes it
     * to the composables as their AccountKind.
     */
    val resources = AccountKind()
    val loadingState = MutableStateFlow(false)
    /**
     * Null until loadCards has run; selectDefaultMethod treats null as having no earlier snapshot.
     */
    var selectedItems: Set<Id>? = null
    var job: gb0.b2_2? = null

    override fun createStore(): MachineFlow {
        val stateClass: KClass<Entry> = Entry::class
        val builder = StateBuilder(stateClass)
        // The initial form uses the ActionEntry variant, which WalletFormContent draws as an
        // animated section with no card fields.
        builder.initial = Pair(
            WalletForm(Currency2, emptyMap<Any, Any>(), ActionEntry),
            ActionCoroutine(this, null, 10),
        )
        // Handlers registered for the Entry state, in order
        @Suppress("UNCHECKED_CAST")
        val handlers = builder.handlers as LinkedHashMap<KClass<*>, MutableList<FlowHandler>>

        val methodStateHandler = FlowHandler(
            jb0.u_2.p(
                FlowCombiner(
                    screen.state,
                    MappedFlow(remoteSource.methodState, 9),
                    TradeStateReducer(this, null, 15),
                    1,
                )
            )
        )
        methodStateHandler.condition = StateUpdateLambda(3, null, 16)
        // getOrPut creates the Entry list on first use; each later call appends to that same list.
        handlers.getOrPut(stateClass) { ArrayList() }.add(methodStateHandler)

        val appContainerHandler = FlowHandler(actionsOf(AppContainer))
        appContainerHandler.action = CameraAccessSuspendLambda(this, null, 1)
        handlers.getOrPut(stateClass) { ArrayList() }.add(appContainerHandler)

        val dormantHandler = FlowHandler(
            MappedFlow(jb0.u_2.J(actionsOf(DormantOption), SuspendLambdaDispatch(null, this, 0)), 8)
        )
        dormantHandler.action = ActionSuspendLambda(this, null, 4)
        handlers.getOrPut(stateClass) { ArrayList() }.add(dormantHandler)

        val storeHandler = FlowHandler(MappedFlow(jb0.u_2.p(store.stateFlow), 9))
        storeHandler.action = ActionSuspendLambda(this, null, 5)
        handlers.getOrPut(stateClass) { ArrayList() }.add(storeHandler)

        val baseOptionHandler = FlowHandler(actionsOf(BaseOption))
        baseOptionHandler.action = CoroutineLambda(this, null, 10)
        handlers.getOrPut(stateClass) { ArrayList() }.add(baseOptionHandler)

        val contentHandler = FlowHandler(actionsOf(ContentLambdaTwo))
        contentHandler.action = CameraAccessSuspendLambda(this, null, 0)
        handlers.getOrPut(stateClass) { ArrayList() }.add(contentHandler)

        val configHandler = FlowHandler(
            FlowUtilsKt.transformFlow(config.stateHolder.updates, ConfigQueryContinuation(2, null, 16))
        )
        configHandler.condition = ReducerLambda(3, null, 8)
        handlers.getOrPut(stateClass) { ArrayList() }.add(configHandler)

        val cacheHandler = FlowHandler(actionsOf(CacheEntry))
        // The only handler here given both a condition and an action.
        cacheHandler.condition = StateUpdateLambda(this, null)
        cacheHandler.action = ActionSuspendLambda(this, null, 3)
        handlers.getOrPut(stateClass) { ArrayList() }.add(cacheHandler)

        // Configures the machine on the same builder, so it must run before the graph is built
        // from that builder.
        BaseViewModel.configureMachine(
            this,
            builder,
            SimpleLambda(8),
            SimpleFunction(11),
            BoundLambda(12, this),
            null,
            null,
            SimpleLambda(9),
            null,
            152,
        )
        return MachineFlow(TransitionKt.buildTransitionGraph(builder))
    }

    /**
     * True while either the global ScopedViewModel flag or this instance's loadingState is set.
     */
    override fun isLoading(): Boolean = ScopedViewModel.loadingFlag || loadingState.value

    /** Clears the selection kept in the shared store. */
    override fun cancel() {
        // Used as the onClick of every BackButton in WalletFormContent.
        store.selection.update(null)
    }

    /** Returns the name of the payment method being managed. */
    override fun getMethodName(state: Any, form: Form): String {
        // Ignores both arguments; the result depends only on the constructor's methodName.
        return methodName
    }

    /** Returns the form holder wrapping the current resources. */
    override fun getFormHolder(): MviIntentHolder {
        return resources
    }

    override fun emitState() {
        // Resets the intents of resources, the same object that getFormHolder returns.
        resources.intents.reset()
    }

    /** Loads the list of saved cards for this payment method and stores their IDs. */
    suspend fun loadCards() {
        // Allows a cached wallet list, unlike selectDefaultMethod, which passes SkipCache.
        g1_2.c(config.walletLoader, CacheMode.TryUseCache, null, 6)
        // Suspends until the loader's observed state, wrapped in FilteredFlow, emits once.
        FilteredFlow(config.walletLoader.source.observeState(false), 15).first()
        // Example: wallets with ids 1 and 2 for this method and id 3 for another method give
        // selectedItems = {Id(1), Id(2)}.
        selectedItems = filterByMethod().map { Id(it.walletId) }.toSet()
    }

    /**
     * Reloads the wallets and selects the first one not among the previously loaded IDs,
     * falling back to the first wallet of this payment method.
     */
    suspend fun selectDefaultMethod() {
        val homeParams = remoteSource
        // Snapshot read before reloading; if loadCards has not run yet it is null, and no wallet
        // counts as new.
        val priorIds = selectedItems
        g1_2.c(config.walletLoader, CacheMode.SkipCache, null, 6)
        FilteredFlow(config.walletLoader.source.observeState(false), 15).first()
        // The methods loader is also refreshed without the cache before the wallets are filtered.
        g1_2.c(homeParams.methodsLoader, CacheMode.SkipCache, null, 6)
        val matching = filterByMethod()
        // Example: with priorIds {1, 2} and matching ids 1, 2, 3, wallet 3 is picked; if priorIds
        // is null or every match is already in it, the first match is picked.
        val target = (if (priorIds != null) {
            matching.firstOrNull { w -> Id(w.walletId) !in priorIds }
        } else null) ?: matching.firstOrNull()

        // Nothing is dispatched when no wallet matches this method.
        target?.let {
            CabinetComposables.dispatchAction(
                homeParams.eventFlow,
                WalletMappers.toApplicantInfo(it),
                WalletSourceKind.Method,
                null,
                12,
            )
        }
    }

    /** Filters the global wallet list to those matching this instance's method type. */
    suspend fun filterByMethod(): List<Wallet> {
        // Takes only the current first emission of config.wallets, not later updates.
        val allWallets = config.wallets.first()
        // Exact string comparison; if nothing matches, the result is an empty list.
        return allWallets.filter { it.method.getMethod() == methodName }
    }
}
