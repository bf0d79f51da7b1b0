/*
 * Immutable screen state: the load state of the form content plus step progress, skip flag and
 * stage, which default to not started, indeterminate, not skippable and generic.
 */
package com.garmetor.common.feature.registration.ui.screen.form

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val progress: RegistrationStep.Progress = RegistrationStep.Progress.Indeterminate,
    val skipable: Boolean = false,
    val stage: RegistrationStep.Stage = RegistrationStep.Stage.Generic,
)
