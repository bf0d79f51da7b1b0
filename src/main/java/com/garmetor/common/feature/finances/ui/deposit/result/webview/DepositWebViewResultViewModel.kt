/*
 * Drives a web-view deposit step. Successful deposit form submissions set the URL to load, plus
 * POST params when the form uses POST. A redirect then builds a payment-result state and starts
 * `depositModel.sendResult` with that state's id and type. When that job succeeds, the view model
 * shows the transfer result through `bottomSheetMediator` and emits `Finished`; back navigation
 * emits `Canceled`. The job's loading progress is copied into `paymentResultState`, so the retry
 * and the load state only take effect after `handleRedirect` has run.
 */
package com.garmetor.common.feature.finances.ui.deposit.result.webview

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.form.domain.entity.FormSubmission
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

@ViewModel(scope = FinancesScope::class)
@Stable
class DepositWebViewResultViewModel @Inject constructor(
    private val depositModel: DepositModel,
    private val bottomSheetMediator: BottomSheetMediator,
) : BaseViewModel<ViewState, ViewIntents, DepositWebViewResult>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Starts from a default `ViewState` with no initial side effect.
        initial = ViewState() to null

        on(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                emitResult(DepositWebViewResult.Canceled)
            }
        }
        on(intent1(ViewIntents::handleRedirect)) {
            // Each redirect replaces any earlier payment-result state with a fresh one whose load
            // state is reset to `NotStarted`.
            transitionTo { state, redirectUrl ->
                state.copy(
                    paymentResultState = ViewState.GetPaymentResultState(
                        id = redirectUrl.extractIdFromLink(),
                        type = redirectUrl.toPaymentResult(),
                        contentLoadState = ContentLoadState.NotStarted,
                    )
                )
            }
            // Requests the payment result for the state produced by the redirect
            action { _, newState, _ ->
                newState.paymentResultState?.let {
                    depositModel.sendResult.start(it.id, it.type)
                }
            }
        }

        // Fires only on successful `sendResult` results; failures go through the content-load
        // transitions below instead.
        on(depositModel.sendResult.jobFlow.successResults()) {
            action { _, _, result ->
                bottomSheetMediator.showTransferResult(result)
                emitResult(DepositWebViewResult.Finished)
            }
        }
        // Reports the error as a snackbar and then leaves through `navigateBack()`.
        on(intent0(ViewIntents::showError)) {
            action { _, _, _ ->
                sendViewEvent(
                    Snackbar(
                        message = resRef(R.string.finance_webConfirmation_serverError_message),
                        isError = true,
                    )
                )
                navigateBack()
            }
        }

        // Maps the `sendResult` job's load progress onto `paymentResultState`. The getter reports
        // `NotStarted` before any redirect. The setter changes nothing while `paymentResultState`
        // is null, because `?.copy` keeps it null.
        configureContentLoadTransitions(
            depositModel.sendResult,
            { state -> state.paymentResultState?.contentLoadState ?: ContentLoadState.NotStarted },
            { state, contentLoadState ->
                state.copy(
                    paymentResultState = state.paymentResultState?.copy(
                        contentLoadState = contentLoadState,
                    ),
                )
            },
            ErrorActions({
                // The retry reads the current state at call time, so it reuses the id and type of
                // the latest redirect; it does nothing if no redirect has been handled.
                stateFlow.value.paymentResultState?.let {
                    depositModel.sendResult.start(it.id, it.type)
                }
            }),
        )

        // Keeps only `FormSubmission.Success` results that carry a `SubmitDepositResult.Form`;
        // other submission outcomes leave the state unchanged.
        on(depositModel.depositFormGenerator.submit.jobFlow.successResults(true)
            .mapNotNull { (it as? FormSubmission.Success)?.result }
            .filterIsInstance<SubmitDepositResult.Form>()
        ) {
            // `postParams` is kept only when `isPostMethod` is true; otherwise it becomes null.
            transitionTo { state, form ->
                state.copy(
                    url = form.url,
                    postParams = form.params.takeIf { form.isPostMethod },
                )
            }
        }
        on(depositModel.depositFormGenerator.submit.jobFlow.successResults(true)
            .mapNotNull { (it as? FormSubmission.Success)?.result }
            .filterIsInstance<SubmitDepositResult.Redirect>()
        ) {
            // Clears `postParams` so that params from an earlier form are not sent with the
            // redirect URL.
            transitionTo { state, source ->
                state.copy(url = source.url, postParams = null)
            }
        }
    }
}
