/*
 * Small reusable composables for an account screen scaffold: two icons tinted with the theme's
 * accent color, drawn from the UI kit's drawables, and two button labels whose text comes from the
 * shared translation strings. The label functions extend ButtonScope, so they can only be called
 * inside a button's content lambda.
 */
package com.garmetor.jaldalia.feature.account.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R as CoreR

/**
 * These functions live in an object, take no parameters and hold no state.
 */
object AccountInfoScaffoldComposables {
    @Composable
    fun moreGridIcon() {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_more_grid_24,
            ),
            contentDescription = "more grid icon",
            tint = AppTheme.colors.contentAccent,
        )
    }

    @Composable
    fun searchIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_24),
            contentDescription = "search icon",
            tint = AppTheme.colors.contentAccent,
        )
    }

    @Composable
    fun ButtonScope.saveLabel() {
        Text(
            text = stringResource(CoreR.string.save),
        )
    }

    @Composable
    fun ButtonScope.retryLabel() {
        Text(
            text = stringResource(CoreR.string.retry),
        )
    }
}
