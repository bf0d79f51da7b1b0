/*
 * Builds the generic empty-list state, with the title and subtitle both taken from translated
 * string resources and an archive icon tinted with the theme's quaternary content colour.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.EmptyState
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as UikitR

@Composable
fun EmptyListMessage(modifier: Modifier = Modifier) {
    // Unlike EmptyFavoriteMessage, the Icon gets no size modifier, so its size comes from Icon's
    // defaults for this painter.
    EmptyState(
        title = stringResource(R.string.empty_list_title),
        text = stringResource(R.string.empty_list_subtitle),
        modifier = modifier,
        icon = {
            Icon(
                painter = painterResource(UikitR.drawable.ic_archive_56),
                contentDescription = null,
                tint = AppTheme.colors.contentQuaternary
            )
        }
    )
}
