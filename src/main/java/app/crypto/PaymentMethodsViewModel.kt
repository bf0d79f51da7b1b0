/*
 * Builds the state machine for a payment-method selection screen: createSpec seeds a ViewState and
 * registers FlowHandlers that feed intents, account/payment-system pairs, loading flags, form
 * requests and wallets into reducers and effects. The mode decides which sources feed the pair and
 * loading handlers. Entered purse text reaches the model through dispatchRequest and readPurseId.
 * resolvePurse uses that text to pick a wallet or method, dispatches it to
 * settings.methodSelection and then signals actionFlow.
 */
package app.crypto

import app.accounts.WalletEffect
import app.actions.ActionEffect
import app.binding.bindRequest
import app.details.BaseViewModel
import app.effects.ConditionEffect
import app.finance.model.Wallet
import app.flows.PairTransform
import app.form3.Form
import app.form3.FormValue
import app.form3.InputValue
import app.layout3.MviIntentHolder
import app.loading.ReadyFlow
import app.lookup.PaymentViewModel
import app.mapping.ValueMapper
import app.menu.LoadingMarker
import app.payment3.TransferViewModel
import app.payment3.WalletSourceKind
import app.requests.RequestEffect
import app.screens.FieldMapper
import app.screens.ScreenEffect
import app.statemachine.SpecBuilder
import app.transitions.FlowHandler
import app.transitions.MachineFlow
import app.ui2.buildTransitionGraph
import app.ui2.dispatchAction
import cache.model.CacheMode
import app.util3.StatusMappers
import app.actions3.AddWalletViewModel
import app.withdrawal.Withdrawal
import androidx.glance.appwidget.protobuf.g1_2
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class PaymentMethodsViewModel(
    val settings: TransferViewModel,
    val accountSource: PaymentViewModel,
    val formStore: AddWalletViewModel,
    val mode: MetaTraderOption
) : BaseViewModel<ViewState>(formStore.addWalletForm) {

    /**
     * Updated with the raw text each time the purse field changes through dispatchRequest, and
     * stays null until then.
     */
    var purse: String? = null

    override val getHolder: MviIntentHolder = ComponentHolder()

    /**
     * True for every mode except Deposit, and chooses settings rather than accountSource as the
     * source of the account/payment-system pair.
     */
    val depositMode = mode != MetaTraderOption.Deposit

    /**
     * Has no replay or buffer, so emit in resolvePurse suspends until current collectors take the
     * value; the actions handler reduces each emission.
     */
    val actionFlow = MutableSharedFlow<Unit>()

    var methods: List<Withdrawal> = emptyList()

    var wallets: List<Wallet> = emptyList()

    val withdrawalAccounts = mode == MetaTraderOption.WithdrawalAccounts

    /**
     * In WithdrawalAccounts mode the form store's error list is reset to empty as soon as the
     * model is built.
     */
    init {
        if (withdrawalAccounts) {
            formStore.errors.update(emptyList())
        }
    }

    override fun createSpec(): MachineFlow {
        val stateClass: KClass<ViewState> = ViewState::class
        val builder = SpecBuilder(stateClass)
        // Example: in WithdrawalAccounts mode showMethods starts false and accountsSelectionMode
        // true, and in any other mode the two are swapped; both load states start as LoadingMarker
        // in every mode.
        val initialState = ViewState(
            LoadingMarker, LoadingMarker, emptyList(), emptyList(), null, false, false,
            !withdrawalAccounts, false, withdrawalAccounts, mode, false, null, false
        )
        builder.initial = Pair(initialState, ScreenEffect(this, null, 3))
        @Suppress("UNCHECKED_CAST")
        val handlers = builder.handlers as LinkedHashMap<KClass<*>, MutableList<FlowHandler>>

        val methodSelected = FlowHandler(intents(MethodSelected))
        methodSelected.reducer = MethodsReducer(3, null, 1)
        methodSelected.effect = MethodsEffect(this, null, 0)
        handlers.getOrPut(stateClass) { ArrayList() }.add(methodSelected)

        val conditionChecked = FlowHandler(intents(ConditionChecked))
        conditionChecked.effect = ConditionEffect(this, null, 16)
        conditionChecked.reducer = MethodsReducer(3, null, 2)
        handlers.getOrPut(stateClass) { ArrayList() }.add(conditionChecked)

        // The account / payment system pair comes from a different source depending on the mode
        if (depositMode) {
            val paymentSystemPair = FlowHandler(
                combine(settings.accounts, settings.paymentSystem, PairTransform(3, null, 27))
            )
            paymentSystemPair.reducer = PaymentSystemReducer(3, null, 0)
            handlers.getOrPut(stateClass) { ArrayList() }.add(paymentSystemPair)
        } else {
            val paymentSystemPair = FlowHandler(
                combine(accountSource.accounts, accountSource.paymentSystem, PairTransform(3, null, 28))
            )
            paymentSystemPair.reducer = PaymentSystemReducer(3, null, 1)
            handlers.getOrPut(stateClass) { ArrayList() }.add(paymentSystemPair)
        }

        // Ordinal 0 watches accountSource.loading, while ordinals 1 to 3 watch settings.loading
        // and add a request effect; any other ordinal throws NoWhenBranchMatchedException.
        when (mode.ordinal) {
            0 -> {
                val loading = FlowHandler(accountSource.loading)
                loading.reducer = LoadingReducer(this, null, 1)
                handlers.getOrPut(stateClass) { ArrayList() }.add(loading)
            }
            1, 2, 3 -> {
                val loading = FlowHandler(settings.loading)
                loading.reducer = LoadingReducer(this, null, 0)
                loading.effect = RequestEffect(this, null, 19)
                handlers.getOrPut(stateClass) { ArrayList() }.add(loading)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        builder.bindRequest(
            formStore.formRequest, ValueMapper(21, this), null, null, FieldMapper(11, 0), null, FieldMapper(12, 0)
        )

        val walletsHandler = FlowHandler(formStore.wallets)
        walletsHandler.reducer = LoadingReducer(this, null, 2)
        handlers.getOrPut(stateClass) { ArrayList() }.add(walletsHandler)

        bindForm(
            builder, FieldMapper(10, 0), FormFieldSelector(1), PurseFieldHandler(this, 0), null,
            PurseFieldHandler(this, 1), null, null
        )

        val actions = FlowHandler(actionFlow)
        actions.reducer = MethodsReducer(3, null, 0)
        handlers.getOrPut(stateClass) { ArrayList() }.add(actions)

        val addWalletClicked = FlowHandler(intents(AddWalletClicked))
        addWalletClicked.reducer = PairTransform(3, null, 26)
        addWalletClicked.effect = WalletEffect(this, null, 5)
        handlers.getOrPut(stateClass) { ArrayList() }.add(addWalletClicked)

        val submitClicked = FlowHandler(intents(SubmitClicked))
        submitClicked.effect = ActionEffect(this, null, 27)
        handlers.getOrPut(stateClass) { ArrayList() }.add(submitClicked)

        val showMethodsClicked = FlowHandler(intents(ShowMethodsClicked))
        showMethodsClicked.reducer = MethodsReducer(3, null, 3)
        handlers.getOrPut(stateClass) { ArrayList() }.add(showMethodsClicked)

        val walletSelected = FlowHandler(intents(WalletSelected))
        walletSelected.reducer = MethodsReducer(3, null, 4)
        walletSelected.effect = MethodsEffect(this, null, 1)
        handlers.getOrPut(stateClass) { ArrayList() }.add(walletSelected)

        return MachineFlow(buildTransitionGraph(builder))
    }

    // Refreshes the wallet data and re-selects the method matching the entered purse
    private suspend fun resolvePurse() {
        // Fails with IllegalArgumentException before any request is sent if no method is selected.
        @Suppress("UNCHECKED_CAST")
        val selectedMethod = requireNotNull((viewState() as StateFlow<ViewState>).value.selectedMethod)

        val paymentSystem = settings.paymentSystem.firstOrNull()

        g1_2.c(formStore.walletsRequest, CacheMode.SkipCache)
        g1_2.c(settings.limitsRequest, CacheMode.SkipCache)
        // Without a payment system the form request is skipped and nothing is awaited.
        if (paymentSystem != null) {
            g1_2.c(formStore.formRequest, paymentSystem)
            // Suspends until the first ReadyFlow emission from the form loader, so readPurseId
            // runs only after it arrives.
            ReadyFlow(formStore.formRequest.loader.observe(false), 15).first()
        }

        val purseId = readPurseId()

        // A wallet whose purse equals the entered id wins and is converted by
        // StatusMappers.toWithdrawal; otherwise the method whose code equals the selected key is
        // used. Example: no wallet matches and selectedMethod "card" finds the method with code
        // "card".
        val mapped = formStore.wallets.value.firstOrNull { it.purse == purseId }?.let { StatusMappers.toWithdrawal(it) }
            ?: methods.firstOrNull { it.code == selectedMethod }

        // If neither lookup matches, nothing is dispatched, but actionFlow still emits.
        if (mapped != null) {
            dispatchAction(settings.methodSelection, mapped, WalletSourceKind.Method)
        }

        actionFlow.emit(Unit)
    }

    /**
     * Throws IllegalArgumentException when no method is selected.
     */
    override fun selectedMethodKey(state: ViewState, form: Form): Any =
        requireNotNull(state.selectedMethod)

    override fun dispatchRequest(fieldKey: String, value: FormValue) {
        // The base handling runs first; the purse text is cached only after that, and only for an
        // InputValue on the purse field.
        super.dispatchRequest(fieldKey, value)
        if (fieldKey == "purse" && value is InputValue) {
            purse = value.text
        }
    }

    fun readPurseId(): String? {
        // Reads the live form rather than the cached purse field, and returns null when the field
        // is absent or holds a value that is not an InputValue.
        val value = (formController.store.form.value as Form).getField("purse")?.value
        return (value as? InputValue)?.text
    }
}
