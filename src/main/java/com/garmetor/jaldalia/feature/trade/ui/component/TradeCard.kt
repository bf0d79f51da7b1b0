package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun ButtonScope.changeLabel() = Text(stringResource(R.string.change))

// The slot's string argument is not used; the icon has no content description.
@Composable
private fun arrowRightIcon(@Suppress("UNUSED_PARAMETER") value: String) {
    // The drawable is in the uikit R, while the imported R is the translations one, so the full
    // name is needed. A null description marks the icon decorative.
    Icon(
        painter = painterResource(
            com.garmetor.uikit.R.drawable.ic_arrow_right_20
        ),
        contentDescription = null,
        tint = AppTheme.colors.contentSecondary
    )
}
