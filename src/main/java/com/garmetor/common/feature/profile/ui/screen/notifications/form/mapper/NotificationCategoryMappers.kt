/*
 * Maps a notification category to its submit button label, read from translated string resources
 * inside Compose: LowMargin gets the apply string, and every other id, including ones added later,
 * gets the save string.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.form.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.core.translations.R

internal val NotificationCategory.submitButtonText: String
    @JvmName("getSubmitButtonText")
    @ReadOnlyComposable
    @Composable
    get() =
        when (this.id) {
            NotificationCategory.Id.LowMargin -> stringResource(R.string.apply)

            else -> stringResource(R.string.save)
        }
