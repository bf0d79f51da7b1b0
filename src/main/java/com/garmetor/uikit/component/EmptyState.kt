package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

/**
 * What a list shows when it has nothing: the [icon] (if any) above the [title] and the optional
 * [text], centred.
 */
@Composable
fun EmptyState(
    title: String,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon?.invoke()
        Text(
            text = title,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
            textAlign = TextAlign.Center,
        )
        if (text != null) {
            Text(
                text = text,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
        }
    }
}
