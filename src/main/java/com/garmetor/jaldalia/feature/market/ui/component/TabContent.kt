package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ContentCard
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun emptyFavoritesContent() {
    // At least 340dp tall so the message stays vertically centred in a fixed-height area; taller
    // content makes the column grow past it.
    Column(
        modifier = Modifier
            .heightIn(min = 340.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 16dp side padding keeps wrapped lines off the column's edges.
        Text(
            text = stringResource(R.string.market_empty_favorites_analytics),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.caption1
        )
    }
}

/**
 * Emits no UI, so a slot given this composable takes up no space.
 */
@Composable
internal fun placeholderContent() {
    // Empty
}

@Composable
internal fun favoriteTitleContent() {
    ContentCard.Title(
        title = stringResource(R.string.analyticsTitle_favorite)
    )
}
