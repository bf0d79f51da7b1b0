/*
 * Shows a centered placeholder for an empty history list: a headline title above a smaller body
 * message, both in the tertiary content color, with a 12 dp gap between them.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun HistoryEmptyState(
    modifier: Modifier = Modifier,
) {
    // The 90 dp vertical padding comes after the caller's modifier, so it adds to whatever padding
    // the caller sets and gives the placeholder height even inside a wrap-content parent.
    Column(
        modifier = modifier
            .padding(vertical = 90.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.empty_history_title),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.headline5,
        )
        VSpacer(12.dp)
        Text(
            text = stringResource(R.string.portfolioHistory_emptyOrdersMessage),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
    }
}
