/*
 * Immutable snapshot of the change-partner screen state. Only the verification status is required;
 * request details, resend enablement and form loading default to empty, disabled and not started.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.changepartner

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification

@Immutable
data class ViewState(
  val status: Verification.Status,
  val requestInfo: List<EditRequestInfo> = emptyList(),
  val resendButtonEnabled: Boolean = false,
  val formState: ContentLoadState = ContentLoadState.NotStarted,
)
