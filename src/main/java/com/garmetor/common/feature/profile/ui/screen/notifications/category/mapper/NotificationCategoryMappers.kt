package com.garmetor.common.feature.profile.ui.screen.notifications.category.mapper

import androidx.annotation.StringRes
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.core.translations.R

/**
 * The title of a notification category, by its id.
 */
@StringRes
internal fun NotificationCategory.titleRes(): Int = when (id) {
    NotificationCategory.Id.Email -> R.string.notifications_item_email
    NotificationCategory.Id.Push -> R.string.notifications_item_push
    NotificationCategory.Id.Sms -> R.string.notifications_item_sms
    NotificationCategory.Id.LowMargin -> R.string.notifications_item_margin
}
