/*
 * Shows deposit method types as one grouped, tappable card inside a lazy list.
 * depositMethodTypeItems adds a row per type, gives each row a surface shaped by its position plus
 * a top divider, and draws it with MethodType, which resolves the type's icon through toIconRes.
 */
package com.garmetor.common.feature.finances.ui.component.deposit

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.common.feature.finances.ui.entity.transfer.MethodIcon
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Draws one row as icon, name and chevron; the name's weight(1f) takes all leftover width, so a
 * long name squeezes toward the chevron without moving it.
 */
@Composable
fun MethodType(type: DepositMethods.Type, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(vertical = 12.0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(16.0.dp)
        // A type with no icon passes null straight through; otherwise its enum value becomes a
        // drawable wrapped in MethodIcon.Res.
        MethodIcon(
            icon = type.icon?.let(::toIconRes)?.let(MethodIcon::Res),
            null
        )
        HSpacer(8.0.dp)
        Text(
            text = type.name,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            modifier = Modifier.weight(1.0f)
        )
        HSpacer(12.0.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        HSpacer(16.0.dp)
    }
}

/**
 * Keys are type ids, so ids must be unique: the lazy list rejects duplicate keys. onClick receives
 * the tapped type.
 */
fun LazyListScope.depositMethodTypeItems(
    types: List<DepositMethods.Type>,
    onClick: (DepositMethods.Type) -> Unit
) {
    // One base shape, copied per row with some corners set to zero.
    val shape = RoundedCornerShape(16.0.dp)
    itemsIndexed(
        items = types,
        key = { _, type: DepositMethods.Type -> type.id }
    ) { index, type: DepositMethods.Type ->
        MethodType(
            type = type,
            modifier = Modifier
                .fillParentMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    // Only the outer corners of the group are rounded
                    shape = remember(index, types.size) {
                        // With three types, index 0 keeps only its top corners, index 1 is square
                        // and index 2 keeps only its bottom corners; a single type keeps all four.
                        // remember is keyed on the list size too, so a row that was last becomes
                        // square when items are appended.
                        when {
                            types.size == 1 -> shape

                            index == 0 -> shape.copy(
                                bottomStart = CornerSize(0),
                                bottomEnd = CornerSize(0),
                            )

                            index == types.lastIndex -> shape.copy(
                                topStart = CornerSize(0),
                                topEnd = CornerSize(0),
                            )

                            else -> RectangleShape
                        }
                    },
                    onClick = { onClick(type) }
                )
                .dividerTop(
                    color = AppTheme.colors.borderRegular,
                    enabled = index > 0
                )
        )
    }
}

/**
 * The when returns a value and has no else branch, so every Icon value needs a drawable here or
 * compilation fails.
 */
@DrawableRes
private fun toIconRes(icon: DepositMethods.Type.Icon): Int {
    return when (icon) {
        DepositMethods.Type.Icon.Bank -> R.drawable.ic_bank_bulk_24
        DepositMethods.Type.Icon.Card -> R.drawable.ic_card_bulk_24
        DepositMethods.Type.Icon.Cash -> R.drawable.ic_money_24
        DepositMethods.Type.Icon.Crypto -> R.drawable.ic_crypto_btc_bulk_24
        DepositMethods.Type.Icon.Electronic -> R.drawable.ic_wallet_bulk_24
        DepositMethods.Type.Icon.Local -> R.drawable.ic_money_in_bulk_24
    }
}
