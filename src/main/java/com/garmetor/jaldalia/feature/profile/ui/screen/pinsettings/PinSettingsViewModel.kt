/*
 * Runs the PIN settings screen as a state machine. View intents either navigate back, emit a
 * result asking to change the PIN, or toggle biometry through the profile model. The biometry
 * shown in state follows the profile model's flow, and a snackbar appears after a successful
 * deactivation.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.pinsettings

import androidx.compose.runtime.Stable

import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.Biometry
import com.garmetor.uikit.event.Snackbar

import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

@ViewModel(ProfileScope::class)
@Stable
class PinSettingsViewModel @Inject constructor(
  private val profileModel: ProfileModel,
) : BaseViewModel<ViewState, ViewIntents, PinSettingsResult>() {

  override fun buildMachine(): Machine<ViewState> = machine {
    initial = ViewState() to null

    onEach(intent0(ViewIntents::navigateBack)) { action { _, _, _ -> navigateBack() } }
    onEach(intent0(ViewIntents::changePinCode)) { action { _, _, _ -> emitResult(PinSettingsResult.ChangePinCode) } }
    onEach(intent0(ViewIntents::toggleBiometry)) {
      action { state, _, _ ->
        when (state.biometry) {
          // Toggling does nothing while biometry is unavailable.
          Biometry.NotAvailable -> Unit
          // Deactivation is not started here: it is handed out inside a result whose callback
          // starts it.
          Biometry.Active -> emitResult(PinSettingsResult.DisableBiometrics { profileModel.deactivateBiometry.start() })
          Biometry.Inactive -> profileModel.activateBiometry.start()
        }
      }
    }
    // Only successful deactivation results reach this action.
    onEach(profileModel.deactivateBiometry.jobFlow.successResults(false)) {
      action { _, _, _ -> sendViewEvent(Snackbar(resRef(R.string.profile_biometryDisabled))) }
    }
    // Each emitted biometry value replaces the state's field, so the toggle branches on the latest
    // one.
    onEach(profileModel.biometry) { transitionTo { state, biometry -> state.copy(biometry = biometry) } }
  }
}
