package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.ui.screen.notifications.category.NotificationCategoriesScreen

/**
 * Composes [NotificationCategoriesScreen] with its default arguments and
 * returns the category it yields.
 */
@Composable
internal fun NotificationCategoryRoute(): NotificationCategory {
    // The value comes from the current composition, so each recomposition may return a different
    // category to the caller.
    val category = NotificationCategoriesScreen()
    return category
}
