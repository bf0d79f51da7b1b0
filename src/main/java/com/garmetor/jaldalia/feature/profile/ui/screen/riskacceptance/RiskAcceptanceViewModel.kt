/*
 * Drives the risk acceptance screen with a state machine that starts fetching the document info
 * when it is built and keeps the content load state in step with that fetch. The shown content is
 * rebuilt from the verification's risk acceptance status together with the document info. User
 * intents go back, open the form link, show the submission form, contact support or start the file
 * upload. A successful upload shows a snackbar, refetches verification and leaves the screen.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.riskacceptance

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.jaldalia.feature.profile.ui.screen.riskacceptance.mapper.toUiRiskAcceptanceStateContent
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

@ViewModel(scope = ProfileScope::class)
@Stable
class RiskAcceptanceViewModel @Inject constructor(
    uploaderFactory: (UploadType, CoroutineScope) -> FileUploader,
    private val profileModel: ProfileModel,
    private val appLauncher: AppLauncher,
    private val actionsMediator: UiActionsMediator,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
    /**
     * The uploader runs on viewModelScope, so its jobs stop when this view model is cleared; its
     * upload job's successes drive the handler further down.
     */
    val fileUploader: FileUploader = uploaderFactory(
        UploadType.RiskAcceptance(),
        viewModelScope
    )

    override fun buildMachine(): Machine<ViewState> = machine {
        // The fetch starts once, when the machine is built, and its results reach the state
        // through the load transitions and the combined flow below.
        initial = ViewState() to {
            profileModel.fetchRiskAcceptanceDocumentInfo.start()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Loading and error states follow the fetch job; the error action retries by restarting
        // the same fetch.
        configureContentLoadTransitions(
            profileModel.fetchRiskAcceptanceDocumentInfo,
            { state: ViewState -> state.contentLoadState },
            { state: ViewState, loadState: ContentLoadState -> state.copy(contentLoadState = loadState) },
            ErrorActions({ profileModel.fetchRiskAcceptanceDocumentInfo.start() }),
        )

        // Content depends on both the verification status and the uploaded document info
        onEach(
            combine(
                profileModel.verification.mapDistinctChanges { it.riskAcceptanceStatus },
                profileModel.riskAcceptanceDocumentInfo,
                ::Pair
            )
        ) {
            // combine emits only after both flows have emitted once, then again on each new value
            // from either. Each emission rebuilds the content from the status, replacing any Form
            // set by openSubmissionForm.
            transitionTo { state, (status, acceptance) ->
                state.copy(
                    content = status.toUiRiskAcceptanceStateContent(),
                    uploadDocumentInfo = acceptance,
                )
            }
        }

        onEach(intent0(ViewIntents::downloadForm)) {
            // If no document info has arrived yet, or it has no form URL, this intent does
            // nothing.
            action { state, _, _ ->
                state.uploadDocumentInfo?.downloadFormUrl?.let { url ->
                    viewModelScope.launch(Dispatchers.Main.immediate) {
                        appLauncher.openWebsite(strRef(url.value))
                    }
                }
            }
        }

        onEach(intent0(ViewIntents::send)) {
            action { _, _, _ ->
                fileUploader.upload.start()
            }
        }

        onEach(successResults(fileUploader.upload.jobFlow)) {
            action { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.acceptanceSent)))
                // Refetching verification brings the new risk acceptance status into the
                // verification flow that this screen's content is built from.
                profileModel.fetchVerification.start()
                navigateBack()
            }
        }

        onEach(intent0(ViewIntents::openSubmissionForm)) {
            // Only the content changes; uploadDocumentInfo keeps its last value.
            transitionTo { state, _ ->
                state.copy(content = ViewState.Content.Form(emptyList(), true))
            }
        }

        onEach(intent0(ViewIntents::contactSupport)) {
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }
    }
}
