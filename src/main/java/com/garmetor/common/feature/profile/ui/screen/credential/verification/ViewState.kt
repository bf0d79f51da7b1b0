/*
 * Holds the immutable UI state of the credential verification screen: the credential type, the
 * verification status, which of three stages is shown, and optional data filled in later. The
 * credential starts empty, and the form load state starts as NotStarted.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.verification

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val type: CredentialVerificationType,
    val status: Verification.Status,
    val stage: Stage,
    val previousStage: PreviousStage = PreviousStage.Application,
    val credential: String = "",
    val editRequestInfo: EditRequestInfo? = null,
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val uid: Long? = null
) {

    enum class Stage {
        Application,
        Status,
        Changing
    }

    /**
     * Lists only two of the three stages, so Changing can never be recorded as the stage to return
     * to.
     */
    enum class PreviousStage {
        Application,
        Status
    }

}
