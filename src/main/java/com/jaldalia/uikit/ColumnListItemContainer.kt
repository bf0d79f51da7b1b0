/*
 * Wraps content in a Material3 Card whose top corner pair and bottom corner pair are each either
 * rounded by cornerRadius or left square. This lets a caller round just one end of an item, both
 * ends, or neither. Both container colors default to the theme's surfaceLayer1.
 */
package com.jaldalia.uikit

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ColumnListItemContainer(
    roundTopCorners: Boolean,
    roundBottomCorners: Boolean,
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.surfaceLayer1,
        disabledContainerColor = AppTheme.colors.surfaceLayer1,
    ),
    cornerRadius: Dp = 16.dp,
    content: @Composable () -> Unit,
) {
    // Example: with roundTopCorners true, roundBottomCorners false and the default 16.dp, both top
    // corners are 16.dp and both bottom corners are 0.dp.
    val cornerRadiusTop = if (roundTopCorners) cornerRadius else 0.dp
    val cornerRadiusBottom = if (roundBottomCorners) cornerRadius else 0.dp

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = cornerRadiusTop,
            topEnd = cornerRadiusTop,
            bottomStart = cornerRadiusBottom,
            bottomEnd = cornerRadiusBottom,
        ),
        colors = colors,
        content = { content() },
    )
}
