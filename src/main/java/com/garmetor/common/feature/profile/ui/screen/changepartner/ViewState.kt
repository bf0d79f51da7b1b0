/*
 * Holds an immutable snapshot of the change-partner screen: the verification status, the
 * edit-request details, whether resending is allowed, and the form's loading stage. Only status
 * has no default value.
 */
package com.garmetor.common.feature.profile.ui.screen.changepartner

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val status: Verification.Status,
    val requestInfo: List<EditRequestInfo> = emptyList(),
    val resendButtonEnabled: Boolean = false,
    val formState: ContentLoadState = ContentLoadState.NotStarted
)
