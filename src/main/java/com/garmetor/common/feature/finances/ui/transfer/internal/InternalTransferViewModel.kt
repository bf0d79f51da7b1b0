/*
 * Drives the internal transfer screen as a state machine over a form generator owned by the
 * transfer model. The source, destination and amount fields and the model's transfer info each
 * feed transitions into ViewState. User intents open account selector sheets, send picks back into
 * the model, or trigger support and back navigation. Account validation lives in
 * ViewState.accountsValidation: picks reset it, and it is recomputed when the form becomes ready.
 * Field edits pass through onFieldChange, which sends account picks to the model instead of the
 * generic form update.
 */
package com.garmetor.common.feature.finances.ui.transfer.internal

import com.garmetor.common.feature.finances.domain.transfer.internal.entity.SubmitInternalTransferResult
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.transfer.internal.InternalTransferModel
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.transfer.entity.TransferAmountField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.remo.JobState

/**
 * Maps each form snapshot to the field with this id, cast to Field, and emits only when that
 * result changes. It yields null when the field is absent or of another type.
 */
private inline fun <reified Field : FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> =
	form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }

internal fun ViewState.validateAccounts(): FormField.ValidationState {
	// takeIf keeps any non-Valid result, and a null also passes through to the next elvis, so
	// missing fields are skipped. Example: source Valid and destination Invalid returns the
	// destination's state; if both are Valid or absent, the result is Valid.
	val sourceState = source?.externalValidation.takeIf { it !is FormField.ValidationState.Valid }
		?: destination?.externalValidation.takeIf { it !is FormField.ValidationState.Valid }
		?: FormField.ValidationState.Valid

	return sourceState
}

internal fun ViewState.validateSourceAccount(source: Selector?) = when {
	// A changed selection clears the error. Otherwise the new field's own error wins, then the
	// destination's; the same value with nothing set on either side yields Valid.
	this.source?.value != source?.value -> FormField.ValidationState.Valid
	source?.externalValidation != null -> source.externalValidation
	this.destination != null -> destination.externalValidation
	else -> FormField.ValidationState.Valid
}

internal fun ViewState.validateDestinationAccount(destination: Selector?) = when {
	// Mirrors validateSourceAccount with the roles swapped: a new value clears the error,
	// otherwise the destination's own state is used, then the source's.
	this.destination?.value != destination?.value -> FormField.ValidationState.Valid
	destination?.externalValidation != null -> destination.externalValidation
	this.source != null -> source.externalValidation
	else -> FormField.ValidationState.Valid
}

/**
 * The form-backed view model for the transfer screen; its result type is Unit, emitted once a
 * submit succeeds.
 */
@Stable
@ViewModel(FinancesScope::class)
class InternalTransferViewModel @Inject constructor(
    private val internalTransferModel: InternalTransferModel,
    private val bottomSheetMediator: BottomSheetMediator,
    private val mediator: UiActionsMediator,
) :
    FormViewModel<ViewState, ViewIntents, Unit>(internalTransferModel.formGenerator) {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // The side effect paired with the initial state starts the transfer data fetch when the
        // machine begins.
        initial = ViewState() to {
            internalTransferModel.fetchInternalTransferData.start()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // The loading flag is true only while the job is Running; every other job state clears it.
        onEach(internalTransferModel.fetchInternalTransferInfo.jobFlow.state) {
            transitionTo { state, jobState ->
                state.copy(transferInfoIsLoading = jobState == JobState.Running)
            }
        }

        onEach(
            internalTransferModel.formGenerator.form.mapDistinctChanges { current ->
                current.field(FormField.Id("account_from")) as? Selector
            }
        ) {
            // validateSourceAccount runs on the old state, so it compares the previous source
            // value against the new field before source is replaced. A null field keeps the last
            // known source.
            transitionTo { state, field ->
                if (field != null) {
                    state.copy(
                        source = field,
                        accountsValidation = state.validateSourceAccount(field)
                    )
                } else {
                    state
                }
            }
        }

        onEach(
            internalTransferModel.formGenerator.form.mapDistinctChanges { current ->
                current.field(FormField.Id("account_to")) as? Selector
            }
        ) {
            // Same as the source branch: the validation is computed against the prior destination
            // before it is overwritten.
            transitionTo { state, field ->
                if (field != null) {
                    state.copy(
                        destination = field,
                        accountsValidation = state.validateDestinationAccount(field)
                    )
                } else {
                    state
                }
            }
        }

        // combine emits only after both the amount field and the currency have produced a value,
        // then re-emits when either changes.
        onEach(
            combine(
                internalTransferModel.formGenerator.form.mapDistinctChanges { current ->
                    current.field(FormField.Id("amount")) as? Input
                },
                internalTransferModel.transferInfo.map {
                    it?.accountCurrency
                }
            ) { field, currency ->
                field?.let { TransferAmountField(it, currency) }
            }
        ) {
            // Unlike the account branches, a missing amount field writes null into state.
            transitionTo { state, amount ->
                state.copy(amount = amount)
            }
        }

        onEach(internalTransferModel.transferInfo) {
            // A null transfer info clears both totalAmount and commission.
            transitionTo { state, transferInfo ->
                state.copy(
                    totalAmount = transferInfo?.totalAmount,
                    commission = transferInfo?.commission
                )
            }
        }

        onEach(
            intent0(ViewIntents::changeSource).flatMapLatest {
                internalTransferModel.formGenerator.form.mapDistinctChanges { current ->
                    current.field(FormField.Id("account_from")) as? Selector
                }.take(1)
            }
        ) {
            action { _, _, selector ->
                if (selector != null && !selector.customValues.isNullOrEmpty()) {
                    sendViewEvent(sourceSelector(selector))
                }
            }
        }

        onEach(
            intent0(ViewIntents::changeDestination).flatMapLatest {
                internalTransferModel.formGenerator.form.mapDistinctChanges { current ->
                    current.field(FormField.Id("account_to")) as? Selector
                }.take(1)
            }
        ) {
            action { _, _, selector ->
                if (selector != null && !selector.customValues.isNullOrEmpty()) {
                    sendViewEvent(destinationSelector(selector))
                }
            }
        }

        // Picking an account clears any account error, then forwards the option id through
        // onFieldChange, which hands it to the model.
        onEach(intent1(ViewIntents::selectSource)) {
            transitionTo { state, _ ->
                state.copy(accountsValidation = FormField.ValidationState.Valid)
            }
            action { _, _, optionId ->
                onFieldChange(FormField.Id("account_from"), optionId)
            }
        }

        onEach(intent1(ViewIntents::selectDestination)) {
            transitionTo { state, _ ->
                state.copy(accountsValidation = FormField.ValidationState.Valid)
            }
            action { _, _, optionId ->
                onFieldChange(FormField.Id("account_to"), optionId)
            }
        }

        onEach(intent0(ViewIntents::contactSupport)) {
            action { _, _, _ ->
                mediator.accept(UiMessage.Action.Support)
            }
        }

        // Form loading, submit result and error handling
        configureFormActions(
            { state, formState ->
                state.copy(
                    formState = formState,
                    accountsValidation = if (formState is ContentLoadState.Ready) state.validateAccounts() else state.accountsValidation
                )
            },
            { state -> state.formState },
            { result: SubmitInternalTransferResult ->
                bottomSheetMediator.showTransferResult(result.transferResultData)
                // The result sheet is shown first, then Unit is emitted as this view model's
                // result.
                emitResult(Unit)
            },
            { exception ->
                if (exception is ApiError.InternalTransferBlock) {
                    // Only InternalTransferBlock raises the blocking error event, wired to the
                    // contact support and back intents. This handler ignores every other
                    // exception.
                    sendViewEvent(
                        transferBlockingError(
                            exception.description,
                            R.string.error_accessDenied_title
                        )
                    )
                }
            },
            { exception ->
                if (exception !is BlockingError) {
                    // Exceptions of BlockingError type get no snackbar. Every other exception
                    // appears as an error snackbar with its mapped description.
                    sendViewEvent(
                        Snackbar(exception.snackBarDescription(), isError = true)
                    )
                }
            },
            { state, _ ->
                state.copy(accountsValidation = FormField.ValidationState.Valid)
            },
            false
        )
    }

    /**
     * Account ids go to the model's select methods and skip super.onFieldChange, so the generic
     * form update is not applied to them.
     */
    override fun onFieldChange(id: FormField.Id, value: FormField.Value) {
        when (id) {
            FormField.Id("account_from") -> {
                internalTransferModel.selectSourceAccount(value)
            }

            FormField.Id("account_to") -> {
                internalTransferModel.selectDestinationAccount(value)
            }

            else -> {
                // super runs first, so the form holds the new value before the model is told which
                // field changed.
                super.onFieldChange(id, value)
                internalTransferModel.formFieldChanged(id)
            }
        }
    }
}
