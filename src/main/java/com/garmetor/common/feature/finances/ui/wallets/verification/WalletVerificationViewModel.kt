/*
 * Runs a card verification flow for one id, in which the user picks a physical or a virtual card
 * and uploads images of it. Intents and upload successes change the stage. Each stage that needs
 * an upload first asks the model for upload info for the matching card type. Three file uploaders
 * share the assisted id and the view model scope, one for each card side and one for the virtual
 * card. The wallet list loads at start and reloads after a back or virtual upload succeeds, which
 * also ends the flow.
 */
package com.garmetor.common.feature.finances.ui.wallets.verification

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

/**
 * The assisted id goes into every UploadType built here, so the uploads and the upload-info
 * requests all target the same id.
 */
@Stable
@ViewModel(scope = FinancesScope::class)
class WalletVerificationViewModel @Inject constructor(
    @Assisted private val id: String,
    uploaderFactory: (UploadType, CoroutineScope) -> FileUploader,
    private val model: WalletsModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    /**
     * Each uploader is built for one card type and bound to viewModelScope, so its jobs last only
     * as long as this view model.
     */
    val frontCardUploader = uploaderFactory(UploadType.Card.Front(id = id), viewModelScope)
    val backCardUploader = uploaderFactory(UploadType.Card.Back(id = id), viewModelScope)
    val virtualUploader = uploaderFactory(UploadType.Card.Virtual(id = id), viewModelScope)

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Startup accepts cached wallets, while the final upload path reloads them with SkipCache.
        initial = ViewState() to {
            model.fetchWallets.start(CacheStrategy.TryUseCache)
        }

        // step back through the verification stages
        onEach(intent0(ViewIntents::navigateBack)) {
            // Two presses from Physical.Back reach TypeSelection by way of Physical.Front, and
            // both TypeSelection and Virtual map to TypeSelection.
            transitionTo { state, _ ->
                val stage: ViewState.Stage = when (state.stage) {
                    ViewState.Stage.Physical.Back -> ViewState.Stage.Physical.Front
                    ViewState.Stage.Physical.Front -> ViewState.Stage.TypeSelection
                    ViewState.Stage.TypeSelection,
                    ViewState.Stage.Virtual -> ViewState.Stage.TypeSelection
                }
                state.copy(stage = stage)
            }
            // The action clears the uploader that matches the stage it receives, and only
            // TypeSelection leaves the screen. Physical.Back clears nothing.
            action { state, _, _ ->
                when (state.stage) {
                    ViewState.Stage.TypeSelection -> navigateBack()
                    ViewState.Stage.Virtual -> virtualUploader.clearFiles()
                    ViewState.Stage.Physical.Front -> frontCardUploader.clearFiles()
                    ViewState.Stage.Physical.Back -> Unit
                }
            }
        }

        onEach(model.getWalletUploadInfo.jobFlow.successResults()) {
            transitionTo { state, uploadInfo ->
                val stage = when (uploadInfo.type) {
                    is UploadType.Card.Back -> ViewState.Stage.Physical.Back
                    is UploadType.Card.Front -> ViewState.Stage.Physical.Front
                    is UploadType.Card.Virtual -> ViewState.Stage.Virtual
                }
                // Adding a pair to the map replaces any earlier info for that stage, so the latest
                // response wins.
                state.copy(uploadInfo = state.uploadInfo + (stage to uploadInfo))
            }
        }

        onEach(intent1(ViewIntents::selectStage)) {
            transitionTo { state, stage ->
                state.copy(stage = stage)
            }
            // TypeSelection needs no upload info, and every other stage requests info for its own
            // card type.
            action { _, _, stage ->
                when (stage) {
                    ViewState.Stage.TypeSelection -> Unit
                    ViewState.Stage.Physical.Back -> model.getWalletUploadInfo.start(
                        UploadType.Card.Back(id = id)
                    )

                    ViewState.Stage.Physical.Front -> model.getWalletUploadInfo.start(
                        UploadType.Card.Front(id = id)
                    )

                    ViewState.Stage.Virtual -> model.getWalletUploadInfo.start(
                        UploadType.Card.Virtual(id = id)
                    )
                }
            }
        }

        // A front upload moves straight to the back stage and requests the back info without
        // waiting for a selectStage intent.
        onEach(frontCardUploader.upload.jobFlow.successResults()) {
            transitionTo { state, _ ->
                state.copy(stage = ViewState.Stage.Physical.Back)
            }
            action { _, _, _ ->
                model.getWalletUploadInfo.start(UploadType.Card.Back(id = id))
            }
        }

        onEach(
            merge(
                backCardUploader.upload.jobFlow.successResults(),
                virtualUploader.upload.jobFlow.successResults(),
            )
        ) {
            // Either final upload shows the confirmation snackbar, reloads wallets past the cache
            // and then leaves the screen.
            action { _, _, _ ->
                sendViewEvent(
                    Snackbar(resRef(R.string.applicationSent))
                )
                model.fetchWallets.start(CacheStrategy.SkipCache)
                navigateBack()
            }
        }

        // loading state of the wallets fetch, retried on error
        configureContentLoadTransitions(
            model.fetchWallets,
            { state -> state.contentLoadState },
            { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
            ErrorActions({ model.fetchWallets.start(CacheStrategy.TryUseCache) }),
        )

        // The state's wallets follow every emission of the model's wallets flow.
        onEach(model.wallets) {
            transitionTo { state, wallets -> state.copy(wallets = wallets) }
        }
    }
}
