/*
 * Renders the bottom summary card of an account withdrawal. It shows an optional agent-information
 * row, then the commission, then the total amount, stacked in a column on the surface background
 * with only the top corners rounded. The caller passes preformatted strings and a single
 * commissionEnabled flag. That flag goes to both Commission and TotalAmount as their loading flag,
 * so the two rows always change loading state together.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.ui.component.transfer.AgentInformationItem
import com.garmetor.common.feature.finances.ui.component.transfer.Commission
import com.garmetor.common.feature.finances.ui.component.transfer.TotalAmount
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun AccountWithdrawalOperationInfo(
    showAgentInformation: Boolean,
    commission: String?,
    totalAmount: String?,
    commissionEnabled: Boolean,
    onAgentInformationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same shape instance is kept across recompositions instead of being built
    // again each time.
    val shape = remember {
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    }
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceBackground,
            shape = shape
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showAgentInformation) {
            AgentInformationItem(onAgentInformationClick)
        }

        // The divider above this row is drawn only when the agent row sits above it; otherwise
        // Commission is the first row and the card starts with no line at its top.
        Commission(
            isLoading = commissionEnabled,
            value = commission,
            modifier = Modifier.dividerTop(
                color = AppTheme.colors.borderRegular,
                enabled = showAgentInformation
            )
        )

        // TotalAmount always comes after Commission, so its top divider is always enabled.
        TotalAmount(
            finalValue = totalAmount,
            isValueLoading = commissionEnabled,
            modifier = Modifier.dividerTop(
                color = AppTheme.colors.borderRegular,
                enabled = true
            )
        )
    }
}

@ThemePreviews
@Composable
private fun OperationInfoPreview() {
    // Shows three states: commission loading with a null value, a zero commission, and a nonzero
    // commission.
    PreviewColumn {
        AccountWithdrawalOperationInfo(
            showAgentInformation = true,
            commission = null,
            totalAmount = "0 USD",
            commissionEnabled = true,
            onAgentInformationClick = {}
        )

        AccountWithdrawalOperationInfo(
            showAgentInformation = true,
            commission = "0 USD",
            totalAmount = "0 USD",
            commissionEnabled = false,
            onAgentInformationClick = {}
        )

        AccountWithdrawalOperationInfo(
            showAgentInformation = true,
            commission = "9 USD",
            totalAmount = "0 USD",
            commissionEnabled = false,
            onAgentInformationClick = {}
        )
    }
}
