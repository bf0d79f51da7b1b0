/*
 * Drives the partner-change screen as a state machine over ViewState, seeded from the assisted
 * verification status. A status of NotSent opens the form at once; any other status starts loading
 * edit-request info of the "partner" type, which arrives through the editRequestInfo stream into
 * state.requests. Resend resets the status to NotSent and loads the form, joining the first path.
 * The form callback refreshes verification, shows a snackbar and navigates back.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.changepartner

import com.garmetor.common.feature.profile.ui.screen.changepartner.ViewIntents
import com.garmetor.common.feature.profile.ui.screen.changepartner.ViewState

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.core.translations.R as CoreTranslations
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.domain.entity.isResendAvailable
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef

/**
 * The same key both starts the info request and selects the stream that delivers its result, so
 * the two uses must match.
 */
private const val EDIT_REQUEST_INFO_TYPE = "partner"

@Stable
@ViewModel(ProfileScope::class)
class ChangePartnerViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val actionsMediator: UiActionsMediator,
    @Assisted private val status: Verification.Status,
) : FormViewModel<ViewState, ViewIntents, Unit>(profileModel.changePartnerFormGenerator) {

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState(
            status = status,
            isResendAvailable = status.isResendAvailable,
        ) to {
            // Runs when the machine enters its initial state, and only one of the two loads
            // happens here.
            if (status is Verification.Status.NotSent) fetchForm()
            else profileModel.fetchInfoRequest.start(EDIT_REQUEST_INFO_TYPE)
        }

        /* Navigation */
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        /* Form */
        configureFormActions(
            { vs, formState -> vs.copy(formState = formState) },
            { vs -> vs.formState },
            {
                profileModel.fetchVerification.start()
                sendViewEvent(
                    Snackbar(resRef(CoreTranslations.string.applicationSent)),
                )
                navigateBack()
            },
        )
        onEach(profileModel.editRequestInfo(EDIT_REQUEST_INFO_TYPE)) {
            transitionTo { vs, requests ->
                vs.copy(requests = requests)
            }
        }
        // The status becomes NotSent before the action calls fetchForm, which matches the state
        // the initial branch has when it loads the form.
        onEach(intent0(ViewIntents::resend)) {
            transitionTo { vs, _ ->
                vs.copy(status = Verification.Status.NotSent)
            }
            action { _, _, _ -> fetchForm() }
        }

        /* Action */
        onEach(intent0(ViewIntents::contactSupport)) {
            // Support is handed off to the mediator, and the view state is left unchanged.
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }
    }
}
