/*
 * Renders withdrawal methods as lazy-list items that together look like one rounded card.
 * `withdrawalMethodsItems` adds one item per `Withdrawal` and picks each item's corner shape from
 * its position. Each row sits in a clickable surface that passes its method to `onClick`, with a
 * top divider drawn between rows. `Method` draws the row itself: a leading icon with an optional
 * badge, a name line, an optional second line and a trailing chevron.
 */
package com.garmetor.common.feature.finances.ui.component.withdrawal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.withdrawal.extension.methodIcon
import com.garmetor.common.feature.finances.ui.withdrawal.extension.subtitle
import com.garmetor.core.translations.R as CoreR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.adjustPlusInRtl
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun Method(method: Withdrawal, modifier: Modifier = Modifier) {
    // True only when `walletId` is non-null and not blank; this flag both shows the icon badge and
    // chooses which text the second line holds.
    val isAssetWallet = !method.walletId.isNullOrBlank()

    Row(
        modifier = modifier
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        HSpacer(16.dp)
        MethodIcon(
            icon = method.methodIcon(),
            status = method.cardStatus,
            showBadge = isAssetWallet,
        )
        HSpacer(8.dp)
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no subtitle the name is the main line (primary colour, body1); with a subtitle
            // the name drops to secondary caption1 so the line below carries the emphasis.
            Text(
                text = method.name,
                modifier = Modifier.fillMaxWidth(),
                color = if (method.subtitle() == null) {
                    AppTheme.colors.contentPrimary
                } else {
                    AppTheme.colors.contentSecondary
                },
                style = if (method.subtitle() == null) {
                    AppTheme.typography.body1
                } else {
                    AppTheme.typography.caption1
                },
            )
            // The second line is skipped only for an asset wallet with no subtitle; a non-wallet
            // method always shows it, even when its subtitle is null.
            if (isAssetWallet.not() || method.subtitle() != null) {
                VSpacer(4.dp)
                // Wallets show their subtitle, passed through `adjustPlusInRtl`; other methods
                // show the commission label followed by `commission`.
                val text = if (isAssetWallet) {
                    (method.subtitle() ?: "").adjustPlusInRtl()
                } else {
                    "${stringResource(CoreR.string.commission)} ${method.commission}"
                }
                // Colour and style follow whether a subtitle exists, not which text was chosen, so
                // a non-wallet method that has a subtitle shows its commission line in primary
                // body1.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (method.subtitle() == null) {
                        AppTheme.colors.contentSecondary
                    } else {
                        AppTheme.colors.contentPrimary
                    },
                    style = if (method.subtitle() == null) {
                        AppTheme.typography.caption1
                    } else {
                        AppTheme.typography.body1
                    },
                )
            }
        }
        HSpacer(12.dp)
        // The chevron is decorative, so it has no content description.
        Icon(
            painter = painterResource(UiKitR.drawable.ic_chevron_forward_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary,
        )
        HSpacer(16.dp)
    }
}

internal fun LazyListScope.withdrawalMethodsItems(
    methods: List<Withdrawal>,
    onClick: (Withdrawal) -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    // With `key = null` items are identified by position, and `contentType` returns null for every
    // index, so all rows share a single content type.
    items(
        count = methods.size,
        key = null,
        contentType = { index ->
            methods[index]
            null
        },
    ) { index ->
        val method = methods[index]
        // Only the outer corners of the first and last items are rounded
        val shapeValue = remember(index, methods.size) {
            // Example with 3 methods: index 0 keeps only its top corners, index 1 is a plain
            // rectangle, index 2 keeps only its bottom corners; a single method keeps all four.
            when {
                methods.size == 1 -> shape
                index == 0 -> shape.copy(
                    bottomStart = CornerSize(0),
                    bottomEnd = CornerSize(0),
                )

                index == methods.lastIndex -> shape.copy(
                    topStart = CornerSize(0),
                    topEnd = CornerSize(0),
                )

                else -> RectangleShape
            }
        }
        // The divider is disabled for index 0, so separators appear only between adjacent rows and
        // never above the card.
        Method(
            method = method,
            modifier = Modifier
                .fillParentMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = shapeValue,
                    onClick = { onClick.invoke(method) },
                )
                .dividerTop(color = AppTheme.colors.borderRegular, enabled = index > 0),
        )
    }
}
