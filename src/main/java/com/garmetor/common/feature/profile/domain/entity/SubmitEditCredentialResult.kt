/*
 * A FormSubmitResult carrying a list of confirmation stages and a verification type; nothing here
 * prevents the list being empty.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

@Immutable
data class SubmitEditCredentialResult(
    val requirements: List<EditCredentialConfirmationStage>,
    val type: CredentialVerificationType,
) : FormSubmitResult
