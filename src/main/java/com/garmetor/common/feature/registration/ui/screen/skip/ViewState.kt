/*
 * Immutable UI state holding the registration step copied from the model and whether demo mode is
 * available.
 */
package com.garmetor.common.feature.registration.ui.screen.skip

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep

@Immutable
data class ViewState(
    val step: RegistrationStep = RegistrationStep(),
    val demoModeAvailable: Boolean,
)
