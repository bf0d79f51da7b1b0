/*
 * Renders the information block of an account replenishment operation as one column on the surface
 * background with only its top corners rounded. An optional agent information row comes first,
 * then an optional promo code section, then the commission and total amount rows, which are always
 * shown. Each lower row draws a top divider to separate it from the row above. A single loading
 * flag, commissionFlag, controls loading for both the commission and the total amount.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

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
import com.garmetor.common.feature.finances.ui.component.transfer.PromoCode
import com.garmetor.common.feature.finances.ui.component.transfer.PromoCodeBonus
import com.garmetor.common.feature.finances.ui.component.transfer.TotalAmount
import com.garmetor.common.feature.finances.ui.deposit.entity.PromoCodeField
import com.garmetor.common.feature.finances.ui.entity.transfer.Commission as CommissionEntity
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AccountReplenishmentOperationInfo(
    showAgentInfo: Boolean,
    field: PromoCodeField?,
    commission: CommissionEntity?,
    totalAmount: String?,
    commissionFlag: Boolean,
    onAgentInfoClick: () -> Unit,
    onPromoCodeChange: () -> Unit,
    onCommissionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wrapping the shape in remember keeps the same instance across recompositions instead of
    // building a new one on each pass.
    val outerShape = remember { RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) }

    val containerModifier = modifier.surface(
        color = AppTheme.colors.surfaceBackground,
        shape = outerShape,
    )

    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showAgentInfo) {
            AgentInformationItem(onAgentInfoClick)
        }

        field?.let {
            PromoCode(
                promoCodeState = it.state,
                onClick = onPromoCodeChange,
                modifier = Modifier.dividerTop(
                    color = AppTheme.colors.borderRegular,
                    enabled = showAgentInfo,
                ),
            )

            // The bonus row appears only if the state, its bonus and the amount are all non-null;
            // any null in that chain skips it.
            it.state?.bonus?.amount?.let { amount ->
                PromoCodeBonus(
                    bonus = amount,
                    modifier = Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
                )
            }
        }


        Commission(
            isLoading = commissionFlag,
            commission = commission,
            onClickCommission = onCommissionClick,
            modifier = Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
        )

        TotalAmount(
            finalValue = totalAmount,
            isValueLoading = commissionFlag,
            modifier = Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
        )
    }
}

@Composable
@ThemePreviews
private fun OperationInfoPreview() {
    PreviewColumn {
        // Since field is null, this preview shows the agent row, then the commission and total
        // rows with empty values and no promo code section.
        AccountReplenishmentOperationInfo(
            showAgentInfo = true,
            field = null,
            commission = null,
            totalAmount = null,
            commissionFlag = false,
            onAgentInfoClick = {},
            onPromoCodeChange = {},
            onCommissionClick = {},
        )
    }
}
