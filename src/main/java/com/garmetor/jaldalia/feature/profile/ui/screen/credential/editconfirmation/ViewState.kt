/*
 * Immutable UI state for the confirmation screen. Every field has a default, so ViewState() is the
 * initial state: no type, upload hidden, button disabled and idle.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType

@Immutable
internal data class ViewState(
    val type: CredentialVerificationType? = null,
    val showFileUploading: Boolean = false,
    val uploadButtonEnabled: Boolean = false,
    val uploadButtonLoading: Boolean = false,
)
