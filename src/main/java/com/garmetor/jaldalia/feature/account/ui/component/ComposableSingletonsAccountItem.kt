/*
 * Supplies preview and animated content for account items. A ColumnScope function stacks two
 * AccountItem rows built from mockAccount. Two AnimatedVisibilityScope functions, callable only
 * inside AnimatedVisibility content, draw an accent checkmark or delegate to BalanceDetails.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Shows both states together. Only the first item passes isPrimary = true, and the second keeps
 * mockAccount's defaults.
 */
@Composable
internal fun ColumnScope.AccountItemsPreview() {
    AccountItem(
        account = mockAccount(isPrimary = true),
        onInteraction = {},
        onClick = {},
    )
    AccountItem(
        account = mockAccount(),
        onInteraction = {},
        onClick = {},
    )
}

@Composable
internal fun AnimatedVisibilityScope.CheckmarkIconContent() {
    // The size is fixed at 16.dp, matching the _16 suffix of the drawable name. The tint takes the
    // theme accent color in place of the drawable's own colors, and the click lambdas above are
    // empty.
    Icon(
        painter = painterResource(R.drawable.ic_checklist_circle_solid_16),
        contentDescription = "checkmark icon",
        modifier = Modifier.size(16.dp),
        tint = AppTheme.colors.contentAccent,
    )
}

@Composable
internal fun AnimatedVisibilityScope.BalanceDetailsContent() {
    BalanceDetails()
}
