/*
 * Draws a transfer's commission and total amount stacked in one surface card with rounded top
 * corners. Both rows get the same loading flag, and a top divider separates the total from the
 * commission.
 */
package com.garmetor.common.feature.finances.ui.transfer.internal.component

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

@Composable
internal fun InternalTransferOperationInfo(
    commission: String?,
    totalAmount: String?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {

    // remember keeps one shape instance across recompositions. The two arguments set only topStart
    // and topEnd, so the bottom corners stay square.
    val componentShape = remember { RoundedCornerShape(16.dp, 16.dp) }
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceBackground,
                shape = componentShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Commission takes the loading flag before the text, but TotalAmount takes it after, so
        // keep the positional order for each call.
        Commission(isLoading, commission)
        TotalAmount(
            totalAmount,
            isLoading,
            Modifier.dividerTop(color = AppTheme.colors.borderRegular, true),
        )
    }
}

@Composable
@ThemePreviews
private fun OperationInfoPreview() = PreviewColumn {
    // isLoading is true here, so the preview shows only the loading rendering of both rows.
    InternalTransferOperationInfo(
        commission = "10.00",
        totalAmount = "100000.00",
        isLoading = true,
    )
}
