/*
 * Runs the PIN settings screen as a state machine whose state holds the biometry status, copied
 * from the profile model's biometry flow. Intents navigate back, hand a result to the caller, or
 * start enabling or disabling biometry. A successful deactivation job then shows a snackbar.
 */
package com.garmetor.common.feature.profile.ui.screen.pinsettings

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.Biometry
import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

@ViewModel(scope = ProfileScope::class)
@Stable
public class PinSettingsViewModel @Inject constructor(
    private val profileModel: ProfileModel,
) : BaseViewModel<ViewState, ViewIntents, PinSettingsResult>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(intent0(ViewIntents::changePinCode)) {
            action { _, _, _ ->
                emitResult(PinSettingsResult.ChangePinCode)
            }
        }

        // The branch reads the state's biometry, which changes only through the
        // profileModel.biometry handler below, so a tap before that flow emits acts on whatever
        // ViewState() starts with.
        onEach(intent0(ViewIntents::toggleBiometry)) {
            action { state, _, _ ->
                when (state.biometry) {
                    // Disabling is not started here: the caller gets a result carrying a callback,
                    // and deactivation runs only if that callback is invoked.
                    Biometry.Active -> emitResult(
                        PinSettingsResult.DisableBiometrics {
                            profileModel.deactivateBiometry.start()
                        }
                    )
                    // Enabling starts at once, with no result sent to the caller.
                    Biometry.Inactive -> profileModel.activateBiometry.start()
                    // Taps are ignored when biometry is unavailable.
                    Biometry.NotAvailable -> Unit
                }
            }
        }

        // Fires only on successful runs of the deactivation job, whichever path started it.
        onEach(profileModel.deactivateBiometry.jobFlow.successResults(false)) {
            action { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.profile_biometryDisabled)))
            }
        }

        onEach(profileModel.biometry) {
            transitionTo { state, newBiometry ->
                state.copy(biometry = newBiometry)
            }
        }
    }
}
