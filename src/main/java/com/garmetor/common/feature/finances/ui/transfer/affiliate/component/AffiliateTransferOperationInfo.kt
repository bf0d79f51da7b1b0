/*
 * Draws the commission and total amount of an affiliate transfer as two stacked rows on a
 * surface-coloured card. A divider line sits above the total, and both rows get the same
 * highlighted flag. A preview shows the card with sample values.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.ui.component.transfer.Commission
import com.garmetor.common.feature.finances.ui.component.transfer.TotalAmount
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

/**
 * The nullable commission and total strings are passed to the rows unchanged.
 */
@Composable
fun AffiliateTransferOperationInfo(
    commission: String?,
    totalAmount: String?,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only the top corners are rounded
    val shape = remember { RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) }
    Column(
        modifier = modifier.surface(AppTheme.colors.surfaceBackground, shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Commission takes the flag first and the text second, while TotalAmount below takes them
        // in the opposite order, so keep each argument order when editing.
        Commission(highlighted, commission)
        TotalAmount(
            totalAmount,
            highlighted,
            Modifier.dividerTop(
                AppTheme.colors.borderRegular,
                true,
            ),
        )
    }
}

@ThemePreviews
@Composable
private fun OperationInfoPreview() = PreviewColumn {
    // Renders the card with highlighted set to false and fixed sample strings.
    AffiliateTransferOperationInfo(
        commission = "5 TRX",
        totalAmount = "55 TRX",
        highlighted = false,
    )
}
