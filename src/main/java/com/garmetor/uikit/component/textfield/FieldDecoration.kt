package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.borderBottom
import com.garmetor.uikit.theme.AppTheme

/**
 * The look of a form field around content that is not typed in (a chosen date, a chosen option):
 * the content at the start, the [trailing] icon at the end, given its size, and a bottom line
 * that turns to the error colour when [hasError].
 */
@Composable
fun FieldDecoration(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    hasError: Boolean = false,
    trailing: (@Composable (Dp) -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .borderBottom(
                strokeWidth = 1.dp,
                color = if (hasError) AppTheme.colors.contentNegative else AppTheme.colors.borderRegular,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            content()
        }
        trailing?.invoke(24.dp)
    }
}
