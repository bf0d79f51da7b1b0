/*
 * Shows the notifications screen for a single category, fixed when the instance is built and
 * passed unchanged on every composition.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.ui.screen.notifications.form.NotificationsScreen

internal class NotificationsContent(
    private val category: NotificationCategory,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NotificationsScreen(category = category)
    }
}
