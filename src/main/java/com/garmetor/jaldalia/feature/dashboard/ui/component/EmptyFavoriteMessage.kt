/*
 * Builds the empty-favourites state: a fixed translated title, a message passed in by the caller,
 * and a 56 dp filled star tinted with the theme's quaternary content colour.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.EmptyState
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as UikitR

@Composable
fun EmptyFavoriteMessage(
    message: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to EmptyState, not to the Icon, which builds its own Modifier;
    // the null contentDescription leaves the star to accessibility services as decoration.
    EmptyState(
        title = stringResource(R.string.emptyFavorites),
        text = message,
        modifier = modifier,
        icon = {
            Icon(
                modifier = Modifier.size(56.dp),
                painter = painterResource(UikitR.drawable.ic_star_filled_24),
                contentDescription = null,
                tint = AppTheme.colors.contentQuaternary
            )
        }
    )
}
