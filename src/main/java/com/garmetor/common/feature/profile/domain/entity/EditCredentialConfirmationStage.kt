/*
 * Closed set of credential-edit confirmation steps; an exhaustive when must cover all three.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.filepicker.entity.UploadType

@Immutable
sealed interface EditCredentialConfirmationStage {
    @Immutable
    data object Verification : EditCredentialConfirmationStage

    /**
     * The only stage carrying data, the credential-edit upload types.
     */
    @Immutable
    data class Documents(val documents: List<UploadType.CredentialEdit>) : EditCredentialConfirmationStage

    @Immutable
    data object Otp : EditCredentialConfirmationStage
}
