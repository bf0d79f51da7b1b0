/*
 * Picks the submit button label for a notification category during composition: the LowMargin
 * category gets the apply string, and every other category gets save.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory

/**
 * Because the getter is composable, it can only be read inside composition, where stringResource
 * resolves.
 */
@get:Composable
@get:ReadOnlyComposable
internal val NotificationCategory.submitButtonText: String
    get() {
        return if (id == NotificationCategory.Id.LowMargin) {
            stringResource(R.string.apply)
        } else {
            stringResource(R.string.save)
        }
    }
