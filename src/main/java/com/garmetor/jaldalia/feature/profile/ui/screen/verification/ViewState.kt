/*
 * Holds the verification screen's state: load progress for the form and the address check, the
 * verification status and which of three stages is shown.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.verification

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification

@Immutable
internal data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val addressVerificationState: ContentLoadState = ContentLoadState.NotStarted,
    val status: Verification.Status,
    val stage: Stage,
) {
    enum class Stage {
        Status,
        Application,
        UploadDocuments,
    }
}
