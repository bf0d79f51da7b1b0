package com.garmetor.common.feature.finances.ui.component.transfer

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun totalAmountLabel() {
    Text(
        text = stringResource(R.string.payment_totalAmount),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
internal fun agentTitleLabel() {
    Text(
        text = stringResource(R.string.agentInformation_title),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
internal fun commissionSecondaryLabel() {
    Text(
        text = stringResource(R.string.commission),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.body1,
    )
}

@Composable
internal fun promoCodeLabel() {
    Text(
        text = stringResource(R.string.promoCode),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
internal fun promoBonusLabel() {
    Text(
        text = stringResource(R.string.promocode_bonus),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body1,
    )
}

/**
 * This emits two sibling nodes with no wrapper, so the caller's layout places them. Inside a Row,
 * the 12dp spacer separates the chevron from the content before it.
 */
@Composable
internal fun chevronIconItem() {
    HSpacer(12.dp)
    // A null contentDescription marks the chevron as decorative, so accessibility services skip
    // it.
    Icon(
        painter = painterResource(UikitR.drawable.ic_chevron_forward_24),
        contentDescription = null,
        tint = AppTheme.colors.contentTertiary,
    )
}

/**
 * This has the same text as commissionSecondaryLabel; only the color differs, tertiary here versus
 * secondary there.
 */
@Composable
internal fun commissionLabel() {
    Text(
        text = stringResource(R.string.commission),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body1,
    )
}
