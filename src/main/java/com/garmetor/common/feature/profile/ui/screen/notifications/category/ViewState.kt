/*
 * Screen state: load status of notification settings plus categories split into toggle and value
 * lists, empty and not started by default.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.category

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
  val notificationsState: ContentLoadState = ContentLoadState.NotStarted,
  val toggles: List<NotificationCategory.Toggle> = emptyList(),
  val values: List<NotificationCategory.Value> = emptyList(),
)
