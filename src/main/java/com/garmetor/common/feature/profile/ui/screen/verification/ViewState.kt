/*
 * Holds the verification screen's immutable state: two load states plus the current status and
 * stage.
 */
package com.garmetor.common.feature.profile.ui.screen.verification

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Both load states default to NotStarted, so callers must supply only status and stage.
 */
@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val addressVerificationState: ContentLoadState = ContentLoadState.NotStarted,
    val status: Verification.Status,
    val stage: Stage,
) {

    enum class Stage { Status, Application, UploadDocuments }
}
