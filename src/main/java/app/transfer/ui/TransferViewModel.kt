/*
 * Builds the transfer screen as a flow state machine over ViewState and routes form actions to
 * AccountTransferFormController. buildModel registers handlers on the ViewState class in a fixed
 * order. Intents and controller flows feed reducers that return a new ViewState, or effects that
 * act on this view model. Source and destination field changes reach AccountSwapLambda, and
 * account picks stream field data through TransferLoadLambda. dispatchRequest writes picked
 * accounts, or swaps them when a pick matches the other side.
 */
package app.transfer.ui

import app.actions.ActionHandlers
import app.callbacks.FormCallbacks
import app.common.ScreenStartEffect
import app.details.FormViewModel
import app.flowutil.mapDistinct
import app.form.mapping.FieldSelector
import app.form.mapping.StateReducer
import app.form3.EmptyCounterparty
import app.form3.FormValue
import app.intent.IntentHandler
import app.menu.MetaTraderUiState
import app.menu.MetadataSource
import app.navigation.ScreenLauncher
import app.products.ProductMetadataHolder
import app.shared.CombineTransform
import app.statemachine.FlowHandler
import app.statemachine.FlowMachineModel
import app.statemachine.builder.MachineBuilder
import app.statemachine.definition.buildDefinition
import app.transfer.form.AccountTransferFormController
import app.ui.flow.MappedUiFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

class TransferViewModel(
    val formController: AccountTransferFormController,
    val screenLauncher: ScreenLauncher,
    productMetadataHolder: ProductMetadataHolder,
) : FormViewModel(formController.formState) {

    /**
     * The constructor takes a ProductMetadataHolder, but the property exposes it only as a
     * MetadataSource.
     */
    val productMetadataHolder: MetadataSource = productMetadataHolder

    /**
     * Created once, so every intentHolder call returns the same instance.
     */
    val intentHandler = TransferIntentHandler()

    override fun buildModel(): FlowMachineModel {
        val stateClass = ViewState::class
        val builder = MachineBuilder(stateClass)
        // The machine starts in Loading with no accounts, amounts or commission and an empty
        // validation, paired with a ScreenStartEffect.
        builder.initial = Pair(
            ViewState(
                formState = MetaTraderUiState.Loading,
                source = null,
                destination = null,
                amount = null,
                totalAmount = null,
                commission = null,
                transferInfoIsLoading = false,
                accountsValidation = EmptyCounterparty
            ),
            ScreenStartEffect(this, null, 25)
        )
        val handlers = builder.handlers

        val startHandler = FlowHandler(actions(StartIntent))
        startHandler.effect = TransferEffect(1, null, this)
        // Each handler is appended to the list for the ViewState class, which is created on first
        // use, so handlers keep their registration order.
        handlers.getOrPut(stateClass) { ArrayList() }.add(startHandler)

        val controller = formController
        val loader = controller.loader
        val uiStateFlow = controller.uiStateFlow
        val formState = controller.formState

        val loaderHandler = FlowHandler(loader.store.stateFlow)
        loaderHandler.reducer = StateReducer(3, null, 22)
        handlers.getOrPut(stateClass) { ArrayList() }.add(loaderHandler)

        // Source and destination each get their own field stream and an AccountSwapLambda whose
        // branch, 0 or 1, selects the side it writes.
        val sourceHandler = FlowHandler(mapDistinct(formState.stateReader, FieldSelector(2, null, 7)))
        sourceHandler.reducer = AccountSwapLambda(0)
        handlers.getOrPut(stateClass) { ArrayList() }.add(sourceHandler)

        val destinationHandler = FlowHandler(mapDistinct(formState.stateReader, FieldSelector(2, null, 8)))
        destinationHandler.reducer = AccountSwapLambda(1)
        handlers.getOrPut(stateClass) { ArrayList() }.add(destinationHandler)

        // combine emits again whenever either the form field or the mapped ui state emits, so one
        // reducer sees the latest of both.
        val combinedHandler = FlowHandler(
            combine(
                mapDistinct(formState.stateReader, FieldSelector(2, null, 9)),
                MappedUiFlow(uiStateFlow, 11),
                CombineTransform(3, null, 1)
            )
        )
        combinedHandler.reducer = StateReducer(3, null, 23)
        handlers.getOrPut(stateClass) { ArrayList() }.add(combinedHandler)

        // uiStateFlow feeds two handlers: this one directly, and the combined handler above
        // through MappedUiFlow.
        val uiStateHandler = FlowHandler(uiStateFlow)
        uiStateHandler.reducer = StateReducer(3, null, 21)
        handlers.getOrPut(stateClass) { ArrayList() }.add(uiStateHandler)

        // transformLatest cancels the previous pick's field streaming when a new pick intent
        // arrives, so only the latest pick feeds AccountPickEffect.
        val sourcePickHandler = FlowHandler(actions(SourcePickIntent).transformLatest(TransferLoadLambda(0, this)))
        sourcePickHandler.effect = AccountPickEffect(0, null, this)
        handlers.getOrPut(stateClass) { ArrayList() }.add(sourcePickHandler)

        val destinationPickHandler =
            FlowHandler(actions(DestinationPickIntent).transformLatest(TransferLoadLambda(1, this)))
        destinationPickHandler.effect = AccountPickEffect(1, null, this)
        handlers.getOrPut(stateClass) { ArrayList() }.add(destinationPickHandler)

        // Account action intents update state through AccountActionReducer and also fire
        // AccountActionEffect, with branch 0 for source and 1 for destination.
        val sourceActionHandler = FlowHandler(actions(SourceIntent))
        sourceActionHandler.reducer = AccountActionReducer(3, null, 0)
        sourceActionHandler.effect = AccountActionEffect(0, null, this)
        handlers.getOrPut(stateClass) { ArrayList() }.add(sourceActionHandler)

        val destinationActionHandler = FlowHandler(actions(DestinationIntent))
        destinationActionHandler.reducer = AccountActionReducer(3, null, 1)
        destinationActionHandler.effect = AccountActionEffect(1, null, this)
        handlers.getOrPut(stateClass) { ArrayList() }.add(destinationActionHandler)

        val closeHandler = FlowHandler(actions(CloseIntent))
        closeHandler.effect = TransferEffect(0, null, this)
        handlers.getOrPut(stateClass) { ArrayList() }.add(closeHandler)

        // Common handlers are registered after all the screen-specific ones above.
        registerCommonHandlers(
            builder,
            FormCallbacks(3),
            ActionHandlers(24),
            TransferCallbacks(this, 0),
            TransferCallbacks(this, 1),
            TransferCallbacks(this, 2),
            FormCallbacks(4)
        )
        // The definition is built only after every handler has been registered on the builder.
        return FlowMachineModel(buildDefinition(builder))
    }

    override fun intentHolder(): IntentHandler =
        intentHandler

    // Picking the account already chosen on the other side swaps the two accounts.
    override fun dispatchRequest(actionName: String, errorProvider: FormValue) {
        val controller = formController
        if (actionName == "account_from") {
            val otherAccount = controller.getFieldValue("account_to")
            // accountIdOf gives the id compared with the other field's stored value; on a mismatch
            // the picked value is written only to this field.
            if (AccountTransferFormController.accountIdOf(errorProvider) == otherAccount) {
                controller.swapAccounts()
            } else {
                controller.formState.updateData("account_from", errorProvider)
            }
            // onFieldChanged is reported for the picked field in both branches, including after a
            // swap.
            controller.onFieldChanged("account_from")
            return
        }
        if (actionName == "account_to") {
            val otherAccount = controller.getFieldValue("account_from")
            if (AccountTransferFormController.accountIdOf(errorProvider) == otherAccount) {
                controller.swapAccounts()
            } else {
                controller.formState.updateData("account_to", errorProvider)
            }
            controller.onFieldChanged("account_to")
            return
        }
        // Any other action goes through the base handling first, then the controller is still told
        // which field changed.
        super.dispatchRequest(actionName, errorProvider)
        controller.onFieldChanged(actionName)
    }

}
