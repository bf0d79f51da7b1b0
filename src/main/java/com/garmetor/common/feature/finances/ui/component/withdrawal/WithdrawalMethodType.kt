/*
 * Renders withdrawal method types as tappable rows that a lazy list stacks into one rounded card.
 * withdrawalMethodTypeItems adds one item per type, keyed by its id, and wraps each MethodType row
 * in a surface that gets a position-dependent shape and reports the tapped type to onClick.
 * MethodType lays out an optional icon, the type name and a trailing chevron, and maps the domain
 * icon to a drawable through toIconRes.
 */
package com.garmetor.common.feature.finances.ui.component.withdrawal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.common.feature.finances.ui.entity.transfer.MethodIcon
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun MethodType(type: WithdrawalMethods.Type, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(16.dp)
        // A type with no icon passes null here instead of a resource.
        MethodIcon(type.icon?.let { MethodIcon.Res(it.toIconRes()) }, null, false)
        HSpacer(8.dp)
        // The weight takes the width left after the fixed spacers and icons, so long names shrink
        // or wrap and the chevron stays at the right edge.
        Text(
            text = type.name,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1
        )
        HSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary
        )
        HSpacer(16.dp)
    }
}

@DrawableRes
private fun WithdrawalMethods.Type.Icon.toIconRes(): Int = when (this) {
    WithdrawalMethods.Type.Icon.Card -> R.drawable.ic_card_bulk_24
    WithdrawalMethods.Type.Icon.Cash -> R.drawable.ic_money_24
    WithdrawalMethods.Type.Icon.Electronic -> R.drawable.ic_wallet_bulk_24
    WithdrawalMethods.Type.Icon.Crypto -> R.drawable.ic_crypto_btc_bulk_24
    WithdrawalMethods.Type.Icon.Bank -> R.drawable.ic_bank_bulk_24
    WithdrawalMethods.Type.Icon.Local -> R.drawable.ic_money_out_bulk_24
}

/**
 * Keys come from type ids, and a lazy list rejects duplicate keys, so ids must be unique within
 * types.
 */
fun LazyListScope.withdrawalMethodTypeItems(
    types: List<WithdrawalMethods.Type>,
    onClick: (WithdrawalMethods.Type) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    items(
        count = types.size,
        key = { index -> types[index].id },
        contentType = { null }
    ) { index ->
        val type = types[index]
        // Only the first and last rows keep rounded outer corners
        val itemShape = remember(index, types.size) {
            // For three types, index 0 keeps its top corners, index 1 is square and index 2 keeps
            // its bottom corners; a single type keeps all four.
            when {
                types.size == 1 -> shape
                index == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                index == types.lastIndex -> shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                else -> RectangleShape
            }
        }
        // Every row except the first draws a divider on its top edge, so a line appears between
        // each pair of adjacent rows.
        MethodType(
            type = type,
            modifier = Modifier
                .fillParentMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = itemShape,
                    onClick = { onClick(type) }
                )
                .dividerTop(
                    color = AppTheme.colors.borderRegular,
                    enabled = index > 0
                )
        )
    }
}
