/*
 * Shows the history screen's empty state for a filtered search with no results. It lays out a
 * title, a description and a full-width secondary button with the reset-filter label in a centered
 * column. The button calls the caller's onClick.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.Text as ButtonText
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun HistoryEmptyStateWithFilter(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is chained after the caller's modifier, so it insets the content within whatever
    // size the caller sets. Vertical centering only has a visible effect if the caller gives the
    // column more height than its content needs.
    Column(
        modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.no_results_found),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.headline5
        )
        VSpacer(12.dp)
        // Only the description sets textAlign, so its lines stay centered when it wraps. The title
        // relies on the column's horizontal alignment instead.
        Text(
            stringResource(R.string.account_tradeHistory_emptyState_description),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2
        )
        VSpacer(32.dp)
        // The button starts from a fresh Modifier rather than the caller's, so it fills the
        // column's width inside the 16 dp padding.
        SecondaryButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        ) { ButtonText(stringResource(R.string.resetFilter)) }
    }
}
