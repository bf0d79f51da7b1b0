/*
 * Drives a partner-change form screen through a state machine seeded with an injected
 * Verification.Status. On entry a NotSent status loads the form, while any other status starts
 * fetching partner edit-request info, whose emissions are copied into requestInfo. FormViewModel's
 * form actions read and write formState inside ViewState, and the submit-result callback refetches
 * verification, shows a snackbar and navigates back. Resend resets status to NotSent and reloads
 * the form.
 */
package com.garmetor.common.feature.profile.ui.screen.changepartner

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.SubmitChangePartnerResult
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.isResendAvailable
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef

/**
 * The same key starts the fetch on entry and selects the editRequestInfo stream, so both uses must
 * stay equal.
 */
private const val EDIT_REQUEST_INFO_TYPE = "partner"

@ViewModel(scope = ProfileScope::class)
@Stable
class ChangePartnerViewModel @Inject internal constructor(
  private val profileModel: ProfileModel,
  private val actionsMediator: UiActionsMediator,
  @Assisted private val status: Verification.Status,
) : FormViewModel<ViewState, ViewIntents, Unit>(profileModel.changePartnerFormGenerator) {

  override val intents: ViewIntents = ViewIntents()

  override fun buildMachine(): Machine<ViewState> {
    return machine<ViewState> {
      // resendButtonEnabled is computed only once here from the injected status, and the resend
      // transition changes status without recomputing it.
      initial = ViewState(status = status, resendButtonEnabled = status.isResendAvailable()) to {
        if (status is Verification.Status.NotSent) fetchForm() else profileModel.fetchInfoRequest.start(EDIT_REQUEST_INFO_TYPE)
      }
      onEach(intent0(ViewIntents::navigateBack)) {
        action { _, _, _ -> navigateBack() }
      }
      // The first two lambdas let the form base class write and read formState inside ViewState.
      configureFormActions<SubmitChangePartnerResult>(
        { state, formState -> state.copy(formState = formState) },
        { state -> state.formState },
        { _ ->
          profileModel.fetchVerification.start()

          // notify user about sent application
          sendViewEvent(Snackbar(R.string.applicationSent.resRef()))

          // navigate back
          navigateBack()
        },
      )

      // editRequestsInfo transition
      onEach(profileModel.editRequestInfo(EDIT_REQUEST_INFO_TYPE)) {
        transitionTo { state, editRequestInfos ->
          state.copy(requestInfo = editRequestInfos)
        }
      }

      // resend transition
      onEach(intent0(ViewIntents::resend)) {
        // Setting NotSent matches the entry branch that loads the form, which the following action
        // then does.
        transitionTo { state, _ -> state.copy(status = Verification.Status.NotSent) }

        // fetch new form data
        action { _, _, _ -> fetchForm() }
      }

      // Support is handed to the shared actions mediator rather than handled on this screen.
      onEach(intent0(ViewIntents::contactSupport)) {
        action { _, _, _ -> actionsMediator.accept(UiMessage.Action.Support) }
      }
    }
  }
}
