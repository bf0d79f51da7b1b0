/*
 * Pairs the credential type being edited with the list of confirmation stages.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class EditCredentialConfirmation(
    val type: CredentialVerificationType,
    val stages: List<EditCredentialConfirmationStage>,
)
