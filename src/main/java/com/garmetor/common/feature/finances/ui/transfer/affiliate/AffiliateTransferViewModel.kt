/*
 * State machine behind the affiliate transfer screen, built on FormViewModel around the model's
 * form generator. Form fields are turned into flows and mapped into ViewState: the account and
 * referral selectors, the amount with the account currency, and the commission and total. Intents
 * open bottom-sheet selectors, write chosen ids back into the form, reach support or go back. Each
 * field change is also reported to AffiliateTransferModel. Form loading and submit are handled by
 * configureFormActions, which shows the transfer result and emits a screen result on success.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate

import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferModel
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.AffiliateTransferInfo
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.SubmitAffiliateTransferResult
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.transfer.entity.TransferAmountField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig

/**
 * Maps each form emission to the field with the given id, cast to the requested type; a missing
 * field or one of another type gives null.
 */
private inline fun <reified Field : FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> =
    form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }

@Stable
@ViewModel(scope = FinancesScope::class)
class AffiliateTransferViewModel @Inject constructor(
    private val affiliateTransferModel: AffiliateTransferModel,
    private val bottomSheetMediator: BottomSheetMediator,
    private val mediator: UiActionsMediator,
) : FormViewModel<ViewState, ViewIntents, Unit>(affiliateTransferModel.formGenerator) {

    override val intents: ViewIntents = ViewIntents()

    /**
     * Each transition is built from a flow of intents or form data and is appended to the list
     * kept under the machine's state class.
     */
    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)

        // Runs with the initial empty state and starts loading the transfer data.
        val initialAction: suspend (ViewState) -> Unit = {
            affiliateTransferModel.fetchAffiliateTransferData.start()
        }
        dsl.initial = ViewState() to initialAction

        // Every transition is registered in the list kept for the machine's state class
        val backTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        backTransition.action { _, _, _ ->
            navigateBack()
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(backTransition)

        // Transfer info errors are shown as error snackbars, and its loading flag is written to
        // transferInfoIsLoading, which disables the submit button.
        dsl.configureContentAction(
            affiliateTransferModel.fetchAffiliateTransferInfo,
            { _: ViewState, e: Throwable ->
                sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
            },
            loadingStateWrite = { state: ViewState, isLoading: Boolean -> state.copy(transferInfoIsLoading = isLoading) },
        )

        val sourceTransition = TransitionDsl<ViewState, ViewState, Selector?>(
            affiliateTransferModel.formGenerator.form.mapDistinctChanges { form ->
                form.field(FormField.Id("account")) as? Selector
            }
        )
        // A null selector keeps the previous source, so a form without an account field does not
        // clear it.
        sourceTransition.transitionTo { state, formField ->
            if (formField != null) {
                state.copy(source = formField)
            } else {
                state
            }
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(sourceTransition)

        val destinationTransition = TransitionDsl<ViewState, ViewState, Selector?>(
            affiliateTransferModel.formGenerator.form.mapDistinctChanges { form ->
                form.field(FormField.Id("referral")) as? Selector
            }
        )
        destinationTransition.transitionTo { state, formField ->
            if (formField != null) {
                state.copy(destination = formField)
            } else {
                state
            }
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(destinationTransition)

        val amountFormField = affiliateTransferModel.formGenerator.form.mapDistinctChanges { form ->
            form.field(FormField.Id("amount")) as? Input
        }
        // combine emits only after both flows have emitted once; the currency is null while
        // transfer info is null. Unlike source and destination, a missing amount Input gives null
        // and clears state.amount.
        val amountTransition = TransitionDsl<ViewState, ViewState, TransferAmountField?>(
            combine(amountFormField, affiliateTransferModel.transferInfo.map { it?.accountCurrency }) { input, currency ->
                if (input != null) {
                    TransferAmountField(input, currency)
                } else {
                    null
                }
            }
        )
        amountTransition.transitionTo { state, field ->
            state.copy(amount = field)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(amountTransition)

        val transferInfoTransition = TransitionDsl<ViewState, ViewState, AffiliateTransferInfo?>(affiliateTransferModel.transferInfo)
        // Null info clears both the total and the commission.
        transferInfoTransition.transitionTo { state, info ->
            state.copy(totalAmount = info?.totalAmount, commission = info?.commission)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(transferInfoTransition)

        // On each tap, takes the account selector once from the form; take(1) stops after that,
        // and transformLatest drops a pending lookup if the intent fires again.
        val changeSourceTransition = TransitionDsl<ViewState, ViewState, Selector?>(
            intent0(ViewIntents::changeSource).transformLatest {
                emitAll(
                    affiliateTransferModel.formGenerator.form.mapDistinctChanges { form ->
                        form.field(FormField.Id("account")) as? Selector
                    }.take(1)
                )
            }
        )
        // A null selector or empty customValues opens nothing; otherwise the account selector
        // sheet is sent as a view event.
        changeSourceTransition.action { _, _, formField ->
            if (!formField?.customValues.isNullOrEmpty()) {
                sendViewEvent(sourceSelector(formField!!))
            }
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(changeSourceTransition)

        val changeDestinationTransition = TransitionDsl<ViewState, ViewState, Selector?>(
            intent0(ViewIntents::changeDestination).transformLatest {
                emitAll(
                    affiliateTransferModel.formGenerator.form.mapDistinctChanges { form ->
                        form.field(FormField.Id("referral")) as? Selector
                    }.take(1)
                )
            }
        )
        // Same rule for referrals: the sheet opens only when the referral list is non-empty.
        changeDestinationTransition.action { _, _, formField ->
            if (!formField?.referrals.isNullOrEmpty()) {
                sendViewEvent(destinationSelector(formField!!))
            }
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(changeDestinationTransition)

        // The chosen id goes through the onFieldChange override, so the model also learns that the
        // account field changed.
        val selectSourceTransition = TransitionDsl<ViewState, ViewState, Selector.Option.Id>(intent1(ViewIntents::selectSource))
        selectSourceTransition.action { _, _, source ->
            onFieldChange(FormField.Id("account"), source)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(selectSourceTransition)

        val selectDestinationTransition = TransitionDsl<ViewState, ViewState, Selector.Option.Id>(intent1(ViewIntents::selectDestination))
        selectDestinationTransition.action { _, _, destination ->
            onFieldChange(FormField.Id("referral"), destination)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(selectDestinationTransition)

        val contactSupportTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::contactSupport))
        contactSupportTransition.action { _, _, _ ->
            mediator.accept(UiMessage.Action.Support)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(contactSupportTransition)

        // The form's last fetch result is not replayed when the actions are set up.
        dsl.configureFormActions(
            { state: ViewState, formState: ContentLoadState -> state.copy(formState = formState) },
            { state: ViewState -> state.formState },
            { result: SubmitAffiliateTransferResult ->
                bottomSheetMediator.showTransferResult(result.transferResultData)
                emitResult(Unit)
            },
            onFormSubmitError = { e: Throwable ->
                if (e !is BlockingError) {
                    sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
                }
            },
            considerLastFetchResult = false,
        )

        return buildMachine(createMachineConfig(dsl))
    }

    /**
     * The base handling runs first, and only then is the model told which field id changed.
     */
    override fun onFieldChange(id: FormField.Id, value: FormField.Value) {
        super.onFieldChange(id, value)
        affiliateTransferModel.formFieldChanged(id)
    }
}
