/*
 * Shows a rounded panel on the layer-1 surface holding a centred title and description from the
 * categoryUnavailable strings. It takes no data, only an optional modifier from the caller.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun CategoryUnavailableMessage(
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the 16dp rounded fill also covers the
    // padded area. The 120dp vertical padding keeps the panel tall around just two lines of text.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 120.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both texts fill the full width so that TextAlign.Center centres them, because the column
        // itself aligns its children to Start.
        Text(
            text = stringResource(R.string.categoryUnavailable_title),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.categoryUnavailable_description),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
        )
    }
}
