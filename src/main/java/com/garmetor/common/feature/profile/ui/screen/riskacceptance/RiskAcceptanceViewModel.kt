/*
 * Runs the risk-acceptance screen as a state machine that loads the document info when it starts
 * and keeps the screen's content in step with the verification status and that info. Loading,
 * errors and retry are handled by configureContentLoadTransitions, bound to the same fetch job
 * that the initial step starts. The user's intents open the form's download URL, start an upload,
 * switch to the submission form, contact support or navigate back. After a successful upload the
 * screen shows a snackbar, refetches verification and then leaves.
 */
package com.garmetor.common.feature.profile.ui.screen.riskacceptance

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.mapper.toUiRiskAcceptanceStateContent
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

@ViewModel(ProfileScope::class)
@Stable
class RiskAcceptanceViewModel @Inject constructor(
    uploaderFactory: (UploadType, CoroutineScope) -> FileUploader,
    private val profileModel: ProfileModel,
    private val appLauncher: AppLauncher,
    private val actionsMediator: UiActionsMediator,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    /**
     * Created once per view model with viewModelScope; the send intent and the success handler
     * below share this one instance.
     */
    val fileUploader: FileUploader = uploaderFactory(UploadType.RiskAcceptance(), viewModelScope)

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        return machine<ViewState> {
            // The fetch started here reports its progress through the load transitions below, and
            // its data reaches the screen through the combined flow.
            initial = ViewState() to {
                profileModel.fetchRiskAcceptanceDocumentInfo.start()
            }

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }

            configureContentLoadTransitions(
                profileModel.fetchRiskAcceptanceDocumentInfo,
                { it.contentLoadState },
                { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
                ErrorActions({ profileModel.fetchRiskAcceptanceDocumentInfo.start() }),
            )

            // combine emits only after both sources have emitted at least once, then pairs the
            // latest values whenever either changes.
            onEach(
                combine(
                    profileModel.verification.mapDistinctChanges { it.riskAcceptanceStatus },
                    profileModel.riskAcceptanceDocumentInfo,
                ) { status, uploadDocumentInfo ->
                    status to uploadDocumentInfo
                }
            ) {
                // Content is rebuilt from the status on every emission, so a Form set by
                // openSubmissionForm is replaced by the next update.
                transitionTo { state, (status, uploadDocumentInfo) ->
                    state.copy(uploadDocumentInfo = uploadDocumentInfo, content = status.toUiRiskAcceptanceStateContent())
                }
            }

            onEach(intent0(ViewIntents::downloadForm)) {
                // When there is no document info or it has no form URL, this intent does nothing.
                action { state, _, _ ->
                    state.uploadDocumentInfo?.downloadFormUrl?.let { downloadFormUrl ->
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            appLauncher.openWebsite(strRef(downloadFormUrl.value))
                        }
                    }
                }
            }

            onEach(intent0(ViewIntents::send)) {
                action { _, _, _ ->
                    fileUploader.upload.start()
                }
            }

            // Only successful upload results reach this handler, so failed uploads leave the
            // screen open.
            onEach(fileUploader.upload.jobFlow.successResults()) {
                action { _, _, _ ->
                    sendViewEvent(Snackbar(resRef(R.string.acceptanceSent)))
                    // Starting the verification fetch refreshes the status that drives the
                    // combined flow above.
                    profileModel.fetchVerification.start()
                    navigateBack()
                }
            }

            onEach(intent0(ViewIntents::openSubmissionForm)) {
                // Changes local state only; nothing is fetched.
                transitionTo { state, _ ->
                    state.copy(
                        content = ViewState.Content.Form(emptyList(), true),
                    )
                }
            }

            onEach(intent0(ViewIntents::contactSupport)) {
                action { _, _, _ ->
                    actionsMediator.accept(UiMessage.Action.Support)
                }
            }
        }
    }
}
