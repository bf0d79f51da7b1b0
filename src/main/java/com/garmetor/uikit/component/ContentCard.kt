package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/** A rounded card on the first surface layer: its [title] row above its [content]. */
@Composable
fun ContentCard(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.surfaceLayer1)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        title()
        content()
    }
}

object ContentCard {

    /** The card's heading. */
    @Composable
    fun Title(
        title: String,
        modifier: Modifier = Modifier,
    ) = Text(
        text = title,
        modifier = modifier.padding(bottom = 8.dp),
        style = AppTheme.typography.headline5,
        color = AppTheme.colors.contentPrimary,
        maxLines = 1,
    )

    /** The card's heading with an "All" button at the end, which runs [onAllClick]. */
    @Composable
    fun TitleWithAllButton(
        title: String,
        onAllClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Title(title = title, modifier = Modifier.weight(1f))
            TextButton(onClick = onAllClick, size = ButtonSize.Small) {
                Text(stringResource(R.string.all))
            }
        }
    }
}
