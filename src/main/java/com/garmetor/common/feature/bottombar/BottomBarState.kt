/*
 * Bottom bar snapshot: optional selected section and one notification per section.
 */
package com.garmetor.common.feature.bottombar

import androidx.compose.runtime.Immutable

@Immutable
data class BottomBarState(
  val selectedSection: BottomBarSection? = null,
  val notifications: Map<BottomBarSection, Notification> = emptyMap(),
)
