/*
 * Screen state: a verification type that is null by default, and three flags, false by default,
 * for file uploading and the upload button.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType

@Immutable
data class ViewState(
    val type: CredentialVerificationType? = null,
    val showFileUploading: Boolean = false,
    val uploadButtonEnabled: Boolean = false,
    val uploadButtonLoading: Boolean = false,
)
