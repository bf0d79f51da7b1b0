/*
 * Maps a notification category's id to the string resource used as its title.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.category.mapper

import androidx.annotation.StringRes
import com.garmetor.core.translations.R
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory

@StringRes
fun NotificationCategory.titleRes(): Int {
    // No else branch: the when must cover every Id, so a new Id fails to compile until it is
    // mapped here.
    return when (id) {
        NotificationCategory.Id.Email -> R.string.notifications_item_email
        NotificationCategory.Id.Push -> R.string.notifications_item_push
        NotificationCategory.Id.Sms -> R.string.notifications_item_sms
        NotificationCategory.Id.LowMargin -> R.string.notifications_item_margin
    }
}
